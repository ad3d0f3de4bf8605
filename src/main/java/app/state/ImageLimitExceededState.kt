package app.state

import kotlinx.parcelize.Parcelize

/**
 * limit is stored as given, and no range check is made before Parcelize writes it.
 */
@Parcelize
data class ImageLimitExceededState(val limit: Int) : BaseParcelableState() {
    /** The limit, under the name the editor's message reads it by. */
    val maxImages: Int get() = limit
}
