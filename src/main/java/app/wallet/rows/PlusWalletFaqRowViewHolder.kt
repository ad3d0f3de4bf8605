/*
 * Shows a PlusWalletFaqRow's title and content in two text views held by a TextPairBinding. The
 * constructor builds that binding only after checking that both views exist.
 */
package app.wallet.rows

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.course.handlers.TextPairBinding
import app.course.mapping.CommonUtils
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder
import org.dalririx.R

class PlusWalletFaqRowViewHolder(view: View) : BaseViewHolder<Identifiable>(view) {
    private val binding: TextPairBinding

    init {
        // The result of this cast is discarded; it throws ClassCastException before any lookup if
        // the root is not a ConstraintLayout.
        view as ConstraintLayout
        val contentText = CommonUtils.findChildViewById(view, R.id.content_text) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.content_text)
            )
        val titleText = CommonUtils.findChildViewById(view, R.id.title) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.title)
            )
        binding = TextPairBinding(titleText, contentText)
    }

    /**
     * The title goes to binding.title and the content to binding.subtitle. Any other item type
     * fails the cast.
     */
    override fun bindItem(item: Identifiable) {
        item as PlusWalletFaqRow
        with(binding) {
            title.text = item.title
            subtitle.text = item.content
        }
    }
}
