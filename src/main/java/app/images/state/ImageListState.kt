package app.images.state

import media.ItemModel

/** What the gallery's image grid shows: how far the query is, and the images found so far. */
data class ImageListState(
    val status: ImageLoadStatus,
    val images: ArrayList<ItemModel>
)
