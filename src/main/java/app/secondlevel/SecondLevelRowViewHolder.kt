/*
 * Shows one ActionSecondLevelRow. The constructor looks up the check image and the label, fails
 * early if either is missing, and builds the binding. bindItem then fills and styles the label by
 * the row's enabled state and attaches click and touch listeners. Those listeners reach back into
 * this holder for its binding and listener.
 */
package app.secondlevel

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.R
import app.courses.callbacks.CourseTextCallbacks
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder
import bindings.SecondLevelRowBinding
import extensions.setGone
import extensions.setVisible
import app.views.ViewLookup

class SecondLevelRowViewHolder(
    val view: View,
    val secondLevelListener: CourseTextCallbacks
) : BaseViewHolder<Identifiable>(view) {

    val binding: SecondLevelRowBinding

    init {
        // Resolve the row's child views, reporting the first one that is missing
        var missingId = R.id.check_image_view
        val checkImageView = ViewLookup.findChildView(view, R.id.check_image_view) as ImageView?
        val label = if (checkImageView != null) {
            missingId = R.id.label
            ViewLookup.findChildView(view, R.id.label) as TextView?
        } else {
            null
        }
        if (checkImageView == null || label == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The root is cast to ConstraintLayout, so a row layout with any other root type throws
        // ClassCastException.
        binding = SecondLevelRowBinding(checkImageView, label, view as ConstraintLayout)
    }

    override fun bindItem(item: Identifiable) {
        // Any item that is not an ActionSecondLevelRow throws ClassCastException.
        val dataItem = item as ActionSecondLevelRow
        binding.apply {
            label.text = dataItem.actionName
            // Enabled rows get dark text and a visible check. Disabled rows get semi-transparent
            // text with the check gone, and the touch listener relies on that hidden check.
            if (dataItem.isEnabled) {
                label.setTextAppearance(R.style.TextStyle_Regular14_Dark)
                checkImageView.setVisible()
            } else {
                label.setTextAppearance(R.style.TextStyle_Regular14_DarkSemiTransparent)
                checkImageView.setGone()
            }

            // Both listeners are set again on every bind, so a recycled holder acts on the row it
            // now shows. Kind 0 selects the second level branch in each listener.
            root.setOnClickListener(ViewClickListener(dataItem, 0, this@SecondLevelRowViewHolder))
            root.setOnTouchListener(ViewTouchListener(this@SecondLevelRowViewHolder, 0))
        }
    }

    companion object
}
