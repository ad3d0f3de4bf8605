/*
 * Binds a practice row to its item view. It shows the formatted practice number and title,
 * switches the badge background and check mark by completion, and animates the check when the row
 * asks for it. Clicks on the whole container and on the inner clicks view go to separate debounced
 * handlers. Offline rows make the inner view unclickable and use a lighter badge with the check
 * hidden. Binding clears animateCheck, so a later rebind shows the final state without animating.
 */
package app.course.rows

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.clicks.PracticeRowClickHandler
import app.paging.Identifiable
import app.taps.PracticeRowTapHandler
import app.ui.setDebouncedClickListener
import app.ui.setGone
import app.ui.setInvisible
import app.ui.setTextOrHideFormatted
import app.ui.setVisible
import app.ui.startAnimationWithDefaults
import app.ui.startFadeAnimation
import app.viewholder5.BaseViewHolder
import org.dalririx.R

class PracticeViewHolder(view: View,
                         val listener: CourseLayoutListener) : BaseViewHolder<Identifiable>(view) {

    private val rootView = view
    /**
     * Each required view is looked up at construction, and a missing one throws with its resource
     * name.
     */
    private val check: ImageView = rootView.findViewById<ImageView>(R.id.check)
        ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.check))

    init {
        // The layout must contain the practice icon even though it is not bound here.
        rootView.findViewById<ImageView>(R.id.practiceIcon)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.practiceIcon))
    }

    /**
     * The root view itself must be a ConstraintLayout, or this cast throws.
     */
    private val container: ConstraintLayout = rootView as ConstraintLayout
    private val badge: View = rootView.findViewById<View>(R.id.badge)
        ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.badge))
    private val clicks: View = rootView.findViewById<View>(R.id.clicks)
        ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.clicks))
    private val practiceNumberText: TextView = rootView.findViewById<TextView>(R.id.practiceNumberText)
        ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.practiceNumberText))
    private val titleText: TextView = rootView.findViewById<TextView>(R.id.titleText)
        ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.titleText))

    override fun bindItem(item: Identifiable) {
        val item = item as PracticeRow

        val practiceNumberString = item.practiceNumber
        practiceNumberText.setTextOrHideFormatted(R.string.practicenumber, practiceNumberString)
        titleText.text = item.title

        if (item.completedByTheUser) {
            val animCompleted = item.animateCheck

            badge.setBackgroundResource(R.drawable.shape_course_task_checked_bg)

            // Completed rows fade the check in when animateCheck is set; otherwise the check is
            // shown at once.
            if (animCompleted) {
                check.startFadeAnimation()
            } else {
                check.setVisible()
            }
        } else {
            val animCompleted = item.animateCheck

            badge.setBackgroundResource(R.drawable.shape_course_task_unchecked_bg)

            // Uncompleted rows with animateCheck play the default animation on the check instead
            // of hiding it.
            if (animCompleted) {
                check.startAnimationWithDefaults()
            } else {
                check.setGone()
            }
        }

        val containerClickHandler = PracticeRowClickHandler(item = item, id = 1, viewHolder = this)
        container.setDebouncedClickListener(containerClickHandler)

        val clicksClickHandler = PracticeRowTapHandler(item = item, id = 1, viewHolder = this)
        clicks.setDebouncedClickListener(clicksClickHandler)

        // Applied after the completion branch, so offline overrides its badge and check
        // visibility; the container's click handler stays active either way.
        if (item.isOffline) {
            clicks.isClickable = false
            clicks.isFocusable = false
            badge.setBackgroundResource(R.drawable.shape_course_task_unchecked_bg_light)
            check.setInvisible()
        } else {
            clicks.isClickable = true
            clicks.isFocusable = true
        }

        // Mutates the row itself, so the animation plays only on the first bind. Because
        // animateCheck is part of data-class equality, the row's contentHash changes too.
        item.animateCheck = false
    }
}
