// Stand-in for Play Billing's SkuDetails (3.x): a product on sale and its price.
package com.android.billingclient.api

class SkuDetails internal constructor(val sku: String, val price: String)
