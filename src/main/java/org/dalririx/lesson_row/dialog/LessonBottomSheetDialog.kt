/*
 * Shows a bottom sheet of lesson actions, and the type stored in its arguments decides which
 * buttons work. The default type wires play and remove when both the course and lesson ids are
 * non-zero; the error type wires retry and cancel-download. Lazy properties read ids, size,
 * progress and the basic flag from the arguments bundle. onCreateView builds the view binding,
 * onViewCreated wires the buttons, and each click calls the listener and then dismisses the sheet.
 * onDismiss drops the listener and the binding, so no click reaches the listener afterwards.
 * LessonDialogCallback lets a list screen receive both the row callbacks and this sheet's
 * callbacks through its own methods.
 */
package org.dalririx.lesson_row.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.LessonBottomSheetDialogBinding
import app.lesson.dialog.LessonDialogListener
import conditions.ifTrue
import extensions.toDoubleOrDefault
import extensions.toIntOrDefault
import org.dalririx.R
import uiextensions.applyDialogTheme
import uiextensions.visible

class LessonBottomSheetDialog : BottomSheetDialogFragment() {

    // Argument(s)
    private val courseId: Int by lazy {
        // Bundle.getInt already returns 0 for a missing key, so DEFAULT_INT covers missing
        // arguments and missing keys alike; onViewCreated treats 0 as an unset id.
        arguments?.getInt(COURSE_ID_KEY) ?: DEFAULT_INT
    }

    private val lessonId: Int by lazy {
        arguments?.getInt(LESSON_ID_KEY) ?: DEFAULT_INT
    }

    private val categoryId: Int by lazy {
        arguments?.getInt(CATEGORY_ID_KEY) ?: DEFAULT_INT
    }

    private val lessonSize: Int by lazy {
        arguments?.getInt(LESSON_SIZE_KEY) ?: DEFAULT_INT
    }

    private val lessonPercentProgress: Double by lazy {
        arguments?.getDouble(LESSON_PERCENT_PROGRESS_KEY).toDoubleOrDefault()
    }

    private val lessonProgress: Int by lazy {
        arguments?.getInt(LESSON_PROGRESS_KEY).toIntOrDefault()
    }

    private val isBasic: Boolean by lazy {
        arguments?.getBoolean(IS_BASIC_KEY) ?: false
    }

    // Listener(s)
    var listener: LessonBottomSheetDialogListener? = null

    // View(s)
    private var binding: LessonBottomSheetDialogBinding? = null

    /** The listener and the dialog types under the names the lesson screens use. */
    typealias Listener = LessonBottomSheetDialogListener
    /**
     * State, Type, Mode and Action all alias the one enum, so a value typed as any of them is a
     * LessonBottomSheetDialogType.
     */
    typealias State = LessonBottomSheetDialogType
    typealias Type = LessonBottomSheetDialogType
    typealias Mode = LessonBottomSheetDialogType
    typealias Action = LessonBottomSheetDialogType

    /**
     * A screen that lists downloaded lessons and opens this sheet from their rows: the rows' option
     * clicks and the sheet's buttons reach it as these calls.
     */
    interface LessonDialogCallback : LessonBottomSheetDialogListener, LessonDialogListener {
        fun onRetryDownload(position: Int)

        fun showLessonOptions(courseId: Int, lessonId: Int, lessonSize: Int, categoryId: Int, type: Type, isBasic: Boolean)

        fun removeLesson(sectionId: Int, courseId: Int, mustFilter: Boolean, position: Int)

        fun cancelDownload(position: Int)

        fun startDownloadForCategory(sectionId: Int, lessonId: Int, position: Int, courseId: Int, progress: Double, isBasic: Boolean)

        /** The rows pass (courseId, lessonId, size, categoryId, type, basic), the order of showLessonOptions. */
        override fun onLessonActionClicked(lessonId: Int, courseId: Int, position: Int, unitId: Int, action: Action, isDisabled: Boolean) =
            showLessonOptions(lessonId, courseId, position, unitId, action, isDisabled)

        /**
         * Play is forwarded as onLessonPlay(courseId, lessonId). This interface does not declare
         * that method, so it comes from LessonDialogListener; categoryId and isBasic are dropped.
         */
        override fun onPlayClicked(courseId: Int, categoryId: Int, lessonId: Int, isBasic: Boolean) = onLessonPlay(courseId, lessonId)

        override fun onRemoveClicked(lessonId: Int) = cancelDownload(lessonId)

        override fun onRetryDownloadClicked(lessonId: Int) = onRetryDownload(lessonId)

        override fun onDownloadClicked(courseId: Int, categoryId: Int, lessonId: Int, lessonSize: Int, lessonPercentProgress: Double, isBasic: Boolean) =
            startDownloadForCategory(courseId, lessonId, lessonSize, categoryId, lessonPercentProgress, isBasic)
    }

    /**
     * Receives this sheet's button clicks, and each call carries the values read from the
     * arguments bundle.
     */
    interface LessonBottomSheetDialogListener {

        /**
         * Fired by the play button, which is wired only in the DEFAULT type when courseId and
         * lessonId are both non-zero.
         */
        fun onPlayClicked(
            courseId: Int,
            categoryId: Int,
            lessonId: Int,
            isBasic: Boolean,
        )

