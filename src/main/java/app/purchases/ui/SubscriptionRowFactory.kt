/*
 * Picks the view holder factory for each row layout id on the subscription screen. It covers
 * option, plan title, spacer, cancelled-subscription and upgrade warning rows, and any other id
 * gets EmptyRowAdapter. Only the option rows receive this factory's listener.
 */
package app.purchases.ui

import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.viewholder4.ItemViewHolderFactory
import app.viewholder4.ViewHolderFactory

class SubscriptionRowFactory(val listener: Listener?):PageProvider<Labeled> {
    override fun pageAt(pageId: Int): ViewHolderFactory<Labeled> {
        return when(pageId){
            // This works because Listener extends OptionSelectListener. With a null listener,
            // option clicks are ignored.
            R.layout.activity_create_group -> ManageSubscriptionOptionDelegate(pageId, listener)
            R.layout.purchases_plan_option_title -> SubscriptionPlanAdapter(pageId)
            R.layout.activity_subscription_settings -> ItemViewHolderFactory(pageId)
            R.layout.fragment_item_lesson -> CancelledSubscriptionDelegate(pageId)
            R.layout.collection_item_exam -> UpgradeWarningViewFactory(pageId)
            else -> EmptyRowAdapter(pageId)
        }
    }

    /**
     * This is OptionSelectListener under this factory's name.
     */
    interface Listener : ManageSubscriptionOptionViewHolder.OptionSelectListener

    /** A listener told of option clicks by the option's id, as the manage subscription screen takes them. */
    interface SubscriptionListener : Listener {
        fun onOptionClick(id: Int)

        /**
         * This default routes the option id from ManageSubscriptionOptionViewHolder to
         * onOptionClick, so implementers only need to write onOptionClick.
         */
        override fun onOptionSelected(optionId: Int) = onOptionClick(optionId)
    }
}
