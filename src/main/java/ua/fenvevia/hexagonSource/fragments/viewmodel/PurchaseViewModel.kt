/*
 * Connects the in-app purchase controller to data-binding fields for the no-ads purchase.
 * checkPurchases stores the UI listener and subscribes a controller listener. Feature-list updates
 * sync isNoAdsPurchased and the stored preference. New purchases and errors go to the UI listener,
 * and errors also fill storeError. onNoAdsDialogueShown marks the price as loading and fills
 * noAdsPrice once the controller returns the product. Each controller call is skipped when
 * GameApplication.iapController is null.
 */
package ua.fenvevia.hexagonSource.fragments.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import javax.inject.Inject

import ua.fenvevia.hexagonSource.GameApplication
import ua.fenvevia.hexagonSource.R
import ua.fenvevia.hexagonSource.controller.GlobalPreference
import ua.fenvevia.hexagonSource.controller.iap.IAPController
import ua.fenvevia.hexagonSource.controller.iap.IAPController.OnFetchSkuDetails
import ua.fenvevia.hexagonSource.controller.iap.IAPController.PaidFeature
import ua.fenvevia.hexagonSource.controller.iap.IAPController.PaidFeature.NO_ADS
import ua.fenvevia.hexagonSource.controller.iap.OnPurchaseListener
import ua.fenvevia.hexagonSource.dagger.ApplicationScope

@ApplicationScope
class PurchaseViewModel @Inject constructor() {
	var purchaseUIListener: OnPurchaseListener? = null
	
	val noAdsPrice = ObservableField<String>()
	val isNoAdsPriceLoading = ObservableBoolean()
	val storeError = ObservableField<String>()
	var isNoAdsPurchased = ObservableBoolean()
	
	init {
		// Starts from the stored flag, so bound views show the saved state before any feature list
		// arrives.
		isNoAdsPurchased.set(GlobalPreference.isNoAdsEnabled())
		
		println("IAP Creating PurchaseViewMode billingController = ${GameApplication.iapController}")
	}
	
	fun checkPurchases(purchaseUIListener: OnPurchaseListener) {
		// Kept so callbacks from the subscribed listener reach this UI; a later call replaces it.
		this.purchaseUIListener = purchaseUIListener
		GameApplication.iapController?.subscribe(getIAPListener())
	}
	
	fun onNoAdsDialogueShown() {
		println("IAP onNoAdsDialogueShown billingController = $GameApplication.iapController")
		
		isNoAdsPriceLoading.set(true)
		
		GameApplication.iapController?.fetchNoAdsProduct(object : OnFetchSkuDetails {
			override fun onPurchaseInfoFetched(feature: PaidFeature, info: PurchaseInfo?) {
				println("IAP onNoAdsDialogueShown info = $info")
				
				when (feature) {
					PaidFeature.NO_ADS -> {
						// The loading flag is cleared only in this branch, so other features leave
						// it unchanged.
						noAdsPrice.set(GameApplication.context.getString(R.string.no_ads_purchase_buy_for, info?.price))
						isNoAdsPriceLoading.set(false)
					}
					else -> {
					}
				}
			}
		})
	}
	
	fun onPurchaseNoAdsClick() {
		GameApplication.iapController?.purchaseNoAds()
	}
	
	private fun getIAPListener(): IAPController.IAPListener =
		object : IAPController.IAPListener {
			override fun onFeatureListUpdate(features: List<PaidFeature>) {
				handleActiveFeatures(features)
			}
			
			override fun onNewPurchase(feature: PaidFeature) {
				println("IAP onNewPurchase feature = $feature")
				
				purchaseUIListener?.onNewPurchase()
			}
			
			override fun onPurchaseError(errorCode: Int, error: String) {
				println("IAP onPurchaseError ")
				
				storeError.set(error)
				purchaseUIListener?.onPurchaseError()
			}
		}
	
	private fun handleActiveFeatures(features: List<PaidFeature>) {
		println("IAP handleActiveFeatures")
		// The feature counts as on exactly when NO_ADS is in the list, so an empty list turns it
		// off.
		handleNoAds(isEnabled = features.contains(NO_ADS))
	}
	
	private fun handleNoAds(isEnabled: Boolean) {
		println("IAP handleNoAds isEnabled = $isEnabled ")
		
		// Only a change is acted on: with the stored flag true and NO_ADS in the list, this
		// returns without rewriting the preference or calling onAdsRemove.
		if (isNoAdsPurchased.get() == isEnabled) {
			return
		}
		
		isNoAdsPurchased.set(isEnabled)
		GlobalPreference.putNoAdsBonus(isEnabled)
		purchaseUIListener?.onAdsRemove()
	}
	
	data class PurchaseInfo(val price: String)
}
