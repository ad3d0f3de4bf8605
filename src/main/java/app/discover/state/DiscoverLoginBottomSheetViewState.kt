/*
 * Plain bottom sheet flags that are not Parcelable; dismissed defaults to false.
 */
package app.discover.state

data class DiscoverLoginBottomSheetViewState(
    val isVisible: Boolean,
    val isExpanded: Boolean,
    val dismissed: Boolean = false
)
