package media

import android.net.Uri

/**
 * One image of the device's MediaStore, with the bucket (folder) it is filed under.
 */
data class ItemModel(
    val id: Long,
    val name: String,
    val contentUri: Uri,
    val path: String,
    val bucketId: Long,
    val bucketName: String
) {
    /** The album the image is filed under: its bucket. */
    val albumId: Long get() = bucketId
}
