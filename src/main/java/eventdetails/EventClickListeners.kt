/*
 * Local aliases for the event details screen's click listener types.
 */
package eventdetails

typealias PurchaseClickListener = app.eventdetails.nav.PurchaseOrShareClickListener

typealias ShareOrEditClickListener = app.eventdetails.nav.StreamActionClickListener
