/*
 * Keeps a private MutableLiveData of ChildCourseContentViewState and exposes the same object as
 * read-only LiveData, so only this view model can change the description state.
 */
package app.courses.downloads

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.courses6.CourseByIdDependencies
import app.events4.ChildCourseContentViewState
import app.logging2.Logger2
import viewmodel.BaseViewModel

class CourseDescriptionViewModel(
    private val getCourseDescription: CourseByIdDependencies,
    private val logger: Logger2
) : BaseViewModel() {

    private val mutableDescription: MutableLiveData<ChildCourseContentViewState> =
        MutableLiveData()
    val description: LiveData<ChildCourseContentViewState> = mutableDescription

}
