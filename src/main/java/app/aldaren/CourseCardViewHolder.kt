/*
 * Binds a course item to a card view. It sets the shimmer, title line limits, tag views, cover
 * image, download indicators, disabled overlay and label, then wires card clicks to the listener.
 * The colour helper and image URL resolver come lazily from Koin. Steps tied to isQueued and
 * isOwned are handed to invokeIf with those flags.
 */
package app.aldaren

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import coil.load
import coil.transform.RoundedCornersTransformation
import app.util3.ColorHelper
import databinding.ItemCourseCardBinding
import app.course.mapping.invokeIf
import app.course.mapping.orFalse
import app.url.ImageUrlResolver
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder
import app.ui.setDebouncedClickListener
import app.ui.setGone
import app.ui.setInvisible
import app.ui.setTextOrHide
import app.ui.setVisible

class CourseCardViewHolder(
    val view: View,
    val listener: CourseCardListener?
) : BaseViewHolder<Identifiable>(view), KoinComponent {

    /**
     * Both helpers are resolved from Koin on first use and then reused; SYNCHRONIZED stops a
     * second thread from resolving them twice.
     */
    private val colorMapper: Lazy<ColorHelper> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    private val dateFormatter: Lazy<ImageUrlResolver> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    val binding =
        ItemCourseCardBinding.bind(view)

    override fun bindItem(item: Identifiable) {
        // Items that are not a CourseItem make this cast throw ClassCastException.
        val course = item as CourseItem
        // cards without an id are still loading
        val showShimmer = course.courseId == null

        with(binding) {
            if (showShimmer) shimmerView.setVisible() else shimmerView.setGone()

            courseTitleView.setTextOrHide(course.title)

            val label = course.label
            val description = course.description
            with(courseTitleView) {
                // Two lines when either the label or the description is missing, three when both
                // are; the second check overrides the first. With both present, maxLines keeps
                // whatever a previous binding set.
                if (label == null || description == null) maxLines = 2
                if (label == null && description == null) maxLines = 3
            }

            // Any other tag type leaves these four views as they were.
            when (course.tagDisplayType) {
                CourseItem.TagDisplayType.COURSE_TYPE -> {
                    courseTypeTagView.setVisible()
                    labelView.setGone()
                    persistencyIconView.setGone()
                    noveltyIconView.setGone()
                }
                CourseItem.TagDisplayType.NOVELTY -> {
                    labelView.setTextOrHide("· $label")
                    noveltyIconView.setVisible()
                    persistencyIconView.setGone()
                    courseTypeTagView.setGone()
                }
                CourseItem.TagDisplayType.PROMOTIONAL -> {
                    labelView.setTextOrHide(label)
                    persistencyIconView.visibility =
                        if (course.isLabelIconVisible.orFalse()) View.VISIBLE else View.GONE
                    noveltyIconView.setGone()
                    courseTypeTagView.setGone()
                }
                else -> Unit
            }

            // first description
            descriptionTitleView.setTextOrHide(description)

            // cover
            val coverUrl = course.coverUrl
            // Invisible rather than gone, so the cover still takes its space in the layout.
            if (coverUrl.isNullOrEmpty()) {
                coverView.setInvisible()
            } else {
                coverView.setVisible()
                val imageUrl = dateFormatter.value.resolve(coverUrl, ImageUrlResolver.Size.MEDIUM)
                val coverColor = course.coverColor
                coverView.load(imageUrl) {
                    crossfade(true)
                    // The course's cover colour fills both the placeholder and the error drawable.
                    placeholder(ColorDrawable(colorMapper.value.parseColorOrDefault(coverColor)))
                    transformations(
                        RoundedCornersTransformation(coverView.context.resources.getDimension(2131166040))
                    )
                    error(ColorDrawable(colorMapper.value.parseColorOrDefault(coverColor)))
                }
            }

            // the action container is shown while a download exists or is finished
            val isDownloaded = course.isDownloaded
            val downloadId = course.downloadId
            // The container stays visible when a download id exists or the course is downloaded; a
            // null isDownloaded counts as not downloaded.
            if (downloadId == null && isDownloaded != true) {
                actionContainerView.setGone()
            } else {
                actionContainerView.setVisible()
            }

            if (isDownloaded == true) {
                downloadView.setVisible()
                downloadProgress.setGone()
                // Tapping the container of a downloaded course calls onDownloadClick, but only for
                // extended listeners and cards with an id.
                actionContainerView.setDebouncedClickListener(500L) {
                    course.courseId?.let { id ->
                        (listener as? ExtendedCourseCardListener)?.onDownloadClick(id, course.parentId)
                    }
                }
            } else {
                downloadView.setGone()
                actionContainerView.setOnClickListener(null)
            }

            // Show the course download progress, if applicable
            val percentage = course.downloadPercentage
            // Progress shows only with a download id, a percentage and isDownloading set to true;
            // otherwise it is reset and hidden. For example, 40 while downloading shows the
            // progress and hides the download icon.
            if (downloadId == null || percentage == null || course.isDownloading != true) {
                downloadProgress.resetProgress()
                downloadProgress.setGone()
            } else {
                downloadProgress.setVisible()
                downloadView.setGone()
                downloadProgress.setProgress(percentage, null)
                // The queued flag goes to invokeIf together with the progress reset step; a null
                // flag skips the call.
                course.isDownloadQueued?.let { invokeIf(CourseCardProgressReset(this@CourseCardViewHolder), it) }
                downloadProgress.setDebouncedClickListener(500L) {
                    val id = course.courseId
                    // A tap sends the course id and the download id to onPlaybackPosition; nothing
                    // is sent if either is null.
                    val currentDownloadId = course.downloadId
                    if (id != null && currentDownloadId != null) {
                        listener?.onPlaybackPosition(id, currentDownloadId)
                    }
                }
            }

            val isClickable = course.isClickable
            // A null isClickable counts as false, so the overlay shows.
            if (isClickable.orFalse()) disabledOverlayView.setGone() else disabledOverlayView.setVisible()

            val customLabel = course.customLabel
            if (customLabel == null) {
                // Without a custom label, only the text appearance resets and the text from the
                // tag step stays. A custom label replaces that text and forces the persistency
                // icon visible with its own drawable.
                labelView.setTextAppearance(2131951999)
            } else {
                labelView.text = customLabel
                persistencyIconView.setVisible()
                persistencyIconView.setImageDrawable(ContextCompat.getDrawable(context, 2131231190))
            }

            val isOwned = course.isOwned
            // Cleared on each bind so that a recycled card keeps no long-click from an earlier
            // owned course.
            itemCourseParentLayout.setOnLongClickListener(null)
            if (isClickable == true) {
                itemCourseParentLayout.setDebouncedClickListener(500L) {
                    course.courseId?.let { id ->
                        listener?.onCourseAction(id, course.isDownloaded, course.title, course.coverUrl)
                    }
                }
                isOwned?.let { invokeIf(CourseCardLongClickSetup(course, this@CourseCardViewHolder), it) }
            } else {
                // Non-clickable cards drop the plain click listener on the parent.
                itemCourseParentLayout.setOnClickListener(null)
            }

            isOwned?.let {
                // Placed last, after all other click and visibility setup, so the state updater's
                // changes take precedence whenever it runs.
                invokeIf(CourseCardStateUpdater(course.actionState, this@CourseCardViewHolder, course), it)
            }
        }
    }
}
