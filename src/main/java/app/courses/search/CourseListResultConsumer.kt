/*
 * Handles one course search result for the view model. A success is filtered with
 * excludeOtherLanguageCourses for the view model's locale, then mapped to course cards, with
 * keepPreviousResults passed to the mapper, and set as SearchCompleted on searchStatus. A failure
 * only passes its error message to logSearchText and leaves the status unchanged.
 */
package app.courses.search

import app.content3.Result
import course.filters.excludeOtherLanguageCourses
import org.dalririx.courses_core.domain.entities.Course
import search.SearchCompleted
import io.reactivex.rxjava3.functions.Consumer

internal class CourseListResultConsumer(
    private val coursesSearchViewModel: CourseSearchViewModel,
    private val keepPreviousResults: Boolean
) : Consumer<Result<List<Course>>> {

    override fun accept(result: Result<List<Course>>) {
        when (result) {
            is Result.Success -> {
                val excludedOtherLanguageCourses = result.value.excludeOtherLanguageCourses(
                    coursesSearchViewModel.locale
                )

                val courseCards =
                    coursesSearchViewModel.courseCardMapper.toCourseCards(excludedOtherLanguageCourses, keepPreviousResults)
                coursesSearchViewModel.searchStatus.setValue(SearchCompleted(courseCards))
            }
            is Result.Failure -> coursesSearchViewModel.logSearchText(result.error.message)
        }
    }
}
