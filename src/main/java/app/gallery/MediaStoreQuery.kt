/*
 * Reads every image row from external MediaStore, newest first, and reports the result to a
 * LoadListener. QueryTask is a Runnable that runs the blocking query on whichever thread executes
 * it. It reads the five projected columns and keeps only rows whose file exists and whose name,
 * path and bucket name are non-null. It ends with onLoaded and the list, or with onError when the
 * query gives no cursor or the thread is interrupted mid-scan.
 */
package app.gallery

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import shared.listeners.LoadListener
import media.ItemModel
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.Future

class MediaStoreQuery(val context: Context) {

    companion object

    /**
     * The order of these columns does not matter to the reads below, because each column index is
     * looked up by name.
     */
    val projection = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DISPLAY_NAME,
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.BUCKET_ID,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME
    )
    val executor = Executors.newSingleThreadExecutor()
    val pendingTasks = ArrayList<Future<*>>()

    inner class QueryTask(val listener: LoadListener) : Runnable {
        override fun run() {
            // A null selection and null arguments mean no row filter, and the sort clause orders
            // rows by DATE_ADDED with the newest first.
            val cursor = context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                "${MediaStore.Images.Media.DATE_ADDED} DESC"
            )
            if (cursor != null) {
                val idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID)
                val nameColumn = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
                val pathColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                val bucketIdColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID)
                val bucketNameColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)

                val images = ArrayList<ItemModel>()
                // moveToFirst returns false on an empty result, so an empty cursor still reaches
                // onLoaded, with an empty list.
                if (cursor.moveToFirst()) {
                    do {
                        // Checked once per row. Thread.interrupted also clears the flag. When the
                        // flag is set, the cursor is closed and onError is sent instead of a
                        // partial list.
                        if (Thread.interrupted()) {
                            cursor.close()
                            listener.onError(NullPointerException())
                            return
                        }

                        val id = cursor.getLong(idColumn)
                        val name = cursor.getString(nameColumn)
                        val path = cursor.getString(pathColumn)
                        val bucketId = cursor.getLong(bucketIdColumn)
                        val bucketName = cursor.getString(bucketNameColumn)

                        // Only images whose file is still on disk are listed
                        val file = if (path.isNullOrEmpty()) {
                            null
                        } else {
                            try {
                                File(path)
                            } catch (e: Exception) {
                                null
                            }
                        }
                        val fileExists = file?.exists() ?: false

                        if (fileExists && name != null && path != null && bucketName != null) {
                            // Each item keeps a content URI built from the row id next to its raw
                            // path; for example, id 7 gives the images content URI ending in /7.
                            val contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                            images.add(ItemModel(id, name, contentUri, path, bucketId, bucketName))
                        }
                    } while (cursor.moveToNext())
                }
                cursor.close()
                listener.onLoaded(images)
                if (Thread.interrupted()) {
                    return
                }
            } else {
                listener.onError(NullPointerException())
            }
        }
    }
}
