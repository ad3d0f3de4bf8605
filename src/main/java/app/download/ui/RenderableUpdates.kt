/*
 * Builds and rewrites the rows of the my-courses list. A loaded page is mapped to MyCourseRow
 * items. updateRenderables then applies a row action, such as the download flag updates, to each
 * row a predicate picks, and publishes the rows as a new view state.
 */
package app.download.ui

import androidx.lifecycle.MutableLiveData
import app.paging.Labeled
import app.viewstate.MyCoursesViewState
import app.downloads.viewmodel.MyCourseResults
import app.parcel.ActiveState
import courses.mycourses.MyCourseRow

class RenderableUpdates {

    /**
     * The rows of a loaded page of the user's courses: one MyCourseRow per course, in page order;
     * a course without a colour gets the fallback "#eeeeee".
     */
    fun processMyCoursesPage(page: MyCourseResults): List<Labeled> = page.courses.map { course ->
        MyCourseRow(
            courseId = course.id,
            categoryId = course.mainCategory,
            courseTitle = course.title,
            colorPlaceHolder = course.colorPlaceHolder ?: "#eeeeee",
            state = ActiveState.instance,
            courseLessonsCount = course.courseLessonsCount,
            cover = course.cover,
            teacher = course.teacher,
            startsAt = course.startsAt,
            price = course.purchasedPrice
        )
    }

    companion object {
        fun updateRenderables(
                conditions: (Labeled) -> Boolean,
                renderableAction: (Labeled) -> Labeled,
                mutableLiveData: MutableLiveData<MyCoursesViewState>
        ) {
            // If the LiveData holds no MyCoursesViewState yet, the run block is skipped and
            // nothing is published.
            val currentState = mutableLiveData.value as? MyCoursesViewState
            currentState?.run {
                // Rows keep their order and count, and only matching ones are replaced. For
                // example, with CourseIdPredicate(7), only course 7's rows change.
                val updatedRenderables = items.map { renderable -> // renderable = Labeled
                    if (conditions(renderable)) {
                        renderableAction(renderable)
                    } else {
                        renderable
                    }
                }

                // LiveData.setValue must be called on the main thread. A new state object is set
                // so that observers are notified.
                mutableLiveData.setValue(MyCoursesViewState(updatedRenderables))
            }
        }
    }
}
