/*
 * Binds a mark-unit-finished row to a single button. The label and checked icon show whether the
 * unit is finished, a click goes to a ClickHandler with id 1, and offline rows end up disabled.
 */
package app.course.rows

import android.view.View
import app.comments.ui.ClickHandler
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder
import org.dalririx.R
import org.dalririx.buttons.Button

class MarkUnitFinishedViewHolder(view: View,
                                 val listener: ProgressListener) : BaseViewHolder<Identifiable>(view) {

    private val rootView = view
    /**
     * Throws at construction if the layout lacks the button, naming the missing resource.
     */
    val button: Button = rootView.findViewById<Button>(R.id.button)
        ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.button))
    /**
     * Both texts are assigned on every bind, so reading them before the first bind throws.
     */
    lateinit var nonFinishedText: String
    lateinit var finishedText: String

    override fun bindItem(item: Identifiable) {
        val item = item as MarkUnitFinishedRow
        // Both strings format the unit number as text into their templates, so unitNumber 3 is
        // passed as "3".
        nonFinishedText = context.getString(R.string.mark_unit_finished, item.unitNumber.toString())
        finishedText = context.getString(R.string.marked_unit_finished, item.unitNumber.toString())

        if (item.isFinished) {
            button.isEnabled = true
            button.isSelected = true
            button.label = finishedText
            button.iconRes = R.drawable.ic_checked_black_20dp
        } else {
            button.iconRes = null
            button.isEnabled = true
            button.isSelected = false
            button.label = nonFinishedText
        }
        
        button.setOnClickListener(ClickHandler(item, 1, this))

        // Runs after the finished/unfinished branch, so it overrides that branch's enabled state
        // and icon; the click listener stays attached but the button is disabled.
        if (item.isOffline) {
            button.isEnabled = false
            button.iconRes = null
        }
    }
}
