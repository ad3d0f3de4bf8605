/*
 * Binds the see-more-credits button. Its label carries the row's extra credit count, and a
 * debounced click calls the listener's onViewMoreClicked.
 */
package app.wallet.rows

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.course.mapping.CommonUtils
import app.paging.Identifiable
import app.ui.setDebouncedClickListener
import app.viewholder5.BaseViewHolder
import org.dalririx.R
import org.dalririx.buttons.Button

class PlusWalletViewMoreCreditsButtonRowViewHolder(
    view: View,
    private val listener: PlusWalletViewMoreListener
) : BaseViewHolder<Identifiable>(view) {
    private val button: Button

    /**
     * Throws NullPointerException naming the resource if the button is missing, then
     * ClassCastException if the root is not a ConstraintLayout.
     */
    init {
        button = CommonUtils.findChildViewById(view, R.id.view_more_button) as Button?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.view_more_button)
            )
        view as ConstraintLayout
    }

    override fun bindItem(item: Identifiable) {
        // The cast sits inside the format call, so a wrong item type fails before the label
        // changes.
        button.setLabel(context.getString(
            R.string.course_plus_wallet_see_more_credits,
            (item as PlusWalletViewMoreCreditsButtonRow).extraCreditsToView
        ))

        button.setDebouncedClickListener {
            listener.onViewMoreClicked()
        }
    }
}
