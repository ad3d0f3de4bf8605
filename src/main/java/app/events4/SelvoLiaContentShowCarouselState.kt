package app.events4

import app.paging.Labeled

/**
 * Unlike its sibling events, this does not extend SelvoLiaEvent; it holds carousel rows.
 */
data class SelvoLiaContentShowCarouselState(
    val content: List<Labeled>
) {

    /** The rows of the course content, as the content list reads them. */
    val rows: List<Labeled> get() = content

}
