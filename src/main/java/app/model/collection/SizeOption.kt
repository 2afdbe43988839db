/*
 * Pairs a size description with a mutable chosen flag.
 */
package app.model.collection

class SizeOption(var sizeDescribe: String, var chosen: Boolean)
