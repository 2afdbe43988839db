/*
 * Pairs an SKU string with a mutable selected flag.
 */
package app.model.collection

class SkuItem(var selected: Boolean, var sku: String)
