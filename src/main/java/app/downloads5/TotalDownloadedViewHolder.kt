/*
 * Binds a TotalDownloadedRow into a text view and can add top padding.
 */
package app.downloads5

import android.view.View
import app.callbacks.LayoutTextBinding
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder

class TotalDownloadedViewHolder(
    val view: View
) : BaseViewHolder<Identifiable>(view) {

    /**
     * The binding is created once, when the holder is constructed.
     */
    private val binding = LayoutTextBinding.bind(view)

    override fun bindItem(item: Identifiable) {
        // Any other item type throws ClassCastException.
        val row = item as TotalDownloadedRow

        row.hasExtraTopPadding.invoke {
            itemView.setPaddingAll(
                paddingTop = itemView.context.dimen(R.dimen.margin_large)
            )
        }

        with(binding) {
            val size = row.size
            // Sizes of 1000 and above are shown in thousands
            val count = when {
                // Values from 0 to 999 are shown as they are; otherwise 1500 / 1000 gives 1,
                // because integer division drops the remainder.
                size in 0 until 1000 -> context.getString(R.string.message_count, size.toString())
                else -> context.getString(R.string.message_count_in_thousands, (size / 1000).toString())
            }
            text.text = count
        }
    }
}
