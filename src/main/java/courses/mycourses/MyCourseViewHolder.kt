/*
 * Binds one course row to its list item view, turning the row's load state, unit counts,
 * certificate link and download flag into visibility, text and click handlers. Views are looked up
 * once, at construction, into a binding that bindItem then updates. Clicks go to the analytics
 * listener with the adapter position or the row itself. The date formatter, colour helper and
 * image URL resolver come lazily from Koin. Later blocks in bindItem override views set by earlier
 * ones, so their order decides what is shown.
 */
package courses.mycourses

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.tracking7.AnalyticsListener
import app.util3.ColorHelper
import app.util3.RelativeDateFormatter
import app.url.ImageUrlResolver
import app.paging.ListItem
import app.parcel.ActiveState
import app.parcel.ErrorState
import app.parcel.IdleState
import app.util.unboxOrZero
import util.text.hasText
import app.ui.setDebouncedClickListener
import app.ui.setGone
import app.ui.setInvisible
import app.ui.setVisible
import app.util.isNonZero
import app.util.orZero
import app.viewholder5.BaseViewHolder
import coil.load
import coil.transform.RoundedCornersTransformation
import courses.binding.MyCourseBinding
import org.dalririx.progress.DownloadProgressView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MyCourseViewHolder(
    val view: View,
    val actionListener: AnalyticsListener
) : BaseViewHolder<ListItem>(view), KoinComponent {

    /**
     * Each dependency is resolved from Koin only on its first .value.
     */
    val formatterLzy = inject<RelativeDateFormatter>()
    val colorLzy = inject<ColorHelper>()
    val imageUrlLzy = inject<ImageUrlResolver>()

    /**
     * Runs during construction, so a layout missing any listed id throws before the holder can
     * bind; three lookups only check that their views exist.
     */
    val binding: MyCourseBinding = run {
        val teacherName = findRequiredView<TextView>(2131361924)
        val startsAtText = findRequiredView<TextView>(2131361931)
        val optionsIcon = findRequiredView<ImageView>(2131362213)
        val cover = findRequiredView<ImageView>(2131362214)
        val downloadProgress = findRequiredView<DownloadProgressView>(2131362273)
        // Required by the layout but not kept in the binding
        findRequiredView<ConstraintLayout>(2131362558)
        findRequiredView<ConstraintLayout>(2131362559)
        val progressLabel = findRequiredView<TextView>(2131362791)
        val progressBar = findRequiredView<ProgressBar>(2131362920)
        findRequiredView<TextView>(2131363072)
        val certificateContainer = findRequiredView<FrameLayout>(2131363379)
        val downloadIcon = findRequiredView<ImageView>(2131363470)
        val titleText = findRequiredView<TextView>(2131363472)
        // The root of the layout must be a ConstraintLayout
        view as ConstraintLayout
        MyCourseBinding(
            teacherName,
            startsAtText,
            optionsIcon,
            cover,
            downloadProgress,
            progressLabel,
            progressBar,
            certificateContainer,
            downloadIcon,
            titleText
        )
    }

    /**
     * The cast throws ClassCastException for any other item type; inside with, bare names such as
     * cover and this refer to the row.
     */
    override fun bindItem(item: ListItem) {
        with(item as MyCourseRow) {
            // Only these three states are handled; any other state leaves the click listener, date
            // text and action state as the previous bind set them.
            when (state) {
                is ActiveState -> {
                    view.setOnClickListener { actionListener.onCourseClicked(position) }
                    binding.startsAtText.setVisible()
                    // The date is read from boundItem; null or 0 hides the text, so a row with
                    // startsAt 0 shows no date even while active.
                    val safeStartsAt = (boundItem as MyCourseRow?)?.startsAt
                    when (safeStartsAt == null || safeStartsAt == 0) {
                        true -> binding.startsAtText.setGone()
                        else -> {
                            val formatter = formatterLzy.value
                            // The value is passed as seconds, and a null result fills the string
                            // argument with an empty string.
                            val formatted = formatter.formatDayFromSeconds(safeStartsAt?.toLong().unboxOrZero())
                            binding.startsAtText.text =
                                context.getString(2131886895, formatted ?: "")
                        }
                    }
                    setActionsEnabled(true)
                }
                is ErrorState -> {
                    binding.startsAtText.setGone()
                    view.setOnClickListener { actionListener.onRetryClicked(position) }
                    setActionsEnabled(true)
                }
                is IdleState -> {
                    binding.startsAtText.setGone()
                    view.setOnClickListener { actionListener.onUnavailableCourseClicked(position) }
                    // Idle rows still take clicks but report them as unavailable, with actions
                    // disabled.
                    setActionsEnabled(false)
                }
            }

            val courseUnitsTotalIsNotZero = courseUnitsTotal.isNonZero()
            val courseUnitsCompletedIsNotZero = courseUnitsCompleted.isNonZero()

            // The bar shows only when both counts pass isNonZero, so 0 completed of 12 hides it
            // instead of showing 0%.
            when (courseUnitsTotalIsNotZero && courseUnitsCompletedIsNotZero) {
                true -> {
                    binding.progressBar.setVisible()
                    val completed = courseUnitsCompleted.orZero()
                    val total = courseUnitsTotal.orZero()

                    // Float division, then truncation: 3 of 12 gives 0.25 × 100 = 25, and 1 of 3
                    // gives 33.33, stored as 33.
                    val percent = ((completed.toFloat() / total.toFloat()) * 100).toInt()

                    binding.progressBar.progress = percent

                }
                else -> binding.progressBar.setGone()
            }

            // Runs after the progress block, so a certificate link hides the bar even when units
            // were counted.
            when (certificateUrl.hasText()) {
                true -> {
                    binding.certificateContainer.setVisible()
                    val downloadIcon = binding.downloadIcon
                    downloadIcon.setVisible()
                    binding.progressBar.setGone()
                    downloadIcon.setDebouncedClickListener(500L) {
                        actionListener.onCertificateClicked(position)
                    }
                }
                else -> {
                    binding.certificateContainer.setGone()
                    binding.downloadIcon.setGone()
                }
            }

            // enableDownloadUI is nullable, so null falls to the else branch like false.
            when (enableDownloadUI) {
                true -> {
                    // Invisible keeps the icon's space, and this overrides the certificate block
                    // that may have made it visible.
                    binding.downloadIcon.setInvisible()
                    val downloadProgress = binding.downloadProgress
                    downloadProgress.setVisible()
                    downloadProgress.updateProgress(null)
                    downloadProgress.setDebouncedClickListener(500L) {
                        // Passes the whole row rather than the position, since this is the
                        // MyCourseRow from with.
                        actionListener.onDownloadClicked(this)
                    }
                }
                else -> {
                    binding.downloadProgress.setGone()
                    binding.downloadProgress.reset()
                }
            }

            // Captured here because inside binding.cover.run, context would resolve to the
            // ImageView's own.
            val holderContext = context
            binding.cover.run {
                // A missing cover becomes an empty string, which still goes through the resolver
                // at high size.
                val safeTerney = cover ?: ""
                val resolver = imageUrlLzy.value
                load(resolver.resolve(safeTerney, ImageUrlResolver.ImageSize.HIGH)) {
                    crossfade(true)
                    placeholder(ColorDrawable(colorLzy.value.parseColorOrDefault(colorPlaceHolder)))
                    transformations(
                        RoundedCornersTransformation(
                            holderContext.resources.getDimension(2131166040)
                        )
                    )
                }
            }

            binding.titleText.text = courseTitle

            // A row without a teacher gets an empty name, replacing any text left from a recycled
            // row.
            val teacherName = teacher?.getFullNameOrPermalink() ?: ""
            binding.teacherName.text = teacherName
        }
    }

    /**
     * Enabled rows get a full-opacity cover, a hidden progress label and visible options; disabled
     * rows get a cover at 0.2 alpha, the label shown and options hidden.
     */
    fun setActionsEnabled(isEnabled: Boolean) {
        with(binding) {
            cover.alpha = if (isEnabled) 1f else 0.2f
            if (isEnabled) progressLabel.setGone() else progressLabel.setVisible()
            if (isEnabled) optionsIcon.setVisible() else optionsIcon.setGone()
        }
    }

    /**
     * Searches below the holder's root view and throws NullPointerException naming the resource
     * when the id is absent.
     */
    private fun <T : View> findRequiredView(@IdRes id: Int): T {
        return ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }

    companion object {
        const val UNSET = 0
    }
}
