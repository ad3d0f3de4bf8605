/*
 * Binds a course-info row. The loading variant shows a shimmer, and the data variant colors the
 * row by its view mode and fills a flexbox RecyclerView with CourseInfoRow items. The layout
 * manager and adapter are set once when the holder is built, so each bind only swaps visibility,
 * background and decoration and submits a new list. Labels come from the resource and language
 * providers of the injected LocaleStrings.
 */
package app.viewholder

import android.content.res.Resources
import android.view.View
import androidx.core.content.ContextCompat
import app.action.ViewMode
import app.core.context.LocaleStrings
import app.factory.FactoryWrapper
import app.paging.Identifiable
import app.decoration2.DrawableSpacingDecoration
import app.ui.addItemDecorationOnce
import listeners.preventWhenEmpty
import app.ui.setGone
import app.ui.setVisible
import app.ui.submitRenderables
import app.util.formatCompactNumber
import app.viewholder5.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import course.CourseInfoRow
import course.content.render.RenderableFactory
import course.filters.excludeLocale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ui.list.ItemAdapter

class ContentInfoViewHolder(
    view: View,
) : BaseViewHolder<Identifiable>(view), KoinComponent {
    private val binding = ContentInfoRowBinding.bind(view)
    /**
     * Resolved lazily through Koin, so the first read happens in the DataRow branch of bindItem.
     */
    private val helper by inject<LocaleStrings>()

    init {
        with(binding.layout) {
            // Created once per holder with an empty adapter. Each DataRow bind hands the adapter a
            // new list through submitRenderables.
            recyclerView.layoutManager =
                FlexboxLayoutManager(recyclerView.context).apply {
                    setFlexDirection(0)
                    setFlexWrap(1)
                }
            recyclerView.adapter = ItemAdapter(ArrayList(), FactoryWrapper(RenderableFactory()))
                .apply { preventWhenEmpty() }
        }
    }

    override fun bindItem(item: Identifiable) {
        // Any item other than a ContentInfoRow throws ClassCastException. The when is exhaustive
        // over the sealed variants, so a new variant must be handled here.
        val i = item as ContentInfoRow
        with(binding.layout) {
            when (i) {
                is ContentInfoRow.ContentInfoLoadingRow -> {
                    // Each branch sets both views, so a recycled holder moving between loading and
                    // data states shows exactly one of them.
                    recyclerView.setGone()
                    shimmer.setVisible()
                }

                is ContentInfoRow.DataRow -> {
                    shimmer.setGone()
                    recyclerView.setVisible()
                    i.contentInfoParams.apply {
                        // viewMode picks the background color, picks the divider below and is
                        // passed to every CourseInfoRow, so all three match.
                        binding.root.background = ContextCompat.getDrawable(
                            context,
                            when (viewMode) {
                                is ViewMode.DefaultMode -> R.color.white_d5
                                is ViewMode.BlackMode -> R.color.drop_color
                            }
                        )
                        with(recyclerView) {
                            // A missing divider drawable throws Resources.NotFoundException
                            // instead of building a decoration with null.
                            val divider = ContextCompat.getDrawable(
                                context,
                                when (viewMode) {
                                    ViewMode.DefaultMode ->
                                        R.drawable.transparent_course_info_background_divider_light_mode

                                    is ViewMode.BlackMode ->
                                        R.drawable.course_info_background_divider_dark_mode
                                }
                            ) ?: throw Resources.NotFoundException("The font id `$id was not found")
                            // This runs on every DataRow bind. getDimension returns pixels as a
                            // float and toInt truncates it, so 12.75 becomes 12, and the same
                            // value is passed for both spacing arguments.
                            addItemDecorationOnce(
                                DrawableSpacingDecoration(
                                    divider,
                                    resources.getDimension(R.dimen.course_info_divider_spacing).toInt(),
                                    resources.getDimension(R.dimen.course_info_divider_spacing).toInt(),
                                ),
                            )

                            // Entries are added in the order audio, subtitles, votes, students.
                            // Any entry whose condition fails is skipped, so the list holds zero
                            // to four items.
                            val list = ArrayList<CourseInfoRow>()
                            val resourceProvider = helper.resourceProvider
                            val languageProvider = helper.languageProvider

                            // At most two audio languages, the original one marked as such
                            val languages = excludeLocale(availableAudioLanguages, languageProvider)
                                .filterNot { it.isBlank() }
                                .take(2)
                                .map { language ->
                                    var name = languageProvider.getLanguageName(language)
                                    // The check compares raw codes before they become display
                                    // names, so an original language beyond the first two kept
                                    // codes is not shown.
                                    if (originalAudioLanguage == language) {
                                        name = resourceProvider.getString(
                                            R.string.course_info_original_language,
                                            name
                                        )
                                    }
                                    name
                                }
                                .reduceOrNull { acc, name -> "$acc, $name" } ?: ""
                            // Blank codes are dropped before take(2), so they never use up a
                            // place: after excludeLocale, codes ["", "a", "b", "c"] keep a and b,
                            // joined as "<a name>, <b name>". With no names left, reduceOrNull
                            // gives null, the result becomes "", and no audio entry is added.
                            if (languages.isNotEmpty()) {
                                list.add(CourseInfoRow(viewMode, R.drawable.ic_course_info_audio, languages))
                            }

                            if (hasAvailableSubtitleLanguages) {
                                list.add(
                                    CourseInfoRow(
                                        viewMode,
                                        R.drawable.ic_course_info_subtitles,
                                        resourceProvider.getString(R.string.course_info_subtitles)
                                    )
                                )
                            }

                            // Both values must be positive: a rate of 90 with a count of 0 adds no
                            // votes entry.
                            if (votesUpRate > 0 && votesUpCount > 0) {
                                list.add(
                                    CourseInfoRow(
                                        viewMode,
                                        R.drawable.ic_course_info_votes,
                                        resourceProvider.getString(
                                            R.string.course_info_votes_up,
                                            votesUpRate,
                                            formatCompactNumber(votesUpCount)
                                        )
                                    )
                                )
                            }

                            if (purchasesCount > 0) {
                                list.add(
                                    CourseInfoRow(
                                        viewMode,
                                        R.drawable.ic_course_info_students,
                                        resourceProvider.getString(
                                            R.string.course_info_students,
                                            formatCompactNumber(purchasesCount)
                                        )
                                    )
                                )
                            }

                            // The list is submitted even when no condition held, so it can be
                            // empty.
                            submitRenderables(list, null)
                        }
                    }
                }
            }
        }
    }
}
