// Stand-in for Play Billing's AcknowledgePurchaseParams (3.x). The stand-in keeps no acknowledgement,
// so the token is not kept.
package com.android.billingclient.api

class AcknowledgePurchaseParams private constructor() {

    class Builder internal constructor() {
        fun setPurchaseToken(purchaseToken: String) = this

        fun build() = AcknowledgePurchaseParams()
    }

    companion object {
        fun newBuilder() = Builder()
    }
}
