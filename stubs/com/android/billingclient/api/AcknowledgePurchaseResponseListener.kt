// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (3.x).
package com.android.billingclient.api

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}
