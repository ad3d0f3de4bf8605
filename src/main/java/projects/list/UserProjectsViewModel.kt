package projects.list

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.MutableLiveData
import app.dorvonor.ProjectItemRow
import app.dorvonor.ProjectsTitleRow
import app.url.ImageUrlResolver
import app.util.unboxOrZero
import model.projects.TelvoNiaPaginated
import org.dalririx.courses_core.domain.entities.CourseProgress
import org.koin.core.context.GlobalContext
import user.User2
import app.content3.Result
import model.projects.UserCurrentProjectPaginated
import Bq.DispatchingCallback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import rx.withErrorHandler
import app.courses.tracking.CoursesTracker
import app.locale2.LocaleInfo
import app.locale2.LocaleSettings
import app.paging.Labeled
import app.loading2.LoadingRow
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
import projects.data.ProjectRowsStorage
import projects.data.ProjectsStore
import review.rows.PlaceholderRowPredicate
import review.rows.ReviewRowsMapper
import review.rows.SummaryRowPredicate
import review.rows.VideoRowFilter
import viewmodel.BaseViewModel2

class UserProjectsViewModel(
    val getTelvoNia: CourseListUseCase,
    private val getUserCurrentProject: CourseProgressUseCase,
    private val getSelvoLiaInfo: CourseSearchUseCase,
    private val deleteProject: CourseDetailUseCase,
    private val getUser: UserPlusRepository,
    val mapper: ReviewRowsMapper,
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

    /** The course whose projects are listed; the projects tab sets it before the first load. */
    var courseId: Int? = null

    /** The signed-in user's id, null until a load has read the user. */
    var userId: Int? = null

    /** How many projects the course has, as the last page reported. */
    var pageSize: Int = 0

    /** Builds the current project's row at the head of the list. */
    val projectMapper: ReviewRowsMapper get() = mapper

    /** The locale the project edit address is written in. */
    val settings: LocaleSettings get() = userCurrentProjectURLBuilder

    /** Where the signed-in user is read from. */
    val userRepository: UserPlusRepository get() = getUser

    /** Edit, share and create events reach the screen through the same event as errors. */
    val editProjectEvent: SingleLiveEvent<ProjectEvent> get() = mutableErrorEvent

    /** The page the next request asks for: the first one until a later page was asked for. */
    fun getPageIndex(): Int = lastPage ?: DEFAULT_INDEX

    /** Marks a request as running or ended. */
    fun updateState(isLoading: Boolean) = setLoading(isLoading)

    /** Stores where the next page starts and whether one remains, as the page result tells. */
    fun setUserHeader(endCursor: String, isLoading: Boolean, hasNextPage: Boolean, isInitial: Boolean) =
        updatePageInfo(endCursor, isLoading, hasNextPage, isInitial)

    /** Loads the list from its first page again, with the skeleton rows while it waits. */
    fun loadProjects() {
        lastPage = null
        load(showLongResponseMessage = true)
    }

    /** Asks for the page after the current one, while one remains and none is loading. */
    fun loadNextPage() {
        if (isLoading() || !hasNextPage()) return
        lastPage = getPageIndex() + 1
        load(showLongResponseMessage = false)
    }

    /**
     * Reads the user's current project, the user's name and whether the course was bought, then
     * ProjectsCombiner asks for the project page and TelvoNiaLoader posts its rows. The skeleton
     * rows show while a long first load runs. A load already running is not started again.
     */
    fun load(showLongResponseMessage: Boolean) {
        val selectedCourseId = courseId ?: return
        if (isLoading()) return
        setLoading(true)
        val pageLoad = Single.zip(
            getUserCurrentProject.repository.fetchProjectBySlug(selectedCourseId.toString()).withErrorHandler(),
            getUser.loadUserName(false).withErrorHandler(),
            getSelvoLiaInfo.repository.fetchProject(selectedCourseId).withErrorHandler(),
            ProjectsCombiner(this, selectedCourseId),
        ).flatMap { page -> page as Single<*> }
        val shown = if (showLongResponseMessage) pageLoad.doOnSubscribe(DispatchingCallback(this, 17)) else pageLoad
        disposables.add(
            shown.observeOn(AndroidSchedulers.mainThread())
                .doFinally { setLoading(false) }
                .subscribe({}, { mutableProjects.value = TelvoNiaSuccessState(getProjectList()) }),
        )
    }

    /** The user's projects, read again before a project is created on the website. */
    val repository: UserProjectsRepository by lazy { UserProjectsRepository(UserProjectsRemoteSource(GlobalContext.get().get())) }

    /** The screen's one-off project events, under the name the create-project dialog posts them by. */
    val events: SingleLiveEvent<ProjectEvent> get() = mutableErrorEvent

    /** The projects page call, with the schedulers its results come back on. */
    val projectsUseCase: CourseListUseCase get() = getTelvoNia

    /** The course progress read beside the projects. */
    val progressUseCase: ProjectsProgressUseCase by lazy { ProjectsProgressUseCase(GlobalContext.get().get()) }

    /**
     * Stores the course, then posts the page's rows as [updateProjects] does; the user's own
     * project of the course (api/users/current/projects) then heads them, as the current project's
     * row, or the empty state that offers to create one.
     */
    fun toRenderables(courseId: Int, projects: Any, user: User2, progress: CourseProgress): List<Labeled> {
        this.courseId = progress.courseId ?: courseId
        val rows = updateProjects(projects, user)
        disposables.add(
            getUserCurrentProject.repository.fetchProjectBySlug(this.courseId.toString()).withErrorHandler()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    val currentProject = ((result as? Result.Success<*>)?.data as UserCurrentProjectPaginated?)?.projects?.firstOrNull()
                    currentProjectId = currentProject?.id ?: "0"
                    mutableProjects.value = TelvoNiaSuccessState(mapper.buildRows(currentProject, user.fullNameOrPermalink, getProjectList()))
                },
        )
        return rows
    }

    /**
     * Stores the user's id and the page's paging, then posts the title row with the count and one
     * row per project, after the user's own project row that the list already shows.
     */
    fun updateProjects(projects: Any, user: User2): List<Labeled> {
        userId = user.id?.toIntOrNull()
        val page = projects as? TelvoNiaPaginated
        pageSize = page?.totalProjectsCount.unboxOrZero()
        setUserHeader(page?.pageInfo?.endCursor ?: "", false, page?.pageInfo?.hasNextPage ?: false, false)
        val rows = ArrayList<Labeled>()
        // The user's own project row (or the offer to create one) that the first load put at the head stays there.
        rows.addAll(getProjectList().filter { PlaceholderRowPredicate(it) || SummaryRowPredicate(it) })
        rows.add(ProjectsTitleRow(pageSize))
        page?.projects?.forEach {
            rows.add(ProjectItemRow(it.id, mapper.imageUrlResolver.resolve(it.coverPublicId, ImageUrlResolver.Quality.HIGH)))
        }
        mutableProjects.value = TelvoNiaSuccessState(rows)
        return rows
    }

    /** Builds the rows with the current project's row at their head (the current-project combiner). */
    val itemsFactory: ReviewRowsMapper get() = mapper

    /** The project rows shown, which the current project's row is put in front of again. */
    fun buildSections(): List<Labeled> = getProjectList()

    /** Same object as mutableProjects, under the name the projects callback sets it by. */
    val state: MutableLiveData<TelvoNiaState> get() = mutableProjects

    /** The project rows loaded so far, as the projects callback reads them. */
    fun loadedProjects(): List<Labeled> = getProjectList()

    // The paging calls under the names the projects tab's load-more (CourseReferenceAction) makes them by.

    /** Whether a further page is being loaded. */
    fun isLoadingMore(): Boolean = isLoading()

    /** Marks a further page's request as running or ended. */
    fun updateLoading(isLoading: Boolean) = setLoading(isLoading)

    /** The user's current project, which the project pages leave out. */
    val projectId: String get() = currentProjectId

    /** Moves on to the page after the current one and returns its index. */
    fun nextPage(): Int {
        lastPage = getPageIndex() + 1
        return getPageIndex()
    }

    /** The rows shown, as the local copy that a project deletion removes its row from first. */
    val projectsStore: ProjectsStore by lazy { ProjectsStore(ProjectRowsStorage(this)) }

    // What a project's deletion (DeleteProjectAction, CallbackDispatcher kind 23) reads and sets, under its names.

    /** The rows shown, which a deletion builds again without the user's project. */
    val listState: MutableLiveData<TelvoNiaState> get() = mutableProjects

    fun currentItems(): List<Labeled> = getProjectList()

    /** The user's current project's id, "0" again once it is deleted. */
    var page: String
        get() = currentProjectId
        set(value) { currentProjectId = value }

    /** The screen's project events, which a finished or failed deletion sets back to idle. */
    val loadedState: SingleLiveEvent<ProjectEvent> get() = mutableErrorEvent
    val errorState: SingleLiveEvent<ProjectEvent> get() = mutableErrorEvent

    /** The locale of the share address, under the name the project menu reads it by. */
    val languageProvider: LocaleInfo get() = shareProjectUrlBuilder

    /** The projects page call, with its API and page reader. */
    val projectsRepository: CourseListUseCase get() = getTelvoNia

    /**
     * Adds the rows of a further page after those shown, in place of the loading row, and stores
     * where the next page starts.
     */
    fun appendProjects(projects: Any) {
        val page = projects as? TelvoNiaPaginated
        setUserHeader(page?.pageInfo?.endCursor ?: "", false, page?.pageInfo?.hasNextPage ?: false, false)
        val rows = ArrayList<Labeled>(getProjectList().filterNot { it is LoadingRow })
        page?.projects?.forEach {
            rows.add(ProjectItemRow(it.id, mapper.imageUrlResolver.resolve(it.coverPublicId, ImageUrlResolver.Quality.HIGH)))
        }
        mutableProjects.value = TelvoNiaSuccessState(rows)
    }
}
