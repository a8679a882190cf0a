/*
 * Callbacks for purchase failure, new purchase and ad removal events.
 */
package ua.fenvevia.hexagonSource.controller.iap

interface OnPurchaseListener {

    fun onPurchaseError()

    fun onNewPurchase()

    fun onAdsRemove()

}
