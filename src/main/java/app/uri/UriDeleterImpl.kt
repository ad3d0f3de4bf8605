/*
 * Deletes a content URI through the content resolver, or a file URI from disk, and reports whether
 * it was deleted.
 */
package app.uri

import android.net.Uri
import app.search.labels.SearchLabelResolver
import java.io.File
import java.net.URI
import kotlin.text.startsWith

class UriDeleterImpl(private val uriUtils: SearchLabelResolver) : UriDeleter {
    override fun deleteUri(
        uri: String,
    ): Boolean {
        if (uri.startsWith("content://", false)) {
            val contentResolver = uriUtils.context?.contentResolver
            val affectedRows = contentResolver?.delete(Uri.parse(uri), null, null) ?: 0

            // Only exactly one deleted row counts as success; a missing context yields 0 and so
            // false.
            return affectedRows == 1
        } else {
            val file = File(URI.create(uri).path)

            if (file.exists()) {
                return file.delete()
            }
        }

        return false
    }
}
