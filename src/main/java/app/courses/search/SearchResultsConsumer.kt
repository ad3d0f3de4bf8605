/*
 * Handles a search result the way CourseListResultConsumer does, plus one step for an empty
 * success. If categories are selected in the search bar, it runs a second search without
 * categories or areas, from the first page. That result goes to a CourseListResultConsumer with
 * the same keepPreviousResults flag, which has no empty-result step, so the fallback runs at most
 * once per result. The subscription is added to the view model's disposables.
 */
package app.courses.search

import app.content3.Result
import app.courses.directory.SearchBarState
import course.filters.excludeOtherLanguageCourses
import courses.search.CoursesSearchUseCase
import org.dalririx.courses_core.domain.entities.Course
import search.SearchCompleted
import util.BooleanConverter
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

internal class SearchResultsConsumer(
    private val coursesSearchViewModel: CourseSearchViewModel,
    private val toKeepPreviousResults: Boolean
) : Consumer<Result<List<Course>>> {
    override fun accept(result: Result<List<Course>>) {
        when (result) {
            is Result.Success -> {
                if (result.value.isEmpty()) {
                    // The cast is only to a nullable SearchBarState: a null value gives null,
                    // while a value of any other type throws ClassCastException.
                    val searchBarState = coursesSearchViewModel.searchStateExposed.value as SearchBarState?
                    var shouldSearchWithoutFilters = BooleanConverter.isNotNullOrEmpty(
                        searchBarState?.categoriesIdsSelected
                    )

                    // With no categories selected, an empty result publishes nothing, so
                    // searchStatus keeps its previous value.
                    if (shouldSearchWithoutFilters) {
                        // Only categories, areas and page are set; the search text and the other
                        // filters are not passed.
                        val searchParams = CoursesSearchUseCase.SearchParams(
                            categoriesIds = emptyList(),
                            areaIds = emptyList(),
                            page = coursesSearchViewModel.firstPage
                        )

                        val disposable = coursesSearchViewModel.coursesSearchUseCase
                            .searchFiltered(
                                searchParams
                            )
                            .let { rx.RxUtils.toResult(it) }
                            .subscribe(
                                CourseListResultConsumer(
                                    coursesSearchViewModel,
                                    toKeepPreviousResults
                                ),
                                Functions.ON_ERROR_MISSING
                            )
                        coursesSearchViewModel.disposables.add(disposable)
                    }
                } else {
                    val excludedOtherLanguageCourses =
                        result.value.excludeOtherLanguageCourses(coursesSearchViewModel.locale)

                    val courseCards =
                        coursesSearchViewModel.courseCardMapper.toCourseCards(
                            excludedOtherLanguageCourses,
                            toKeepPreviousResults
                        )
                    coursesSearchViewModel.searchStatus.setValue(
                        SearchCompleted(courseCards)
                    )
                }
            }
            is Result.Failure -> coursesSearchViewModel.logSearchText(result.error.message)
        }
    }
}
