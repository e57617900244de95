/*
 * Gives stream creation the event details and broadcast directions under local names.
 */
package streamcreation

typealias EventDetailsDirections = app.events2.ToEventDetailsFrag

typealias BroadcastDirections = app.eventdetails.nav.ToBroadcastFragAction
