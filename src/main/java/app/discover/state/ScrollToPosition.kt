/*
 * DiscoverEventBase case carrying one position; the value is not range-checked here.
 */
package app.discover.state

data class ScrollToPosition(val position: Int) : DiscoverEventBase()
