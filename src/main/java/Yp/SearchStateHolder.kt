package Yp

import analytics.AnalyticsEvents
import app.courses.directory.BaseEvent2
import app.courses.directory.BaseState
import app.courses.directory.CourseDirectoryCategoriesListState
import app.courses.directory.CoursesListState
import app.courses.directory.LoadingState
import app.courses.directory.SearchBarState
import app.courses.search.CoursesSearchViewModel
import app.filter.SearchFilterItem
import app.model.filter.ClearFilter
import app.model.filter.CourseTypeFilter
import app.model.filter.FilterBase
import app.model.filter.PassThroughFilter
import app.model.filter.ResetFilter
import app.model.filter.ShowAllFilter
import app.progress2.VideoProgressListener
import app.search.filters.SelectedSearchFiltersRow
import app.tracking9.EventTracker
import org.dalririx.courses_core.domain.entities.Area
import org.dalririx.courses_core.domain.entities.Category
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.Software

/**
 * The search state the host activity keeps for its course directory: the directory state with the
 * filters chosen, the courses found and the chips of the chosen filters, all read from the search
 * view model it holds.
 */
class SearchStateHolder(
    private val search: CoursesSearchViewModel,
    private val tracker: EventTracker,
    private val navigator: VideoProgressListener? = null,
) {

    /** The directory state the course directory starts from, with the filters selected in it. */
    val selectedFilters: BaseState get() = search.stateFlow.value

    /** One chip row per filter kind, each with its values and which of them are selected. */
    val choiceChips: List<SelectedSearchFiltersRow>
        get() {
            val lists = when (val state = selectedFilters) {
                is CourseDirectoryCategoriesListState ->
                    FilterLists(state.categories, state.areas, state.software, state.courseTypes, state.searchBarState)
                is CoursesListState ->
                    FilterLists(state.categories, state.areas, state.software, state.courseTypes, state.searchBarState)
                is LoadingState ->
                    FilterLists(state.categories, state.areas, state.software, state.courseTypes, state.searchBarState)
            }
            val bar = lists.searchBar
            fun row(type: FilterBase, name: String, items: List<SearchFilterItem>) =
                SelectedSearchFiltersRow(type, name, items, null, null, null, 0)
            return listOf(
                row(ResetFilter, "categories", lists.categories.map {
                    SearchFilterItem(it.id.toString(), it.title, it.id in bar.categoriesIdsSelected)
                }),
                row(PassThroughFilter.instance, "areas", lists.areas.map {
                    SearchFilterItem(it.id.toString(), it.name.orEmpty(), it.id in bar.areaIdsSelected)
                }),
                row(ShowAllFilter.instance, "software", lists.software.map {
                    SearchFilterItem(it.id.toString(), it.name.orEmpty(), it.id in bar.softwareIdsSelected)
                }),
                row(ClearFilter.instance, "course_types", lists.courseTypes.map {
                    SearchFilterItem(it.id, it.name, it.id in bar.selectedCourseTypes)
                }),
            )
        }

    private class FilterLists(
        val categories: List<Category>,
        val areas: List<Area>,
        val software: List<Software>,
        val courseTypes: List<CourseTypeFilter>,
        val searchBar: SearchBarState,
    )

    /** The courses the last search found; none before a search. */
    fun getSearchResults(): List<Course> = (selectedFilters as? CoursesListState)?.courses.orEmpty()

    /** Tracks an event of the directory's page, such as opening a filter dialog. */
    fun onPageSubjectViewTracked(event: BaseEvent2) =
        tracker.track(AnalyticsEvents, "search_page_event", "event" to event.javaClass.simpleName)

    // The directory's navigation, through the app navigator of the activity it was asked for with.

    /** A course the user can't watch yet: its landing page. */
    fun onProgress(id: Int) = navigator?.onProgress(id)

    /** A course the user has access to: the purchased course screen. */
    fun onStateChanged(courseId: Int) = navigator?.onStateChanged(courseId)

    /** The directory's default event: the sign-in screen. */
    fun onCancel() = navigator?.onCancel()
}
