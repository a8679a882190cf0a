// Stand-in for Play Billing's BillingResult (3.x).
package com.android.billingclient.api

class BillingResult internal constructor(val responseCode: Int, val debugMessage: String)
