/*
 * Binds one subscription option. The constructor checks that the inflated layout holds the chevron
 * and option_text views and wraps the view and the text in an ActionFunction. bindItem then sets
 * the option's text from its string resource and installs a debounced click handler. That handler
 * reports the row's textRes to the listener, the same id the row uses as its key.
 */
package app.purchases.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.auth.forms.ActionFunction
import app.course.mapping.CommonUtils
import app.paging.Identifiable
import app.ui.setDebouncedClickListener
import app.viewholder5.BaseViewHolder

class ManageSubscriptionOptionViewHolder(view: View,val optionListener: OptionSelectListener?) : BaseViewHolder<Identifiable>(view) {
    val binding: ActionFunction

    init {
        // Both the icon and the text view must be present in the inflated layout
        var missingId = R.id.chevron
        var text: TextView? = null
        // The text is looked up only after the chevron is found. missingId therefore names the
        // first absent view: the chevron if it is missing, otherwise option_text.
        if (CommonUtils.findChildViewById(view, missingId) as ImageView? != null) {
            missingId = R.id.option_text
            text = CommonUtils.findChildViewById(view, missingId) as TextView?
        }
        if (text == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // The root of the inflated layout must be a ConstraintLayout, or this cast throws during
        // construction.
        binding = ActionFunction(view as ConstraintLayout, 3, text)
    }

    override fun bindItem(item: Identifiable) {
        // Only ManageSubscriptionOptionRow items may be bound; any other type makes this cast
        // throw.
        item as ManageSubscriptionOptionRow
        (binding.argument as TextView).setText(context.getString(item.textRes))
        (binding.target as View).setDebouncedClickListener(500L) {
            // The lambda captures the item from this bind, so a click reports that row's textRes.
            // With a null listener the safe call skips it.
            optionListener?.onOptionSelected(item.textRes)
        }

    }

    /**
     * Receives the string resource id of the tapped option.
     * SubscriptionRowFactory.SubscriptionListener forwards it to onOptionClick.
     */
    interface OptionSelectListener {
        fun onOptionSelected(optionId: Int)
    }


}
