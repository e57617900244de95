package app.social.model

/** The ambassadors screens' name for an [Ambassador] row. */
typealias AmbassadorItem = Ambassador
