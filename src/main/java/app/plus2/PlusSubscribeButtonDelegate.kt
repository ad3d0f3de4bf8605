/*
 * Supplies view holders for the subscribe-button row in a paged list. Each holder inflates the
 * delegate's layout, casts the bound item to a subscribe-button row, uses its plan text as the
 * button label, and on a click hands the row's plan type to the optional listener.
 */
package app.plus2

import android.view.View
import android.view.ViewGroup
import app.databinding2.ButtonRowBinding
import app.domain.model.PlanType
import app.paging.Identifiable
import app.paging.Labeled
import app.ui.setDebouncedClickListener
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class PlusSubscribeButtonDelegate(
    resource: Int,
    private val listener: SubscribeButtonListener?,
) : ViewHolderFactory<Labeled>(resource) {

    fun interface SubscribeButtonListener {
        fun onPlanTypeSelected(planType: PlanType)
    }

    override fun createViewHolder(rootView: ViewGroup): BaseViewHolder<*> {
        return SubscribeButtonViewHolder(
            view = inflate(rootView),
            listener = listener,
        )
    }

    private class SubscribeButtonViewHolder(
        view: View,
        private val listener: SubscribeButtonListener?,
    ) : BaseViewHolder<Identifiable>(view) {

        private val binding = ButtonRowBinding.bind(view)

        override fun bindItem(item: Identifiable) {
            // A different item type here throws ClassCastException; button rows report
            // R.layout.button_row, the id the factory routes to this delegate.
            item as PlusSubscriptionSubscribeButtonRow
            binding.button.apply {
                setLabel(item.planText)
                // The click handler is replaced on each bind so a recycled button reports its
                // current row's plan type; 500 ms is the window handed to the debounced click
                // helper.
                setDebouncedClickListener(500L) {
                    listener?.onPlanTypeSelected(item.planType)
                }
            }
        }
    }
}
