package org.dalririx.courses_landing.course_presentation.presentation.dialogs

import android.content.DialogInterface
import org.dalririx.actionsheets.first.level.view.ActionsFirstLevelBottomSheetDialog
import org.dalririx.courses_landing.course_presentation.presentation.view.CoursePresentationFragment

class CourseReviewOptionsDialog : ActionsFirstLevelBottomSheetDialog() {

    var presentationFragment: CoursePresentationFragment? = null

    private val resourceId by lazy {
        // Throws only when arguments is null; Bundle.getInt returns 0 for a missing key.
        requireNotNull(arguments?.getInt(RESOURCE_ID_PARAM)) { "course review id not provided" }
    }

    /** The fragment a report is confirmed over, under the name the review options read. */
    val coursePresentationFragment: CoursePresentationFragment? get() = presentationFragment

    /** The id of the review the options are for, read from the arguments on first use. */
    val reviewId: Lazy<Int> = lazy { resourceId }

    override fun onDismiss(dialog: DialogInterface) {
        // Drops the fragment reference before the base dismissal so the closed dialog no longer
        // holds the fragment.
        presentationFragment = null
        super.onDismiss(dialog)
    }

    companion object {
        private const val RESOURCE_ID_PARAM = "RESOURCE_ID_PARAM"
    }
}
