/*
 * Names the payment screen's PurchaseSuccess and PurchaseUnfinished types for this package.
 */
package payments

import com.evritro.app.feature_payments.presenter.payment.PurchaseSuccess
import com.evritro.app.feature_payments.presenter.payment.PurchaseUnfinished

typealias PurchaseSuccessEvent = PurchaseSuccess

typealias UnfinishedPurchaseEvent = PurchaseUnfinished
