/*
 * Header state holding the category list and the optional selected category.
 */
package app.feed

data class Categories(val selected: String?, val list: List<String>) : HeaderState()
