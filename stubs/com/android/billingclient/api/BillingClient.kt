// Stand-in for Play Billing's BillingClient (3.x SKU API): a store that connects at once, sells
// no_ads and answers unpaid: it holds no purchases, and a purchase flow ends cancelled.
// Test-only switch: BillingClient.paid = true makes it answer paid (no_ads is owned, and a purchase
// flow ends with a no_ads purchase). Only tests may set it.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {

    object SkuType {
        const val INAPP = "inapp"
    }

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
    }

    class Builder internal constructor() {
        private lateinit var listener: PurchasesUpdatedListener

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }

        fun enablePendingPurchases() = this

        fun build() = BillingClient(listener)
    }

    fun startConnection(listener: BillingClientStateListener) {
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK, ""))
    }

    fun endConnection() {}

    fun queryPurchases(skuType: String) = Purchase.PurchasesResult(
        BillingResult(BillingResponseCode.OK, ""),
        if (paid) mutableListOf(Purchase(NO_ADS, true)) else mutableListOf()
    )

    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        listener.onSkuDetailsResponse(
            BillingResult(BillingResponseCode.OK, ""),
            params.skusList.filter { it == NO_ADS }.map { SkuDetails(it, NO_ADS_PRICE) }.toMutableList()
        )
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (paid) {
            listener.onPurchasesUpdated(
                BillingResult(BillingResponseCode.OK, ""),
                mutableListOf(Purchase(params.skuDetails.sku, false))
            )
        } else {
            listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED, "Purchase canceled"), null)
        }
        return BillingResult(BillingResponseCode.OK, "")
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        listener.onAcknowledgePurchaseResponse(BillingResult(BillingResponseCode.OK, ""))
    }

    companion object {
        private const val NO_ADS = "no_ads"
        private const val NO_ADS_PRICE = "$0.99"

        var paid = false

        fun newBuilder(context: Context) = Builder()
    }
}
