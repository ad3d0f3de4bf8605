/*
 * Forwards a click on a file row to the holder's listener as an update with the row's file id, its
 * URL (NO_VALUE if null) and the filename; without a listener nothing happens.
 */
package app.course.rows

import android.view.View

class FileDownloadClickListener(val screen: ResourceFileViewHolder,
                                val row: ResourceDetailFileRow,
                                val filename: String) : View.OnClickListener {
    override fun onClick(view: View?) {
        screen.listener?.onItemUpdated(row.fileId, row.url ?: NO_VALUE, filename)
    }

    companion object {
        private const val NO_VALUE = ""
    }
}