        /**
         * Fired by the remove button, under the same condition as play.
         */
        fun onRemoveClicked(lessonId: Int)

        /**
         * Fired by the retry button, which is wired only in the ERROR type.
         */
        fun onRetryDownloadClicked(lessonId: Int)

        /**
         * In the ERROR type the cancel-download button fires this, carrying the stored size and
         * percent progress.
         */
        fun onDownloadClicked(
            courseId: Int,
            categoryId: Int,
            lessonId: Int,
            lessonSize: Int,
            lessonPercentProgress: Double,
            isBasic: Boolean,
        )
    }

    /**
     * Read from TYPE_KEY in onViewCreated to choose which pair of buttons gets click handlers.
     */
    enum class LessonBottomSheetDialogType {
        DEFAULT,
        ERROR
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        applyDialogTheme(this)

        val layout = inflater.inflate(R.layout.lesson_bottom_sheet_dialog, container, false)

        // Bind the child views; the id of the first missing one is reported.
        var missingId = R.id.lesson_dialog_cancel_download
        // Each lookup runs only if the previous view was found, and missingId is updated just
        // before each one. On failure it names the first absent view: lesson_dialog_play when
        // cancel-download exists but play does not.
        val lessonDialogCancelDownload = ViewBindings.findChildViewById<TextView>(layout, missingId)
        if (lessonDialogCancelDownload != null) {
            missingId = R.id.lesson_dialog_play
            val lessonDialogPlay = ViewBindings.findChildViewById<TextView>(layout, missingId)
            if (lessonDialogPlay != null) {
                missingId = R.id.lesson_dialog_remove
                val lessonDialogRemove = ViewBindings.findChildViewById<TextView>(layout, missingId)
                if (lessonDialogRemove != null) {
                    missingId = R.id.lesson_dialog_retry_download
                    val lessonDialogRetryDownload = ViewBindings.findChildViewById<TextView>(layout, missingId)
                    if (lessonDialogRetryDownload != null) {
                        // This is kept for onViewCreated and stays nullable because onDismiss
                        // clears it.
                        this.binding = LessonBottomSheetDialogBinding(
                            layout as ConstraintLayout,
                            lessonDialogCancelDownload,
                            lessonDialogPlay,
                            lessonDialogRemove,
                            lessonDialogRetryDownload,
                            0
                        )
                        return layout
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(missingId))
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener is cleared before super.onDismiss, so setClickAction must call the listener
        // before dismiss() for a click to be delivered.
        listener = null
        binding = null
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // TYPE_KEY must hold a LessonBottomSheetDialogType; Bundle.get returns it as Any, and the
        // cast restores the enum.
        when (arguments?.get(TYPE_KEY) as LessonBottomSheetDialogType) {
            LessonBottomSheetDialogType.DEFAULT -> {
                // The remove label is formatted with lessonSize as text even when the id check
                // below leaves play and remove without handlers, for example when no LESSON_ID was
                // given.
                binding?.lessonDialogRemove?.text = getString(R.string.remove_download, lessonSize.toString())
                (courseId != DEFAULT_INT && lessonId != DEFAULT_INT).ifTrue {
                    (binding?.lessonDialogPlay).setClickAction {
                        listener?.onPlayClicked(
                            courseId = courseId,
                            categoryId = categoryId,
                            lessonId = lessonId,
                            isBasic = isBasic
                        )
                    }

                    (binding?.lessonDialogRemove).setClickAction {
                        listener?.onRemoveClicked(lessonId)
                    }
                }
            }
            // The error type wires both of its buttons without checking the ids.
            LessonBottomSheetDialogType.ERROR -> {
                (binding?.lessonDialogRetryDownload).setClickAction {
                    listener?.onRetryDownloadClicked(lessonId)
                }

                (binding?.lessonDialogCancelDownload).setClickAction {
                    listener?.onDownloadClicked(
                        courseId = courseId,
                        categoryId = categoryId,
                        lessonId = lessonId,
                        lessonSize = lessonSize,
                        lessonPercentProgress = lessonPercentProgress,
                        isBasic = isBasic
                    )
                }
            }
        }
    }

    /**
     * The receiver is nullable because binding may be null. The view gets visible(), then a
     * listener that runs the action and only then dismiss(), so the host is called while listener
     * is still set.
     */
    private fun View?.setClickAction(action: () -> Unit) {
        this?.visible()
        this?.setOnClickListener {
            action()
            dismiss()
        }
    }

    companion object {

        // Key(s)
        private const val COURSE_ID_KEY = "COURSE_ID"

        private const val LESSON_ID_KEY = "LESSON_ID"

        private const val CATEGORY_ID_KEY = "CATEGORY_ID"

        private const val LESSON_SIZE_KEY = "LESSON_SIZE"

        private const val LESSON_PROGRESS_KEY = "LESSON_PROGRESS"

        private const val LESSON_PERCENT_PROGRESS_KEY = "LESSON_PERCENT_PROGRESS"

        private const val IS_BASIC_KEY = "IS_BASIC"

        /**
         * The value under this key is cast to LessonBottomSheetDialogType in onViewCreated.
         */
        private const val TYPE_KEY = "TYPE"

        // Default
        private const val DEFAULT_INT = 0
    }
}
