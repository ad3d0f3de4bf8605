/*
 * Binds a lesson row into a video list item and wires its taps to callbacks. bindItem reads a
 * LessonRow, taken directly or from a landing LessonItem. It then sets, in order, the loading
 * shimmer, duration, title, thumbnail, play/pause icon, background, watch progress and
 * description. Last come the download widgets, which follow the row's status-and-percent pair.
 * Taps go to OnRetryListener when one is given and otherwise to VideoActionListener; with neither,
 * the row binds but reacts to no taps.
 */
package app.lessons.list

import android.view.View
import androidx.core.content.ContextCompat
import app.course.mapping.invokeIf
import app.course.mapping.orFalse
import app.download.lessons.setPercent
import app.lessons.databinding.VideoItemBinding
import app.paging.Identifiable
import app.ui.AnimatorCallbacks
import app.ui.setDebouncedClickListener
import app.ui.setGone
import app.ui.setVisible
import app.util.collections.isListNullOrEmpty
import app.util.toMinutesSeconds
import app.util.unboxOrZero
import app.viewholder5.BaseViewHolder
import coil.Coil
import coil.request.ImageRequest
import org.dalririx.courses_landing.course_content.presentation.view.LessonItem
import org.dalririx.progress.DownloadProgressView.DownloadStatus
import org.dalririx.progress.RoundedProgressBar
import util.text.hasText

