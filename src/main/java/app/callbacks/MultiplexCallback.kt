package app.callbacks

import app.courses.search.SearchFiltersViewModel
import app.filter.SearchFilterItem
import app.model.filter.ResetFilter
import app.model.filter.SelectAllFilter
import app.search.filters.SelectedSearchFiltersRow
import org.dalririx.R
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import org.dalririx.courses_core.domain.entities.Category
import org.dalririx.downloadmanager.data.entities.LessonDownload
import org.dalririx.persistence.persistence.entities.StateEnum

/**
 * Shared callback class: [kind] selects what it does with [target]. Kind 24 only holds a view
 * (the pager's text item), kind 16 combines the loaded categories with the user for the search
 * filters, and kind 14 picks the downloads the download queue starts from.
 */
class MultiplexCallback(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Function<List<LessonDownload>, Any?>, BiFunction<List<Category>, Any?, Any?> {

    /** Kind 14: of all stored downloads, those not completed yet, in their stored order. */
    override fun apply(value: List<LessonDownload>): Any? =
        value.filter { it.state != StateEnum.Completed }

    /**
     * Kind 16: once the user has arrived too, the search lists the categories to choose from, and the results get
     * their filter chips (the Plus filter, and the categories, which the filter dialog lists), none chosen yet.
     */
    override fun apply(categories: List<Category>, user: Any?): Any? {
        val viewModel = target as SearchFiltersViewModel
        val strings = viewModel.mapper.stringProvider
        viewModel.setCourseItems(listOf(
            SelectedSearchFiltersRow(SelectAllFilter, strings.getString(R.string.search_plus_course_info), emptyList(), null, null, null, 0),
            SelectedSearchFiltersRow(ResetFilter, strings.getString(R.string.course_directory_filter_categories),
                categories.map { SearchFilterItem(it.id.toString(), it.title, false) }, null, null, null, 0),
        ))
        viewModel.showCategories(categories)
        return Unit
    }
}
