/*
 * Connects a BillingManager to the IAPController interface for a single no-ads product. create
 * must run first: it keeps the activity and starts billing. Purchase updates then flow into
 * handlePurchases, which acknowledges new no-ads purchases and reports the full list of owned
 * features. The last reported list is kept, so a subscriber that joins later receives it at once.
 * Product details are cached by SKU after a successful fetch, and purchaseNoAds reads only that
 * cache, so fetchNoAdsProduct has to succeed before a purchase can start.
 */
package ua.fenvevia.hexagon.controller

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import javax.inject.Inject
import ua.fenvevia.hexagon.dagger.AdsScope
import ua.fenvevia.hexagonSource.controller.iap.IAPController
import ua.fenvevia.hexagonSource.controller.iap.IAPController.IAPListener
import ua.fenvevia.hexagonSource.controller.iap.IAPController.OnFetchSkuDetails
import ua.fenvevia.hexagonSource.controller.iap.IAPController.PaidFeature
import ua.fenvevia.hexagonSource.fragments.viewmodel.PurchaseViewModel

@AdsScope
class GoogleIAPController @Inject constructor() :
    IAPController {

    companion object {
        const val NO_ADS_SKU = "no_ads"
    }


    /**
     * Kept for launching the purchase flow; set only by create.
     */
    var activity: Activity? = null

    var iapListener: IAPListener? = null
    var billingManager: BillingManager? = null
    /**
     * Filled only by the non-empty success path of fetchNoAdsProduct.
     */
    var skuCache: HashMap<String, SkuDetails> = HashMap()
    /**
     * Null until the first purchase update arrives; an empty list means an update arrived with
     * nothing owned.
     */
    var previousActiveFeatures: List<PaidFeature>? = null

    fun create(activity: Activity) {
        this.activity = activity
        billingManager = BillingManager(activity).also {
            it.init(object : BillingManager.BillingUpdatesListener {
                override fun onBillingClientSetupFinished() {}

                override fun onPurchasesUpdated(purchases: List<Purchase>?) {
                    println("IAP onPurchasesUpdated")

                    handlePurchases(purchases);
                }

                // Errors reach only the current subscriber and are dropped if none has subscribed.
                override fun onBillingError(billingResponse: Int, error: String) {
                    iapListener?.onPurchaseError(billingResponse, error)
                    println("IAP onBillingError error = $error")
                }
            })
        }
    }


    /**
     * Only one listener is held, so a new subscribe replaces the previous one and immediately gets
     * any stored feature list.
     */
    override fun subscribe(listener: IAPListener) {
        this.iapListener = listener
        previousActiveFeatures?.let { listener.onFeatureListUpdate(it) }
        println("IAP subscribe previousActiveFeatures = $previousActiveFeatures")
    }

    override fun fetchNoAdsProduct(listener: OnFetchSkuDetails) {
        println("IAP fetchNoAdsProduct billingManager = $billingManager")

        // A cache hit answers synchronously with the stored price and skips the billing query.
        if (skuCache.containsKey(NO_ADS_SKU)) {
            println("IAP skuCache constains NO_ADS_SKU")
            skuCache[NO_ADS_SKU]?.let {
                listener.onPurchaseInfoFetched(
                    PaidFeature.NO_ADS,
                    PurchaseViewModel.PurchaseInfo(
                        it.price
                    )
                )
                return
            }
        }

        // If create was never called, billingManager is null, no query runs and the listener is
        // never called.
        billingManager?.querySkuDetailsAsync(
            BillingClient.SkuType.INAPP,
            listOf(NO_ADS_SKU),
            object : SkuDetailsResponseListener {
                override fun onSkuDetailsResponse(
                    billingResult: BillingResult,
                    skuDetailsList: MutableList<SkuDetails>?
                ) {
                    println("IAP billingResult responseCode = ${billingResult.responseCode} billingResult debugMessage ${billingResult.debugMessage}" );
                    // A null list produces no callback at all, an empty list reports NO_ADS with
                    // null info, and only the first entry is used.
                    if (skuDetailsList != null) {
                        println("IAP skuDetailsList size  = ${skuDetailsList.size}");
                        val skuDetails = skuDetailsList.firstOrNull()

                        if (skuDetails == null) {
                            listener.onPurchaseInfoFetched(PaidFeature.NO_ADS, null)
                        } else {
                            skuCache[NO_ADS_SKU] = skuDetails
                            listener.onPurchaseInfoFetched(
                                PaidFeature.NO_ADS,
                                PurchaseViewModel.PurchaseInfo(
                                    skuDetails.price
                                )
                            )
                        }
                    }
                }
            })
    }

    /**
     * Without cached details it reports error code 0 to the subscriber instead of starting the
     * flow.
     */
    override fun purchaseNoAds() {
        skuCache[NO_ADS_SKU]?.let {
            billingManager?.initiatePurchaseFlow(this.activity, it)
        } ?: iapListener?.onPurchaseError(0, "Error receiving product details.")
    }

    fun release() {
        println("IAP release");
        if (billingManager != null) {
            billingManager?.release()
        }
    }

    /**
     * The list is rebuilt from each update, so a feature is active only if it appears in the
     * latest update; for example, one no-ads purchase gives [NO_ADS], and null gives [].
     */
    private fun handlePurchases(purchases: List<Purchase>?) {
        val purchasedFeatures = mutableListOf<PaidFeature>()
        purchases?.forEach {
            println("IAP purchase = $it")
            // Purchases with any other SKU are ignored.
            when (it.sku) {
                NO_ADS_SKU -> {
                    //we have purchase
                    handleNoAdsPurchase(it)
                    purchasedFeatures.add(PaidFeature.NO_ADS)
                }
            }
        }

        iapListener?.onFeatureListUpdate(
            purchasedFeatures
        )

        previousActiveFeatures = purchasedFeatures
    }

    private fun handleNoAdsPurchase(purchase: Purchase) {
        // Only unacknowledged purchases are acknowledged and announced through onNewPurchase;
        // acknowledged ones still count as owned in handlePurchases.
        if (purchase.isAcknowledged) {
            return
        }
        billingManager?.acknowledgePurchase(purchase.purchaseToken)
        iapListener?.onNewPurchase(PaidFeature.NO_ADS)
    }

    override fun restorePurchases() {
    }

}
