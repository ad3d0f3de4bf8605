/*
 * Enum of banner placements, each carrying a space-separated display string.
 */
package app.course4

enum class BannerPlacement(val value: String) {
    PAGE_BODY("page body"),
    FLOATING_BAR("floating bar"),
    VIEW_MORE("view more"),
    POP_UP("pop up"),
    TOP_NAV_BAR("top nav bar")
}
