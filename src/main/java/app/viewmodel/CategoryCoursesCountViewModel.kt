package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.categories.ElveMexHeaderInfoState
import app.usecase.CoursesUseCase

class CategoryCoursesCountViewModel(
    val getCategoryCoursesCount: CoursesUseCase
) : BaseViewModel() {
    val mutableCount = MutableLiveData<ElveMexHeaderInfoState>()
    /**
     * Same object as mutableCount, exposed with its mutable type.
     */
    val categoryCoursesCount: MutableLiveData<ElveMexHeaderInfoState>
        get() = mutableCount

    /** Same object as mutableCount, under the name the category header callback sets it by. */
    val state: MutableLiveData<ElveMexHeaderInfoState> get() = mutableCount
}
