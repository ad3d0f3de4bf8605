/*
 * Callback for clearing search filters, handed to the category row delegate and its holders.
 */
package app.search.filters

interface SearchRowListener {

    fun onClearFilters()

}
