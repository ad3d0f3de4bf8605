/*
 * Renders the HTML of a ProjectViewerTextRow, images included, into the row's root TextView. It
 * uses an HtmlTextRenderer that Koin resolves on the first bind.
 */
package app.projectviewer

import android.view.View
import android.widget.TextView
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder
import htmlrender.HtmlTextRenderer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TextViewHolder(
  view: View
) : BaseViewHolder<Identifiable>(view), KoinComponent {
  private val htmlRendererLazy = inject<HtmlTextRenderer>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

  private val textView = view as TextView

  override fun bindItem(
    item: Identifiable
  ) {
    // Any other item type throws ClassCastException.
    item as ProjectViewerTextRow

    htmlRendererLazy.value.renderHtmlWithImages(textView, item.htmlContent)
  }
}
