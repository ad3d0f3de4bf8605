package media

/**
 * One gallery folder: a MediaStore bucket and the images filed under it, in query order.
 */
data class ItemsListView(
    val bucketId: Long,
    val name: String,
    val items: ArrayList<ItemModel> = ArrayList()
)
