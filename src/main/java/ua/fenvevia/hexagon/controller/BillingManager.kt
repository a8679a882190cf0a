/*
 * Keeps one billing client for the given activity and routes every request through
 * executeServiceRequest. That method runs the request at once when connected; otherwise it first
 * starts a connection and runs the request on successful setup, with isConnected tracking state.
 * Both init's owned-purchase query and purchase flows end in onPurchasesUpdated, which splits them
 * into updates and errors. Call init first, because until then listener is null and every result
 * is dropped.
 */
package ua.fenvevia.hexagon.controller

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener

/**
 * Wraps the billing client: each request runs once the client is connected, and purchase results
 * go to the BillingUpdatesListener given to init.
 */
class BillingManager(private val activity: Activity) : PurchasesUpdatedListener {

    interface BillingUpdatesListener {
        fun onBillingClientSetupFinished()
        fun onPurchasesUpdated(purchases: List<Purchase>?)
        fun onBillingError(billingResponse: Int, error: String)
    }

    private val billingClient =
        BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build()
    /**
     * Null until init, so results arriving earlier reach no one.
     */
    private var listener: BillingUpdatesListener? = null
    private var isConnected = false

    /**
     * Connects, then reports the owned purchases.
     */
    fun init(listener: BillingUpdatesListener) {
        this.listener = listener
        executeServiceRequest {
            listener.onBillingClientSetupFinished()
            // Only in-app items are queried, and the result goes through onPurchasesUpdated, so a
            // failed query is reported as a billing error.
            val result = billingClient.queryPurchases(BillingClient.SkuType.INAPP)
            onPurchasesUpdated(result.billingResult, result.purchasesList)
        }
    }

    /**
     * The SKU details go straight to the caller's listener, not to BillingUpdatesListener.
     */
    fun querySkuDetailsAsync(itemType: String, skuList: List<String>, listener: SkuDetailsResponseListener) {
        executeServiceRequest {
            billingClient.querySkuDetailsAsync(
                SkuDetailsParams.newBuilder().setSkusList(skuList).setType(itemType).build(),
                listener
            )
        }
    }

    fun initiatePurchaseFlow(activity: Activity?, skuDetails: SkuDetails) {
        executeServiceRequest {
            // Falls back to the constructor's activity when none is given; the purchase outcome
            // arrives later in onPurchasesUpdated.
            billingClient.launchBillingFlow(
                activity ?: this.activity,
                BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
            )
        }
    }

    fun acknowledgePurchase(purchaseToken: String) {
        executeServiceRequest {
            billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
            ) {}
        }
    }

    fun release() {
        billingClient.endConnection()
    }

    /**
     * Only OK forwards the list, which may be null; every other code, including a user cancel,
     * goes to onBillingError.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            listener?.onPurchasesUpdated(purchases)
        } else {
            listener?.onBillingError(billingResult.responseCode, billingResult.debugMessage)
        }
    }

    /**
     * While not connected, each call starts its own connection; if setup fails, the request is
     * dropped and only the error is reported.
     */
    private fun executeServiceRequest(request: () -> Unit) {
        if (isConnected) {
            request()
            return
        }
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    isConnected = true
                    request()
                } else {
                    listener?.onBillingError(billingResult.responseCode, billingResult.debugMessage)
                }
            }

            // No retry here; the next request sees false and reconnects.
            override fun onBillingServiceDisconnected() {
                isConnected = false
            }
        })
    }
}
