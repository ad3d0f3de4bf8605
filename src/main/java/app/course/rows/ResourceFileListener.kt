/*
 * Callbacks for file rows; ResourceFileViewHolder calls onDownloadClicked when a retry starts.
 */
package app.course.rows

interface ResourceFileListener {

    fun onDownloadClicked()

    fun onItemRemoved(position: Int)

    fun onItemSelected(selectedItemPosition: Int)

    fun onItemUpdated(position: Int, title: String, subtitle: String)

}
