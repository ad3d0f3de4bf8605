package app.images.state

/** How far the gallery's image query is. */
sealed class ImageLoadStatus {
    object Loading : ImageLoadStatus()
    object Loaded : ImageLoadStatus()
}
