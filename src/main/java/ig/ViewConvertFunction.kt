package ig

/** A three-argument callback: (data, message, response) -> R for the network wrappers, (position, view, item) for adapters. */
typealias ViewConvertFunction<A, B, C, R> = (A, B, C) -> R
