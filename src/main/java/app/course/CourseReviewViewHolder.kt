/*
 * Displays one course review. The five child views are found once, when the holder is built. Each
 * bind then loads the avatar through Coil, fills in the name, time and review text, and attaches
 * click listeners that carry this holder and the item's userId.
 */
package app.course

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.comments.ui.ClickListener2
import app.listeners2.SettingsClickListener
import app.paging.Identifiable
import app.purchases.ui.ActionClickListener
import app.viewholder5.BaseViewHolder
import coil.load
import coil.transform.CircleCropTransformation
import org.dalririx.view_more.ViewMoreTextView

class CourseReviewViewHolder(
    private val view: View, val listener: CourseActionListener?,
) : BaseViewHolder<Identifiable>(view) {
    /**
     * A failed lookup throws with the missing resource's name, so a layout lacking any of these
     * views fails when the holder is built, not at bind.
     */
    private val avatarView = view.requireChild<ImageView>(R.id.course_reviews_item_avatar)
    private val nameView = view.requireChild<TextView>(R.id.course_reviews_item_name)
    private val timeView = view.requireChild<TextView>(R.id.course_reviews_item_time)
    private val reviewView = view.requireChild<ViewMoreTextView>(R.id.course_reviews_item_description)
    private val menuButton = view.requireChild<ImageButton>(R.id.course_reviews_item_menu)

    init {
        view as ConstraintLayout
    }

    override fun bindItem(item: Identifiable) {
        item as CourseReviewRow

        with(avatarView) {
            // Coil shows ic_avatar while loading, crops the result to a circle and fades it in
            // when ready.
            load(item.avatar) {
                crossfade(true)
                placeholder(R.drawable.ic_avatar)
                transformations(CircleCropTransformation())
            }
        }

        nameView.text = item.name
        timeView.text = item.time
        reviewView.text = item.review
        // Listeners are reattached on every bind, so a recycled holder reports the current item's
        // user. The avatar listener gets an empty string when userId is null, while the menu
        // listener receives the nullable value unchanged.
        avatarView.setOnClickListener(ActionClickListener(this, 4, item.userId.orEmpty()))
        reviewView.setOnClickListener(SettingsClickListener(this, 5))
        menuButton.setOnClickListener(ClickListener2(this, item.userId, 1))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}

// Finds a required child view, failing with its resource name when the layout lacks it
private fun <T : View> View.requireChild(id: Int): T =
    findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
