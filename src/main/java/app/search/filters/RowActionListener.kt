/*
 * Receives a FilterItem when a row in the search filter list is acted on.
 */
package app.search.filters

import app.filter.FilterItem

interface RowActionListener {
    fun onRowAction(item: FilterItem)
}
