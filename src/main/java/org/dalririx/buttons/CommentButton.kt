/*
 * Builds a comment control that inflates its layout into itself, finds the counter text and the
 * icon, and keeps them in a binding that the other methods read. Construction paints the enabled
 * or disabled look and hides the counter with a zero count. Later setEnabled calls repaint the
 * look, and setCommentsCount sets the counter text and shows the counter only for counts above
 * zero.
 */
package org.dalririx.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import subscription.ManageSubscriptionMainBinding
import app.util.formatCompactNumber

/**
 * Comment button component:
 * - shows an icon with a label that shows the number of comments.
 */
class CommentButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ManageSubscriptionMainBinding

    init {
        // Inflating with this as the root attaches the layout's children directly to this view, so
        // the lookups below search this view.
        LayoutInflater.from(context).inflate(R.layout.comment_button, this)
        // Each lookup throws with the resource name when the view is not in the inflated layout,
        // so a layout without either child fails at construction.
        val counterView = ViewBindings.findChildViewById<TextView>(this, R.id.comment_button_counter)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.comment_button_counter))
        val iconView = ViewBindings.findChildViewById<ImageView>(this, R.id.comment_button_icon)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.comment_button_icon))
        binding = ManageSubscriptionMainBinding(this, counterView, iconView)

        // This runs before any caller sets state, so the first look follows the enabled flag the
        // view starts with. setCommentsCount() then uses its default of 0, which hides the
        // counter.
        updateEnabledState()
        setCommentsCount()
    }

    private fun updateEnabledState() {
        when {
            isEnabled == true -> {
                with(binding) {
                    (icon as ImageView).setImageResource(R.drawable.ic_comment_on)
                    (commentButtonCounter as TextView).setTextColor(context.getColor(R.color.base))
                }
            }

            isEnabled == false -> {
                with(binding) {
                    (icon as ImageView).setImageResource(R.drawable.ic_comment_off)
                    (commentButtonCounter as TextView).setTextColor(context.getColor(R.color.base_60))
                }
            }
        }
    }

    fun setCommentsCount(count: Int = 0) {
        with(binding) {
            (commentButtonCounter as TextView).text = count.formatCompactNumber()
            (commentButtonCounter as TextView).visibility = if (count > 0) VISIBLE else GONE
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The repaint comes after the superclass stores the new flag, because updateEnabledState
        // reads isEnabled.
        updateEnabledState()
    }

}
