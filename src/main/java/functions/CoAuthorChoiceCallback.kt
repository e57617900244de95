package functions

/** A tap on a co-authored stream: its id and title. */
typealias CoAuthorChoiceCallback = (streamId: String, title: String) -> Unit
