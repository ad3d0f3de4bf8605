/*
 * Binds one PeldeRoRow into a downloadable-lesson row. bindItem fills text, thumbnail and watch
 * progress, then calls bindDownloadStatus to set icons, the progress view and click handlers for
 * the download status, then applies the selection state, whose branches may replace those
 * handlers. updateProgressVisibility and the SelectedItem branch read the holder's item property,
 * not the argument, so they see whatever BaseViewHolder holds at that moment. The companion's
 * bindViews builds the binding once at construction and throws if any expected child view is
 * absent.
 */
package app.download.lessons

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.aldaren.SelectionState
import app.comments.ui.ClickHandler
import app.comments.ui.RowActionListener
import app.comments.ui.RowClickListener2
import app.course.mapping.findChildViewById
import app.course.mapping.invokeIf
import app.databinding.ItemLessonDownloadBinding
import app.lesson.dialog.LessonDialogListener
import app.paging.Identifiable
import app.secondlevel.ViewClickListener
import app.ui.AnimatorCallbacks
import app.ui.setDebouncedClickListener
import app.ui.setGone
import app.ui.setInvisible
import app.ui.setVisible
import app.util.toMinutesSeconds
import app.util.unboxOrZero
import app.viewholder5.BaseViewHolder
import coil.load
import coil.transform.RoundedCornersTransformation
import org.dalririx.R
import org.dalririx.progress.DownloadProgressView.Status
import org.dalririx.progress.RoundedProgressBar

class LessonViewHolder(val view: View, val listener: LessonDialogListener?) : BaseViewHolder<Identifiable>(view) {
    /**
     * bindViews either returns a binding or throws, so a constructed holder always has one and the
     * safe calls below are never skipped.
     */
    val binding: ItemLessonDownloadBinding? = bindViews(view)

    /** The row's download status views, or null while the row has no views. */
    val rowState: app.course.handlers.LessonRowState? get() = binding?.let { app.course.handlers.LessonRowState(it.statusIcon) }

