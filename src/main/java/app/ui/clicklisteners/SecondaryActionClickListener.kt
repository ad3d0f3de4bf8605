/*
 * Runs the secondary click action selected by an integer code on a handler cast to the matching
 * type: picking an image, opening a slider's see-all, accepting a rating prompt, completing a
 * course item, or toggling a vote. A mismatched handler throws ClassCastException on click.
 */
package app.ui.clicklisteners

import android.view.View
import events.PickImageEvent
import courses.mycourses.MyCourseViewHolder
import org.dalririx.community.dialog.ImagePickerDialog
import org.dalririx.proactiveratings.dialog.WhatDoYouThinkDialog
import app.projectviewer.UserActionsViewHolder
import discover.slider.ui.SliderPagerAdapter

/**
 * Click listener whose action is chosen by [navigationType] and runs on [navigationHandler].
 */
class SecondaryActionClickListener(

    @JvmField val navigationHandler: Any,
    @JvmField val navigationType: Int

) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Branch order has no effect; 0 to 3 each have a branch and every other value toggles a
        // vote.
        when (navigationType) {
            0 -> {
                (navigationHandler as ImagePickerDialog).apply {
                    editorDialog?.apply {
                        // Detach and tear down the image picker before notifying the view model
                        val picker = imagePickerDialog
                        picker?.editorDialog = null
                        picker?.onDestroyView()
                        imagePickerDialog = null
                        // The pick request is posted as an event to the editor dialog's view model
                        // only after the picker is cleared.
                        viewModel.events.post(PickImageEvent)
                    }
                }
            }
            2 -> {
                (navigationHandler as SliderPagerAdapter).apply {
                    // Nothing happens when the adapter has no slider view.
                    sliderView?.onSeeAllClicked()
                }
            }
            3 -> {
                (navigationHandler as WhatDoYouThinkDialog).apply {
                    // Accepts, then dismisses the dialog under its class's simple name tag.
                    listener?.onYes()
                    dismissDialogByTag(WhatDoYouThinkDialog::class.java.simpleName)
                }
            }
            1 -> {
                (navigationHandler as MyCourseViewHolder).apply {
                    this.actionListener?.onComplete()
                }
            }
            else -> {
                (navigationHandler as UserActionsViewHolder).apply {
                    when {
                        // Only an explicit true removes the vote; false or a missing item, e.g.
                        // item null, casts a new vote.
                        item?.votedByUser == true -> listener.onRemoveVote()
                        else -> listener.onVote()
                    }
                }
            }
        }
    }
}
