/*
 * Shows an embed row by rendering its link as HTML into the cell's text view.
 */
package app.projectviewer

import android.view.View
import android.widget.TextView
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder
import htmlrender.HtmlTextRenderer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EmbedViewHolder(
    view: View,
) : BaseViewHolder<Identifiable>(view), KoinComponent {
    private val renderer by inject<HtmlTextRenderer>()
    /**
     * The inflated root must itself be a TextView, or construction fails with a
     * ClassCastException.
     */
    private val textView = view as TextView

    override fun bindItem(row: Identifiable) {
        row as ProjectViewerEmbedRow
        renderer.renderHtml(textView, row.embedLink)
    }
}
