/*
 * A bottom sheet of first-level actions for a course in a list. It lazily reads the list id,
 * course id and access flag from its fragment arguments, and actionListener routes the chosen
 * action to the base sheet's listener.
 */
package org.dalririx.wishlist.presentation.detail.view.dialog

import android.content.DialogInterface
import listener.ActionSheetListener
import org.dalririx.actionsheets.first.level.view.ActionsFirstLevelBottomSheetDialog

class CourseBottomSheetDialog : ActionsFirstLevelBottomSheetDialog() {

    /** The handler of the picked action: the sheet's [listener] under the name the list screen uses. */
    var actionListener: ActionSheetListener?
        get() = listener
        set(value) {
            listener = value
        }

    /**
     * This is read once, on first access. Only a null arguments bundle throws here, because
     * Bundle.getInt returns 0 for a missing key.
     */
    val listId: Int by lazy {
        val listIdNoPassedMessage = "List id no passed"
        arguments?.getInt(EXTRA_LIST_ID) ?: throw IllegalArgumentException(listIdNoPassedMessage)
    }

    val courseId: Int by lazy {
        val courseIdNoPassedMessage = "Course id no passed"
        arguments?.getInt(EXTRA_COURSE_ID) ?: throw IllegalArgumentException(courseIdNoPassedMessage)
    }

    /**
     * A missing key gives false rather than an exception.
     */
    val hasUserAccess: Boolean by lazy {
        val courseIsPublicNoPassedMessage = "Course published no passed"
        arguments?.getBoolean(EXTRA_HAS_USER_ACCESS) ?: throw IllegalArgumentException(courseIsPublicNoPassedMessage)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    public companion object {
        private const val EXTRA_LIST_ID = "LIST_ID"
        private const val EXTRA_COURSE_ID = "COURSE_ID"
        private const val EXTRA_HAS_USER_ACCESS = "HAS_USER_ACCESS"
    }
}
