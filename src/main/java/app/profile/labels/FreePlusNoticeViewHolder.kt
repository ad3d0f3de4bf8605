package app.profile.labels

import android.view.View
import app.course.handlers.CourseAccessCombiner
import app.paging.Identifiable
import app.ui.hide
import app.ui.show
import app.viewholder5.BaseViewHolder

/**
 * View holder that shows its notice only when the row's user is Plus.
 */
internal class FreePlusNoticeViewHolder(private val rootView: View) :
    BaseViewHolder<Identifiable>(rootView) {

    private val binding = CourseAccessCombiner.bind(rootView)

    override fun bindItem(item: Identifiable) {

        // Any other item type throws ClassCastException. When isPlus is false both views are hidden,
        // so a recycled holder keeps nothing of a Plus row.
        if ((item as ManageFreePlusSubscriptionByAdminRow).isPlus) {
            binding.grantedThroughLabel.show()

            binding.manageButton.apply {
                text = this@FreePlusNoticeViewHolder.context.getText(R.string.see_plus_benefits)
            }.show()
        } else {
            binding.grantedThroughLabel.hide()
            binding.manageButton.hide()
        }
    }
}
