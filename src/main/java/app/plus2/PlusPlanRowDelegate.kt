/*
 * Supplies view holders for selectable subscription-plan rows in a paged list. The delegate is
 * built with a layout resource and an optional listener, and each holder it creates inflates that
 * layout and keeps the same listener. On bind, the holder casts the item to a plan row, draws it
 * in a selected or unselected style, and reports the plan id through the listener when the row is
 * tapped.
 */
package app.plus2

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.databinding.PlanRowBinding
import app.paging.Identifiable
import app.paging.Labeled
import app.tag.TagType
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class PlusPlanRowDelegate(
    resource: Int,
    val listener: PlanRowListener?,
) : ViewHolderFactory<Labeled>(resource) {

    fun interface PlanRowListener {
        fun onPlanClicked(planId: String)
    }

    /**
     * Every holder shares this delegate's listener; inflate uses the resource given to the
     * constructor.
     */
    override fun createViewHolder(rootView: ViewGroup): BaseViewHolder<*> {
        return PlanRowViewHolder(
            view = inflate(rootView),
            listener = listener,
        )
    }

    class PlanRowViewHolder(
        view: View,
        val listener: PlanRowListener?,
    ) : BaseViewHolder<Identifiable>(view) {

        private val binding = PlanRowBinding.bind(view)

        override fun bindItem(item: Identifiable) {
            // Any item that is not a PlusSubscriptionPlanRow throws ClassCastException here; plan
            // rows report R.layout.plan_row as their id, the index PlusRowFactory maps to this
            // delegate.
            item as PlusSubscriptionPlanRow
            // The click listener is set again on every bind, so a recycled view reports the plan
            // id of the row it now shows; a null listener makes taps do nothing.
            binding.root.setOnClickListener { listener?.onPlanClicked(item.planId) }
            binding.title.text = item.title
            binding.subtitle.text = item.subtitle
            // The savings tag shows only for the biggest-saving plan, and the image only for the
            // selected one.
            binding.tag.isVisible = item.isBiggestSaving
            binding.image.isVisible = item.isSelected
            // Both branches set a background, so a recycled view never keeps the previous row's
            // selected look.
            binding.layout.background = ContextCompat.getDrawable(
                binding.root.context,
                if (item.isSelected) R.drawable.background_mod_plus_card else R.drawable.background_mod_plus_card_unselected
            )
            // Selected rows pair the plus card with a gradient tag; unselected rows pair the
            // unselected card with a translucent white tag.
            binding.tag.setTagType(tagType = if (item.isSelected) TagType.GRADIENT_PLUS else TagType.WHITE_WITH_OPACITY)
        }

        private companion object {
            const val DEFAULT_INDEX = 0x0
        }
    }
}
