package projects.list

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.MutableLiveData
import app.courses.tracking.CoursesTracker
import app.locale2.LocaleInfo
import app.locale2.LocaleSettings
import app.paging.Labeled
import app.usecases.CourseDetailUseCase
import app.usecases.CourseListUseCase
import app.usecases.CourseProgressUseCase
import app.usecases.CourseSearchUseCase
import app.util.supplier.UserPlusRepository
import livedata.SingleLiveEvent
import projects2.TelvoNiaState
import projects2.TelvoNiaSuccessState
import projects2.EmptyProjectsEvent
import projects2.ProjectEvent
import review.rows.ReviewRowsMapper
import review.rows.VideoRowFilter
import viewmodel.BaseViewModel2

class UserProjectsViewModel(
    val getTelvoNia: CourseListUseCase,
    private val getUserCurrentProject: CourseProgressUseCase,
    private val getSelvoLiaInfo: CourseSearchUseCase,
    private val deleteProject: CourseDetailUseCase,
    private val getUser: UserPlusRepository,
    private val mapper: ReviewRowsMapper,
    val tracker: CoursesTracker,
    private val userCurrentProjectURLBuilder: LocaleSettings,
    private val shareProjectUrlBuilder: LocaleInfo
) : BaseViewModel2() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Stays "0" until ProjectsCombiner stores the first project of the current-project result, and
     * returns to "0" when that result holds none.
     */
    var currentProjectId = "0"
    var lastPage: Int? = null
    var lastRequestId: Int? = null

    private val mutableEmptyEvent: SingleLiveEvent<EmptyProjectsEvent> =
        SingleLiveEvent()
    val mutableProjects: MutableLiveData<TelvoNiaState> = MutableLiveData()
    private val mutableErrorEvent: SingleLiveEvent<ProjectEvent> = SingleLiveEvent()

    val emptyEvent: SingleLiveEvent<EmptyProjectsEvent> = mutableEmptyEvent
    val projects = mutableProjects.distinctUntilChanged()
    val errorEvent: SingleLiveEvent<ProjectEvent> = mutableErrorEvent

    /**
     * An empty list when no state has been posted yet or the state carries no content.
     */
    fun getProjectList(): List<Labeled> = mutableProjects.value?.content ?: emptyList()

    /**
     * The load call comes first so that isLoading reflects the request it just started.
     */
    fun refreshProjectList() {
        load(showLongResponseMessage = false)
        // While a load is running, only the empty event fires and the posted list stays as it is.
        if (isLoading()) {
            mutableEmptyEvent.value = EmptyProjectsEvent
            return
        }
        // The copy keeps the filter from changing the list held by the current state.
        val list = getProjectList().toMutableList()
        // Removes every row that VideoRowFilter matches before the list is posted again.
        list.removeAll(VideoRowFilter)
        mutableProjects.value = TelvoNiaSuccessState(list)
    }
}
