package scheduledevents

typealias EventDetailsDirections = app.events2.ToEventDetailsFrag
