/*
 * A second search view event with no data, told apart from EmptySearchViewEventA only by its type.
 */
package app.search2

object EmptySearchViewEventB : SearchViewEvent()
