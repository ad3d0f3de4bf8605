/*
 * Shows the course statistics row. In the loading state only the shimmer is visible. In the data
 * state up to six label-and-icon pairs appear: audio languages, subtitle languages, series count,
 * duration, level and resource count. Views are found once in init and kept in the binding.
 * bindItem builds one string per pair and passes it to setTextOrHide, which shows the pair for a
 * non-empty string and hides both views for an empty one. The LocaleProvider comes from Koin on
 * the first data bind and is used to filter and name languages.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.course

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.course.mapping.LandingInfoRows
import app.views.ViewLookup as ViewBindingUtils
import app.locale.LocaleProvider
import app.paging.Identifiable
import app.ui.setGone
import app.ui.setVisible
import app.util.toHoursMinutes
import app.viewholder5.BaseViewHolder
import com.facebook.shimmer.ShimmerFrameLayout
import course.filters.excludeLocale
import databinding.CourseStatsBinding
import koin.koin
import koin.KoinAware
import koin.ScopedKoinAware

class CourseStatsViewHolder(
    view: View
) : BaseViewHolder<Identifiable>(view), KoinAware {
    private val binding: CourseStatsBinding
    private val rootView = view

    /**
     * Fetched only when a DataRow is bound, from the holder's Koin scope if it has one, otherwise
     * from the root scope.
     */
    private val resourceFormatterLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (if (this is ScopedKoinAware) scope else koin.scopeRegistry.rootScope)
            .get(LocaleProvider::class, null, null) as LocaleProvider
    }

    /**
     * Every lookup must succeed, including those whose result is discarded; any absent view makes
     * construction throw with that view's resource name.
     */
    init {
        // Every view of the layout must be present, as with a generated view binding
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val imgAudio = ViewBindingUtils.findChildViewById(view, 2131361921) as ImageView? ?: missingView(2131361921)
        val availableAudio =
            ViewBindingUtils.findChildViewById(view, 2131361922) as TextView? ?: missingView(2131361922)
        val imgLevel = ViewBindingUtils.findChildViewById(view, 2131362185) as ImageView? ?: missingView(2131362185)
        val level = ViewBindingUtils.findChildViewById(view, 2131362186) as TextView? ?: missingView(2131362186)
        val imgOverview =
            ViewBindingUtils.findChildViewById(view, 2131362210) as ImageView? ?: missingView(2131362210)
        val overview = ViewBindingUtils.findChildViewById(view, 2131362211) as TextView? ?: missingView(2131362211)
        ViewBindingUtils.findChildViewById(view, 2131362395) as ImageView? ?: missingView(2131362395)
        ViewBindingUtils.findChildViewById(view, 2131362409) as ImageView? ?: missingView(2131362409)
        ViewBindingUtils.findChildViewById(view, 2131362438) as ImageView? ?: missingView(2131362438)
        val imgDuration =
            ViewBindingUtils.findChildViewById(view, 2131362591) as ImageView? ?: missingView(2131362591)
        val totalDuration =
            ViewBindingUtils.findChildViewById(view, 2131362592) as TextView? ?: missingView(2131362592)
        val imgResources =
            ViewBindingUtils.findChildViewById(view, 2131363180) as ImageView? ?: missingView(2131363180)
        val resourcesText =
            ViewBindingUtils.findChildViewById(view, 2131363181) as TextView? ?: missingView(2131363181)
        ViewBindingUtils.findChildViewById(view, 2131363244) as ImageView? ?: missingView(2131363244)
        ViewBindingUtils.findChildViewById(view, 2131363267) as ImageView? ?: missingView(2131363267)
        ViewBindingUtils.findChildViewById(view, 2131363288) as ImageView? ?: missingView(2131363288)
        val shimmerLayout =
            ViewBindingUtils.findChildViewById(view, 2131363289) as ShimmerFrameLayout? ?: missingView(2131363289)
        val imgSubtitle =
            ViewBindingUtils.findChildViewById(view, 2131363362) as ImageView? ?: missingView(2131363362)
        val availableLang =
            ViewBindingUtils.findChildViewById(view, 2131363363) as TextView? ?: missingView(2131363363)
        ViewBindingUtils.findChildViewById(view, 2131363469) as ImageView? ?: missingView(2131363469)
        val courseInfoLayout =
            ViewBindingUtils.findChildViewById(view, 2131363472) as TextView? ?: missingView(2131363472)
        binding = CourseStatsBinding(
            view as FrameLayout, imgAudio, availableAudio, imgLevel, level, imgOverview, overview,
            imgDuration, totalDuration, imgResources, resourcesText, shimmerLayout, imgSubtitle,
            availableLang, courseInfoLayout
        )
    }

    companion object {
        /**
         * Only an empty string hides the pair. A blank string such as " " still shows the icon and
         * sets that text.
         */
        @JvmStatic
        fun setTextOrHide(text: String, textView: TextView, icon: ImageView) {
            if (text.isEmpty()) {
                textView.setGone()
                icon.setGone()
                return
            }

            textView.setVisible()
            textView.text = text
            icon.setVisible()
        }
    }

    override fun bindItem(item: Identifiable) {
        // An item that is not a CourseState throws ClassCastException.
        val row = item as CourseState
        when (row) {
            is CourseState.LoadingState -> {
                // Every label and icon is hidden so that nothing from a previously bound DataRow
                // stays visible behind the shimmer.
                binding.shimmerLayout.setVisible()
                binding.courseInfoLayout.setGone()
                binding.imgAudio.setGone()
                binding.availableAudio.setGone()
                binding.imgSubtitle.setGone()
                binding.availableLang.setGone()
                binding.imgOverview.setGone()
                binding.overview.setGone()
                binding.imgDuration.setGone()
                binding.totalDuration.setGone()
                binding.imgResources.setGone()
                binding.resources.setGone()
                binding.imgLevel.setGone()
                binding.level.setGone()
            }
            is CourseState.DataRow -> {
                binding.shimmerLayout.setGone()
                binding.courseInfoLayout.setVisible()
                val resources = rootView.resources
                val resourceFormatter = resourceFormatterLazy.value

                // formatAudioLanguages is a LandingInfoRows companion extension, which is why it
                // is called inside with. The list size is passed separately from the list itself.
                val availableAudioLanguages = with(LandingInfoRows.Companion) {
                    row.availableAudioLanguages.formatAudioLanguages(
                        resources = resources,
                        resourceFormatter = resourceFormatter,
                        courseLanguage = row.language,
                        availableAudioLanguagesCount = row.availableAudioLanguages.size
                    )
                }

                setTextOrHide(availableAudioLanguages, binding.availableAudio, binding.imgAudio)

                // Blank codes are dropped after excludeLocale, and each remaining code becomes its
                // language name, joined with ", ". For example, ["a", " ", "b"] yields "nameA,
                // nameB". An empty result makes reduceOrNull return null, and orEmpty turns that
                // into "", which hides the subtitle pair.
                val availableSubtitleLanguages = row.availableSubtitleLanguages
                    .excludeLocale(resourceFormatter)
                    .run {
                        filter { it.isNotBlank() }
                            .map { resourceFormatter.getLanguageName(it) }
                            .reduceOrNull { acc, lang ->
                                "$acc, $lang"
                            }
                    }.orEmpty()
                setTextOrHide(availableSubtitleLanguages, binding.availableLang, binding.imgSubtitle)

                // A count of 0 or below gives "", so the series pair is hidden. A count of 3 is
                // passed as the format argument.
                val series = if (row.aldaRenCount > 0) {
                    binding.root.resources.getString(
                        R.string.course_secondary_info_page_series_courses_title_stats,
                        row.aldaRenCount
                    )
                } else {
                    ""
                }

                setTextOrHide(series, binding.overview, binding.imgOverview)

                // The lesson count and both parts of this pair fill the duration format. No count
                // check guards it, so its visibility depends only on the formatted string.
                val hoursMinutes = row.overallVideoDuration.toHoursMinutes()
                val courseDuration = resources.getString(
                    R.string.course_secondary_info_page_single_course_playlist_duration,
                    row.courseLessonCount,
                    hoursMinutes.first,
                    hoursMinutes.second
                )

                setTextOrHide(courseDuration, binding.totalDuration, binding.imgDuration)

                // An empty level stays "" and hides the pair. Any other value, even whitespace, is
                // wrapped in the level format and shown.
                val courseLevel = row.courseLevel.let {
                    if (it.isEmpty()) it else
                        binding.root.resources.getString(
                            R.string.course_secondary_info_page_metadata_level,
                            row.courseLevel
                        )
                }

                setTextOrHide(courseLevel, binding.level, binding.imgLevel)

                // The check is != 0, so a negative count is still formatted and shown, unlike the
                // series count, which requires > 0.
                val resourcesCount = if (row.courseResourcesCount != 0) {
                    resources.getString(
                        R.string.course_secondary_info_page_resources_count,
                        row.courseResourcesCount
                    )
                } else {
                    ""
                }

                setTextOrHide(resourcesCount, binding.resources, binding.imgResources)
            }
        }
    }
}
