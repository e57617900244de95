// Stand-in for Play Billing's Purchase, read from its JSON as the real class does. The stand-in
// client never makes one; only tests do.
package com.android.billingclient.api

import org.json.JSONObject

class Purchase(val originalJson: String, val signature: String) {

    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }

    private val json = JSONObject(originalJson)

    val orderId: String? get() = json.optString("orderId").ifEmpty { null }

    val packageName: String get() = json.optString("packageName")

    /**
     * Prefers purchaseToken; Play Billing reads token first and falls back to purchaseToken, so
     * they differ only when both keys are set.
     */
    val purchaseToken: String get() = json.optString("purchaseToken", json.optString("token"))

    val purchaseTime: Long get() = json.optLong("purchaseTime")

    val quantity: Int get() = json.optInt("quantity", 1)

    val isAcknowledged: Boolean get() = json.optBoolean("acknowledged", true)

    val purchaseState: Int
        get() = if (json.optInt("purchaseState", 1) == 4) PurchaseState.PENDING else PurchaseState.PURCHASED

    val products: List<String>
        get() = json.optJSONArray("productIds")?.let { array -> List(array.length()) { array.getString(it) } }
            ?: json.optString("productId").takeIf { it.isNotEmpty() }?.let { listOf(it) }
            ?: emptyList()

    val accountIdentifiers: AccountIdentifiers?
        get() {
            val accountId = json.optString("obfuscatedAccountId").ifEmpty { null }
            val profileId = json.optString("obfuscatedProfileId").ifEmpty { null }
            return if (accountId == null && profileId == null) null else AccountIdentifiers(accountId, profileId)
        }

    override fun toString(): String = "Purchase. Json: $originalJson"
}

class AccountIdentifiers internal constructor(
    val obfuscatedAccountId: String?,
    val obfuscatedProfileId: String?,
)
