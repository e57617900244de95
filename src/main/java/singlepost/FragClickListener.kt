package singlepost

/** The single post screen's own buttons: 0 content settings, 1 back, 2 reactions panel, else share. */
typealias FragClickListener = app.talbelor.actions.PostMenuClickListener
