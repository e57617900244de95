package app.search.args

/** The followers search's arguments: the key its pick is handed back under. */
typealias SearchFragArgs = UserSearchFragArgs
