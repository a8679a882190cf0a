/*
 * Declares the in-app purchase contract: callers subscribe an IAPListener for purchase,
 * feature-list and error events, fetch product details through a callback, and start a purchase or
 * a restore.
 */
package ua.fenvevia.hexagonSource.controller.iap

import ua.fenvevia.hexagonSource.fragments.viewmodel.PurchaseViewModel

interface IAPController {

    interface OnFetchSkuDetails {
        fun onPurchaseInfoFetched(feature: PaidFeature, info: PurchaseViewModel.PurchaseInfo?)
    }

    fun subscribe(listener: IAPListener)
    fun fetchNoAdsProduct(listener: OnFetchSkuDetails)
    fun purchaseNoAds()
    fun restorePurchases()

    interface IAPListener {
        fun onNewPurchase(feature: PaidFeature)
        fun onFeatureListUpdate(features: List<PaidFeature>)
        fun onPurchaseError(errorCode: Int, error: String)
    }

    enum class PaidFeature {
        NO_ADS
    }
}
