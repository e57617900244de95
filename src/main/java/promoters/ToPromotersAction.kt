package promoters

/** Opens an event's promoters list (eventTitle, promoters). */
typealias ToPromotersAction = app.feed.ToStreamPromoters
