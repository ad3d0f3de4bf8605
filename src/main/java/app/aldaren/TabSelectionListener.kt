/*
 * Receives the index of the tab selected in the tab bar.
 */
package app.aldaren

interface TabSelectionListener {
    fun onTabSelected(index: Int)
}
