package common

import app.paging.IndexedData

/** A paged list row: the item with its index, as the pagers hand it out. */
typealias ListItem<T> = IndexedData<T>
