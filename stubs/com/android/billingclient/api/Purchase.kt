// Stand-in for Play Billing's Purchase (3.x SKU API): an owned product.
package com.android.billingclient.api

class Purchase internal constructor(val sku: String, val isAcknowledged: Boolean) {

    val purchaseToken = "token.$sku"

    class PurchasesResult internal constructor(val billingResult: BillingResult, val purchasesList: MutableList<Purchase>?)
}
