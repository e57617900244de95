/*
 * Gives the scheduled events screen the event details directions and adapter under local names.
 */
package scheduledevents

typealias EventDetailsDirections = app.events2.ToEventDetailsFrag

typealias ScheduledEventsAdapter = app.events2.ScheduledEventsAdapter
