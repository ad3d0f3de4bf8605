package media

/**
 * What the gallery shows: how far the image query is, and the images found so far.
 */
data class ItemsViewState(
    val state: LoadState,
    val items: ArrayList<ItemModel>
)
