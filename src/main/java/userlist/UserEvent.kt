package userlist

/** What a blacklist row reports: a tap on its cross ([CrossClick]) or on its card ([ProfileClick]). */
typealias UserEvent = UserListAdapter.Callback

/** The listener a [UserListAdapter] reports its rows' taps to. */
typealias StateMutator = (UserEvent) -> Unit
