/*
 * Binds an ActionFirstLevelRow into a text row: the label, an optional start icon, a text style
 * chosen by isEnabled, and two listeners. On click the action id goes to the ActionSheetListener,
 * and while pressed the row is tinted. The binding is built once in init and reused on every bind.
 */
package actions

import actionsheet.ActionSheetListener
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.callbacks.LayoutTextBinding
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder
import viewutils.ViewUtils

class ActionFirstLevelViewHolder(val view: View, val listener: ActionSheetListener) :
    BaseViewHolder<Identifiable>(view) {

    val binding: LayoutTextBinding

    init {
        // The layout must contain this child view; if it is missing, the holder fails at
        // construction with a NullPointerException that names the resource.
        val text = ViewUtils.findChildView(view, 2131362817) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362817)
            )
        binding = LayoutTextBinding(view as ConstraintLayout, text)
    }

    override fun bindItem(item: Identifiable) {
        val actionRow = item as ActionFirstLevelRow
        binding.run {
            text.text = actionRow.actionName
            // The fallback clears the drawable, so a recycled holder does not keep the icon of a
            // row bound earlier.
            actionRow.actionIcon?.let {
                text.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        context,
                        it
                    ), null, null, null
                )
            }
                ?: text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            // Type 0 makes ActionClickListener cast this holder back and pass actionId to
            // listener.onActionSelected.
            root.setOnClickListener(ActionClickListener(this@ActionFirstLevelViewHolder, 0, actionRow.actionId))
            // Disabled rows still get the click listener; only their text appearance differs.
            if (actionRow.isEnabled) {
                text.setTextAppearance(2131951984)
            } else {
                text.setTextAppearance(2131951982)
            }
            root.setOnTouchListener(ActionTouchListener(this@ActionFirstLevelViewHolder))
        }
    }

    companion object {
        const val POSITION_NONE = 0
    }
}
