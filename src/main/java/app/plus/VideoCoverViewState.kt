package app.plus

/**
 * The cover URL is kept even when isVisible is false.
 */
data class VideoCoverViewState(val coverUrl: String, val isVisible: Boolean) {
    /** The cover URL, under the name the Plus landing reads it by. */
    val coverImageUrl: String get() = coverUrl
}
