/*
 * Inflates a layout into this ConstraintLayout and, once inflation finishes, builds a
 * TopicLikesCountBinding from its text view and relative layout. The binding is public and
 * nullable: it is null before onFinishInflate and again after any child is removed, so callers
 * must check it.
 */
package org.dalririx.community.presentation.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding.TopicLikesCountBinding
import org.dalririx.community.R

class TopicLikesCountView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    var binding: TopicLikesCountBinding? = null

    init {
        inflate(context, R.layout.content_community_recommend_topic_button, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The id of the view being looked up, reported if it is missing.
        var id = 2131362598
        val textView = ViewBindings.findChildViewById<TextView>(this, id)
        if (textView != null) {
            id = 2131362599
            // The image view is only checked for presence and is not kept in the binding.
            if (ViewBindings.findChildViewById<ImageView>(this, id) != null) {
                id = 2131362602
                val layout = ViewBindings.findChildViewById<RelativeLayout>(this, id)
                if (layout != null) {
                    this.binding = TopicLikesCountBinding(textView, layout)
                    return
                }
            }
        }
        // Reached when any of the three lookups fails; id names the one that failed, since it is
        // updated before each lookup.
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        // Removing any child clears the binding, not only removing one of the bound views.
        binding = null
    }

    companion object
}
