/*
 * A search view event with no data, kept as a single shared object.
 */
package app.search2

object EmptySearchViewEventA : SearchViewEvent()
