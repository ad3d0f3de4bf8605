package listmodels

/**
 * An item as a list shows it: what item listeners and item rows are handed when the item changes or is clicked.
 */
interface ItemView
