/*
 * Maps each layout resource id, used as the view type, to the factory that builds its view
 * holders. It passes the shared listener to the yearly and monthly plan factories, and unknown
 * types fall back to EmptyRowAdapter.
 */
package app.purchases.ui

import app.paging.Labeled
import app.paging.PageProvider
import app.viewholder4.ItemViewHolderFactory
import app.viewholder4.ViewHolderFactory
import app.rows2.EmptyRowAdapter

class PlanViewHolderFactory(
    private val listener: PlanEventListener
) : PageProvider<Labeled> {
    /**
     * Combining both listener interfaces lets one object handle yearly plan selection and item
     * actions.
     */
    interface PlanEventListener: YearlyPlanViewHolder.YearlyPlanListener, CourseItemViewHolder.ItemActionListener

    override fun pageAt(viewType: Int): ViewHolderFactory<Labeled> {
        return when (viewType) {
            R.layout.item_plan_separator -> ItemViewHolderFactory(viewType)
            R.layout.item_plan_change_title -> ChangePlanTitleDelegate(viewType)
            R.layout.yearly_plan_item -> YearlyPlanViewFactory(viewType, listener)
            R.layout.monthly_plan_option_item -> MonthlyPlanOptionDelegate(viewType, listener)
            else -> EmptyRowAdapter(viewType)
        }
    }
}
