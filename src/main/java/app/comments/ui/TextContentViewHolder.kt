/*
 * Renders a TextContentItemRow's content as markdown into the root view, which must be a TextView,
 * and reports taps on it to the optional listener.
 */
package app.comments.ui

import android.view.View
import android.widget.TextView
import io.noties.markwon.Markwon
import app.markdown.di.MarkdownQualifiers
import app.paging.Labeled
import app.viewholder5.BaseViewHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TextContentViewHolder(
    private val rootView: View,
    private val listener: TextRowListener?
): BaseViewHolder<Labeled>(rootView),KoinComponent {
    /**
     * Throws ClassCastException at construction if the inflated root is not a TextView.
     */
    private val textView: TextView = rootView as TextView 
    /**
     * Resolved from Koin on first use, under the default markdown qualifier.
     */
    private val translatorLazy: Lazy<Markwon> = inject(MarkdownQualifiers.defaultMarkwonQualifier)


    override fun bindItem(item: Labeled) = with( item as TextContentItemRow) {
        translatorLazy.value.setMarkdown(textView,content)
        textView.setOnClickListener {  listener?.onTextClick()}   
    }

    companion object {
         val defaultValue = 0
    }
}