    override fun bindItem(item: Identifiable) {
        item as PeldeRoRow
        binding?.titleText?.text = item.title
        // A null duration passes null for both format arguments instead of skipping the text.
        val duration = item.videoItem.duration?.toMinutesSeconds()
        binding?.durationText?.text =
            context.getString(
                R.string.details_duration,
                duration?.first,
                duration?.second
            )

        if (binding != null) {
            val imageView = binding.thumbnail
            val thumbnail = item.videoItem.thumbnailUrl
            imageView.load(thumbnail) {
                crossfade(true)
                // Rounds the loaded image using the corner_radius_5 dimension, in pixels.
                transformations(RoundedCornersTransformation(context.resources.getDimension(R.dimen.corner_radius_5)))
            }
        }

        // toInt truncates, so a percentProgress of 42.9 shows as 42; a missing progress goes
        // through unboxOrZero.
        binding?.progressBar?.progress =
            item.videoItem.videoItemProgress?.percentProgress?.toInt().unboxOrZero()

        // Visibility is set in both cases so a row bound earlier with a separator does not keep
        // it.
        invokeIf({
            binding?.separator?.setVisible()
        }, item.hasSeparator)
        if (!item.hasSeparator) binding?.separator?.setGone()
        // First pass at the watch progress bar; the offline check at the end of bindItem may
        // override it.
        updateProgressVisibility()
        // Set before the selection switch, which clears it in the EnabledSelection and default
        // branches and sets it again in SelectedItem.
        binding?.rootView?.setOnLongClickListener(LessonLongClickListener(this, item))
        // Runs before the selection switch, so the root and action-button handlers chosen here
        // survive only in the SelectedItem branch.
        bindDownloadStatus(item)

        // Any state other than the two named ones, including the DisabledSelection default of
        // PeldeRoRow, takes the else branch and plays the lesson on tap.
        when (item.selectionState) {
            SelectionState.EnabledSelection -> {
                binding?.playIcon?.setGone()
                binding?.progressView?.setGone()
                binding?.statusIcon?.setVisible()
                binding?.statusIcon?.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_course_child_selecting)
                )
                // Clearing the long click disables sharing while selecting; the root and the
                // action button both report the tap to onLessonClicked.
                binding?.rootView?.setOnClickListener(null)
                binding?.rootView?.setOnLongClickListener(null)
                binding?.actionButton?.setOnClickListener(null)
                binding?.rootView?.setDebouncedClickListener(500L) {
                    listener?.onLessonClicked(item, null)
                }
                binding?.actionButton?.setDebouncedClickListener(500L) {
                    listener?.onLessonClicked(item, null)
                }
            }
            SelectionState.SelectedItem -> {
                binding?.statusIcon?.setGone()
                (this.item as PeldeRoRow?)?.let {
                    // Uses the holder's item property rather than the bound argument; if it is
                    // null, status and long click are not bound again.
                    bindDownloadStatus(it)
                    binding?.rootView?.setOnLongClickListener(LessonLongClickListener(this, it))
                }
            }
            else -> {
                // Same layout as the selecting branch but with the playing icon, and taps start
                // playback through onLessonPlay with the course and lesson ids.
                binding?.playIcon?.setGone()
                binding?.progressView?.setGone()
                binding?.statusIcon?.setVisible()
                binding?.statusIcon?.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_course_child_playing)
                )
                binding?.rootView?.setOnClickListener(null)
                binding?.rootView?.setOnLongClickListener(null)
                binding?.actionButton?.setOnClickListener(null)
                binding?.rootView?.setDebouncedClickListener(500L) {
                    listener?.onLessonPlay(item.courseId, item.lessonId)
                }
                binding?.actionButton?.setDebouncedClickListener(500L) {
                    listener?.onLessonPlay(item.courseId, item.lessonId)
                }
            }
        }

        // Offline rows hide the progress bar but keep its space (invisible, not gone); other rows
        // recompute it from progress and status.
        if (item.isOffline) {
            binding?.progressBar?.setInvisible()
        } else if (item.isOffline == false) {
            updateProgressVisibility()
        }
    }

    /**
     * Shows the bar only when the truncated percent is above zero and status is not ERROR: 0.7
     * gives 0 and hides it, 12.5 gives 12 and shows it. With no item the percent is zero, so the
     * bar is gone.
     */
    fun updateProgressVisibility() {
        val isVisible =
            ((item as PeldeRoRow?)?.videoItem?.videoItemProgress?.percentProgress?.toInt()
                .unboxOrZero() > 0) and ((item as PeldeRoRow?)?.status != Status.ERROR)
        if (isVisible) binding?.progressBar?.setVisible()
        else binding?.progressBar?.setGone()
    }

    /**
     * Each status sets visibility for every view it touches; statuses not listed leave the row as
     * it was, including its listeners.
     */
    fun bindDownloadStatus(item: PeldeRoRow) {
        when (item.status) {
            // FAILED is drawn exactly like PENDING: zero percent, PENDING status and no progress
            // listener, with the action button wired to RowActionListener.
            Status.PENDING, Status.FAILED -> {
                binding?.downloadIcon?.setGone()
                binding?.progressView?.let { progressView ->
                    progressView.setVisible()
                    (progressView.binding.progress as RoundedProgressBar).setPercent(0f)
                    progressView.setStatus(Status.PENDING)
                    progressView.setProgressListener(null)
                }
                binding?.playIcon?.setGone()
                binding?.durationText?.setVisible()
                binding?.sizeText?.setGone()
                binding?.progressBar?.setGone()
                binding?.rootView?.setOnClickListener(null)
                binding?.actionButton?.setOnClickListener(RowActionListener(this, 2, item))
            }
            Status.DOWNLOADING -> {
                // progressDownload is passed straight to the progress view after switching it to
                // indeterminate; no animation callbacks are given.
                val progress = item.progressDownload
                binding?.downloadIcon?.setVisible()
                binding?.progressView?.let { progressView ->
                    progressView.setVisible()
                    progressView.setIndeterminate()
                    progressView.setStatus(Status.DOWNLOADING)
                    progressView.setProgressPercent(progress, null)
                }
                binding?.playIcon?.setGone()
                binding?.durationText?.setVisible()
                binding?.sizeText?.setGone()
                binding?.rootView?.setOnClickListener(null)
                binding?.actionButton?.setOnClickListener(
                    RowActionListener(this, 2, item)
                )
            }
            Status.INDETERMINATE_STATE -> {
                binding?.downloadIcon?.setGone()
                binding?.progressView?.let { progressView ->
                    progressView.setVisible()
                    progressView.setIndeterminate()
                    // The item itself is rewritten to COMPLETED with zero download progress, so
                    // any later bind of this same object takes the COMPLETED branch instead of
                    // repeating this animation.
                    item.status = Status.COMPLETED
                    item.progressDownload = 0f
                    // Animates to 1f; CompletedStatusAction, the third AnimatorCallbacks argument,
                    // sets the view's status to COMPLETED when it is invoked. Click listeners are
                    // not touched in this branch.
                    progressView.setProgressPercent(1f, AnimatorCallbacks(null, null, CompletedStatusAction(this)))
                }
                binding?.playIcon?.setGone()
                binding?.sizeText?.setGone()
                binding?.durationText?.setVisible()
                binding?.progressBar?.setGone()
            }
            Status.COMPLETED -> {
                // The progress view is reset to zero and COMPLETED while hidden, so it starts
                // clean if a later status shows it again.
                binding?.progressView?.let { progressView ->
                    progressView.setGone()
                    progressView.setIndeterminate()
                    (progressView.binding.progress as RoundedProgressBar).setPercent(0f)
                    progressView.setStatus(Status.COMPLETED)
                }
                binding?.downloadIcon?.setGone()
                binding?.progressView?.setGone()
                binding?.playIcon?.setVisible()
                binding?.sizeText?.setGone()
                binding?.durationText?.setVisible()
                binding?.progressBar?.setVisible()
                // Completed rows respond on the whole row through ViewClickListener and on the
                // action button through ClickHandler.
                binding?.rootView?.setOnClickListener(ViewClickListener(this, 3, item))
                binding?.actionButton?.setOnClickListener(ClickHandler(this, 2, item))
            }
            Status.ERROR -> {
                binding?.progressView?.let { progressView ->
                    progressView.setGone()
                    progressView.setIndeterminate()
                    (progressView.binding.progress as RoundedProgressBar).setPercent(0f)
                    progressView.setStatus(Status.COMPLETED)
                }
                // Errors show the download icon and size text in place of the duration; only the
                // action button stays clickable, through RowClickListener2.
                binding?.downloadIcon?.setVisible()
                binding?.progressView?.setGone()
                binding?.playIcon?.setVisible()
                binding?.sizeText?.setVisible()
                binding?.durationText?.setGone()
                binding?.progressBar?.setGone()
                binding?.rootView?.setOnClickListener(null)
                binding?.actionButton?.setOnClickListener(RowClickListener2(this, 2, item))
            }
            else -> {}
        }
    }

    companion object {
        // Looks up every child view of the row; fails on the first one that is missing.
        private fun bindViews(view: View): ItemLessonDownloadBinding {
            findChildViewById<ConstraintLayout>(view, 2131362162) ?: missingView(view, 2131362162)
            val downloadIcon = findChildViewById<View>(view, 2131362272) ?: missingView(view, 2131362272)
            val thumbnail = findChildViewById<ImageView>(view, 2131362501) ?: missingView(view, 2131362501)
            val playIcon = findChildViewById<ImageView>(view, 2131362579) ?: missingView(view, 2131362579)
            val progressView =
                findChildViewById<DownloadProgressView>(view, 2131362580) ?: missingView(view, 2131362580)
            val sizeText = findChildViewById<TextView>(view, 2131362581) ?: missingView(view, 2131362581)
            val sizeContainer = findChildViewById<FrameLayout>(view, 2131362582) ?: missingView(view, 2131362582)
            val durationText = findChildViewById<TextView>(view, 2131362584) ?: missingView(view, 2131362584)
            val progressBar = findChildViewById<ProgressBar>(view, 2131362586) ?: missingView(view, 2131362586)
            val actionButton = findChildViewById<FrameLayout>(view, 2131362588) ?: missingView(view, 2131362588)
            val statusIcon = findChildViewById<ImageView>(view, 2131362589) ?: missingView(view, 2131362589)
            val titleText = findChildViewById<TextView>(view, 2131362590) ?: missingView(view, 2131362590)
            val separator = findChildViewById<View>(view, 2131363083) ?: missingView(view, 2131363083)
            // The root view itself is cast to ConstraintLayout, which throws ClassCastException
            // for any other root.
            return ItemLessonDownloadBinding(
                view as ConstraintLayout, downloadIcon, thumbnail, playIcon,
                progressView, sizeText, sizeContainer, durationText, progressBar, actionButton, statusIcon,
                titleText, separator
            )
        }

        /**
         * Returns Nothing, so each elvis above yields a non-null view; the message names the
         * missing resource, and getResourceName itself throws if the id is unknown.
         */
        private fun missingView(view: View, id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
    }
}
