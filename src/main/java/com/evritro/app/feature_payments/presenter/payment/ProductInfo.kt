package com.evritro.app.feature_payments.presenter.payment

/**
 * A store product with its price as shown to the user.
 */
data class ProductInfo(val productId: String?, val price: String) {

    val formattedPrice: String get() = price
}
