package app.courses.downloads

import androidx.lifecycle.MutableLiveData
import app.courses6.CourseByIdDependencies
import viewmodel.BaseViewModel

/**
 * Holds the intro text of the child course shown in the child course dialog; the dialog loads it
 * through [useCase] and keeps the request in this view model's disposables.
 */
class ChildCourseContentViewModel(val useCase: CourseByIdDependencies) : BaseViewModel() {
    val description = MutableLiveData<String?>()
}