class VideoItemViewHolder(
    val view: View,
    val listener: VideoActionListener?,
    private val retryListener: OnRetryListener?
) : BaseViewHolder<Identifiable>(view) {
    companion object {
        private const val DEFAULT_POSITION = 0
        /**
         * Debounce window for taps on the download control, longer than the 500 ms used for the
         * row, thumbnail and description.
         */
        private const val CLICK_DELAY_MS = 2000L
    }

    private val binding = VideoItemBinding.bind(view)
    override fun bindItem(item: Identifiable) {
        // A landing LessonItem binds as its LessonRow; any other item throws ClassCastException here.
        val videoRow = item as? LessonRow ?: (item as LessonItem).lessonRow
        val videoItem = videoRow.videoItem
        // A row without a lessonId shows the shimmer as a placeholder, but the rest of the bind
        // still runs on its empty fields.
        if (videoRow.lessonId == null) {
            binding.shimmer.setVisible()
        } else {
            binding.shimmer.setGone()
        }
        // A null duration becomes zero before the split, so the label shows a zero duration
        // instead of failing.
        val (min, sec) = videoItem?.duration.unboxOrZero().toMinutesSeconds()
        binding.duration.text = context.getString(R.string.course_duration_format, min, sec)
        binding.title.text = videoRow.lessonTitle.orEmpty()
        val thumbnailUrl = videoItem?.thumbnailUrl.orEmpty()
        // The load is enqueued asynchronously. A null URL becomes an empty string, the placeholder
        // drawable shows while the image loads, and allowHardware(false) asks Coil for a software
        // bitmap.
        Coil.imageLoader(binding.thumbnail.context).enqueue(
            ImageRequest.Builder(binding.thumbnail.context)
                .data(thumbnailUrl)
                .target(binding.thumbnail)
                .crossfade(true)
                .allowHardware(false)
                .placeholder(R.drawable.ic_course_1)
                .build()
        )
        val playPauseIcon = binding.playPauseIcon
        if (videoRow.isPlayPauseVisible) {
            playPauseIcon.setVisible()
            // isPlaying selects ic_player_play; otherwise the icon is ic_player_pause.
            playPauseIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (videoRow.isPlaying) R.drawable.ic_player_play else R.drawable.ic_player_pause
                )
            )
        } else {
            playPauseIcon.setGone()
        }
        val hasVisibleClicks = videoRow.hasVisibleClicks
        val isSelectedLesson = videoRow.isSelectedLesson
        // Order matters: a row without visible clicks gets the first background even when it is
        // selected. Only a selected, clickable row gets the second, and any other clickable row
        // gets ic_material_fitness.
        val bgRes = when {
            !hasVisibleClicks -> 2131100382
            isSelectedLesson -> 2131099821
            else -> R.drawable.ic_material_fitness
        }
        binding.root.setBackgroundResource(bgRes)
        val videoPercent = videoRow.progressPercent
        // Watch progress shows only on online, non-selected rows that have the percent flag on.
        // The Double percent is truncated, so 42.9 displays as 42.
        if (!videoRow.isOffline && videoRow.isVideoPercentVisible && !isSelectedLesson) {
            binding.progressBar.setVisible()
            binding.progressBar.progress = videoPercent.toInt()
        } else {
            binding.progressBar.setGone()
        }
        val isExpanded = videoRow.isTextExpanded
        val description = videoRow.description
        val hasVisibleDescription = isSelectedLesson && description.hasText
        if (hasVisibleDescription) {
            // fullText is cleared before the new trimmed text is set and the bound expanded state
            // is applied.
            binding.description.fullText = null
            binding.description.text = description?.trim()
            binding.description.setupExpanded(isExpanded)
            binding.description.setVisible()
        } else {
            binding.description.setGone()
        }
        // The expand icon follows selection alone, so it shows even when the selected lesson has
        // no description.
        if (isSelectedLesson) {
            binding.expandIcon.setVisible()
        } else {
            binding.expandIcon.setGone()
        }
        val downloadIcon = binding.downloadIcon
        if (videoRow.downloadable) {
            downloadIcon.setVisible()
        } else if (!videoRow.downloadable) {
            downloadIcon.setGone()
        }

        val pauseIcon = binding.pauseIcon
        val lockIcon = binding.lockIcon
        val downloadProgress = binding.downloadProgress
        val downloadAssets = videoRow.downloadStatusAndProgress
        // The pair is (status, percent). prevPercent, from lastDownloadValue, is the start point
        // of any progress animation, and a null pair falls through to the run block below.
        // Ordinals not listed leave the icons as they were.
        downloadAssets?.let { (downloadStatus, percent) ->
            val prevPercent = videoRow.lastDownloadValue
            // Branches follow the declaration order of DownloadStatus
            when (downloadStatus.ordinal) {
                // The progress widget is shown but not updated, and any callback left from an
                // earlier animation is cleared.
                0, 3 -> {
                    pauseIcon.setGone()
                    lockIcon.setGone()
                    downloadIcon.setGone()
                    downloadProgress.setVisible()
                    downloadProgress.setCallback(null)
                }

                // Calls onVideoSelected on every bind in this state, using currentItem, which must
                // be a LessonRow or null; null sends id 0. It then animates from prevPercent to
                // full and hides the widget when the animation ends.
                4 -> {
                    pauseIcon.setGone()
                    lockIcon.setGone()
                    downloadIcon.setGone()
                    downloadProgress.setVisible()
                    listener?.onVideoSelected((currentItem as LessonRow?)?.lessonId.unboxOrZero())
                    downloadProgress.update(
                        value = prevPercent,
                        newValue = 1f,
                        animatorCallbacks = AnimatorCallbacks(
                            onEnd = {
                                binding.downloadProgress.setGone()
                            }
                        )
                    )
                }

                // The widget is reset before it is marked as downloading, so the animation from
                // prevPercent to the new percent runs on a fresh state.
                1 -> {
                    pauseIcon.setGone()
                    lockIcon.setGone()
                    downloadIcon.setGone()
                    downloadProgress.setVisible()
                    downloadProgress.reset()
                    downloadProgress.status = DownloadStatus.DOWNLOADING
                    downloadProgress.update(prevPercent, percent, null)
                }

                // The pause and lock icons replace the progress widget.
                5 -> {
                    downloadIcon.setGone()
                    downloadProgress.setGone()
                    pauseIcon.setVisible()
                    lockIcon.setVisible()
                }

                6 -> {
                    pauseIcon.setVisible()
                    lockIcon.setGone()
                    downloadIcon.setGone()
                    downloadProgress.setGone()
                }

                else -> Unit
            }
        } ?: run {
            // Without download info the widget is hidden and its bar is set to 0, so it holds no
            // percent from an earlier bind.
            downloadProgress.setGone()
            (downloadProgress.binding.progressBar as RoundedProgressBar).setPercent(0F)
            pauseIcon.setGone()
            lockIcon.setGone()
        }
        val downloadStatus = downloadAssets?.first
        val lockedOverlay = binding.lockedOverlay
        // A null status counts as not completed, so an offline row with no download info is
        // overlaid.
        if (videoRow.isOffline && downloadStatus != DownloadStatus.COMPLETED) {
            lockedOverlay.setVisible()
        } else {
            lockedOverlay.setGone()
        }
        val downloadDoneIcon = binding.downloadDoneIcon
        // This icon follows isLocked, not the download status.
        if (videoRow.isLocked) {
            downloadDoneIcon.setVisible()
        } else {
            downloadDoneIcon.setGone()
        }
        // A retry listener takes over the root tap. The root handler below is set only when there
        // is no retry listener, so the two never both apply.
        if (retryListener != null) {
            binding.root.setDebouncedClickListener(500L) {
                retryListener.onRetry()
            }
        }
        val contentLayout = binding.contentLayout
        // Without a VideoActionListener, no thumbnail, download or description taps are wired.
        listener?.let { listener ->
            // A tap on the row plays its lesson, from where it was left.
            if (retryListener == null) binding.root.setDebouncedClickListener(500L) {
                listener.onVideoProgressChanged(videoRow.courseId.unboxOrZero(), videoRow.lessonId.unboxOrZero(),
                    videoRow.categoryId.unboxOrZero(), videoRow.videoSize.unboxOrZero(), videoRow.progressPercent)
            }
            binding.thumbnailContainer.setDebouncedClickListener(500L) {
                listener.onVideoOpened(videoRow)
            }
            // The handler uses downloadAssets as captured at this bind, so a tap acts on the last
            // bound status. Ordinals 0 to 4 report a state change, 5 resumes and 6 pauses; the
            // last two fire only when videoSize is non-null, and any other ordinal throws. With no
            // download info, the request goes through invokeIf with downloadable as its condition.
            contentLayout.setDebouncedClickListener(CLICK_DELAY_MS) {
                downloadAssets
                    ?.let { (status, _) ->
                        // Branches follow the declaration order of DownloadStatus
                        when (status.ordinal) {
                            0, 1, 2, 3, 4 -> {
                                listener.onDownloadStateChanged(
                                    videoRow.lessonId.unboxOrZero(),
                                    videoRow.courseId.unboxOrZero(),
                                    videoRow.isBasic.orFalse(),
                                    videoRow.categoryId.unboxOrZero()
                                )
                            }

                            5 -> {
                                videoRow.videoSize?.toInt()?.let {
                                    listener.onDownloadResumed(
                                        videoRow.courseId.unboxOrZero(),
                                        videoRow.lessonId.unboxOrZero(),
                                        videoRow.categoryId.unboxOrZero(),
                                        it,
                                        videoRow.progressPercent,
                                        videoRow.isBasic.orFalse()
                                    )
                                }
                            }

                            6 -> {
                                videoRow.videoSize?.toInt()?.let {
                                    listener.onDownloadPaused(
                                        videoRow.courseId.unboxOrZero(),
                                        videoRow.lessonId.unboxOrZero(),
                                        videoRow.categoryId.unboxOrZero(),
                                        it,
                                        videoRow.progressPercent,
                                        videoRow.isBasic.orFalse()
                                    )
                                }
                            }

                            else -> throw NoWhenBranchMatchedException()
                        }
                    } ?: invokeIf({
                    listener.onDownloadRequested(videoRow.lessonId.unboxOrZero())
                }, videoRow.downloadable)
            }
            // The lesson id goes in the position argument. !isExpanded flips the state captured at
            // bind time, so repeated taps before a rebind send the same value.
            val lessonId = videoRow.lessonId.unboxOrZero()
            binding.description.setDebouncedClickListener(500L) {
                listener.onExpandChanged(lessonId, !isExpanded)
            }
        }
        // Runs last and changes only contentLayout. A video with assets but no download info makes
        // it INVISIBLE, which keeps its space. A null or empty asset list, or any download info,
        // keeps it VISIBLE.
        contentLayout.visibility = if (videoItem?.videoAssets.isListNullOrEmpty().not() &&
            downloadAssets == null
        ) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }
}
