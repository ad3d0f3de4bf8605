package app.projectviewer

import android.view.View

/**
 * The "view original" action of a translated project comment: binds [row] again with the
 * translation switched off, so the holder shows the comment's own text and offers the
 * translation once more.
 */
class ShowOriginalCommentListener(
    private val holder: ProjectViewerOneCommentRow.CommentViewHolder,
    private val row: ProjectViewerOneCommentRow,
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.bindItem(row.copy(isTranslationEnabled = false))
    }
}
