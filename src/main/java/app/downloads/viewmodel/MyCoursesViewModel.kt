package app.downloads.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import analytics.AnalyticsEvents
import analytics.AppDestination
import app.actions.invokeIf
import app.content3.NavigationOrigin
import app.course.mapping.CommonUtils
import app.courses6.CoursePurchaseDependencies
import app.courses6.CoursesDependencies
import app.download.ui.RenderableUpdates
import app.livedata.SingleLiveEvent
import app.navigation.NavigationOriginMapper
import app.state4.StateBase
import app.storage4.PublicStore
import app.storage4.WifiOnlyStore
import app.tracking10.LessonTracker
import app.tracking8.EventTrackerWrapper
import app.util.supplier.UserPlusRepository
import app.viewstate.MyCoursesViewState
import certificates.CertificateRepository
import certificates.CertificatesRepository
import connectivity.NetworkMonitor
import courses.mycourses.MyCourseRow
import org.dalririx.courses_core.domain.entities.Course
import rx.applySchedulers
import course.listing.CourseListDependencies
import download.certificate.CertificateDownloadViewModel
import session.auth.SessionManager
import tracking.CommonDownloadsTracking
import settings.SettingsTracker
import util.text.TextUtils2

/**
 * Loads the user's purchased courses into state and their certificates into a repository.
 * Certificate downloads are handled by the superclass.
 */
class MyCoursesViewModel(
    private val session: SessionManager,
    private val getMyCourses: CourseListDependencies,
    private val getUser: UserPlusRepository,
    private val getCoursesUnitsCompleted: CoursesDependencies,
    private val getCourses: CoursePurchaseDependencies,
    private val getCoursesCertificates: CertificatesRepository,
    private val myCoursesTracking: EventTrackerWrapper,
    val commonDownloadsTracking: CommonDownloadsTracking,
    private val commonCourseTracker: LessonTracker,
    private val myCoursesRowMapper: RenderableUpdates,
    settingsTracker: SettingsTracker,
    networkChanges: NetworkMonitor,
    downloadCertificate: CertificateRepository,
    publicStorage: PublicStore,
    wifiDownload: WifiOnlyStore

) : CertificateDownloadViewModel(
    wifiDownload,downloadCertificate, publicStorage,
    settingsTracker, networkChanges) {

    /**
     * Seeded with an empty list so observers get a value before the first load.
     * distinctUntilChanged drops states that are equal to the previous one.
     */
    val mutableState = MutableLiveData<MyCoursesViewState>().apply { value = MyCoursesViewState(mutableListOf()) }
    val state = mutableState.distinctUntilChanged()

    val mutableEvents = SingleLiveEvent<StateBase>()
    val events3 = mutableEvents

    // Only reloads when the session holds an access token.
    fun refreshMyCourses() {
        val hasAccessToken = TextUtils2.hasText(session.getAccessToken())
        // Both requests start together and finish in any order. One failing does not stop the
        // other.
        invokeIf({
            fetchUserCertificates()
            fetchMyCoursesInitial()
        }, hasAccessToken)
    }

    private fun observerBinder() = object : BaseObserver<MyCourseResults>() {
        override fun onSuccess(t: MyCourseResults) {
            // An unsuccessful result leaves the previous list in place and reports nothing to the
            // UI.
            if (t.success) {
                mutableState.value = MyCoursesViewState(myCoursesRowMapper.processMyCoursesPage(t));
                fetchCoursesUnitsCompleted()
            }
        }
        override fun onError(throwable: Throwable) {
            // Errors are only logged, so the state keeps its last value.
            CommonUtils.makeLog("ERROR MY COURSES",throwable.toString())
        }
    }

    /**
     * Always requests page INITIAL_VALUE (0). Each refresh adds another subscription to
     * disposables.
     */
    private fun fetchMyCoursesInitial() =
        disposables.add(getMyCourses.loadMyCoursesPage(INITIAL_VALUE).subscribeWith(observerBinder())
    )
    private fun observerCertificatesBinder() = object: BaseObserver<Certificates>(){
        // Certificates go to the repository, not into this view model's state.
        override fun onSuccess(t: Certificates) = getCoursesCertificates.store( certificates = t)
        override fun onError(e: Throwable) { CommonUtils.makeLog("ERROR CERTIFICATES GRAPHQL",e.toString())}
    }
    private  fun fetchUserCertificates() =
        disposables.add(getUser.getCertificates(observerCertificatesBinder()))

    /** What the course list reloads from: the signed-in user and the purchased courses' pages. */
    val dependencies: app.actions.MyCoursesDependencies
        get() = app.actions.MyCoursesDependencies(getMyCourses, getUser)

    fun onCourseSelected(courseId: Int) {
        val tracker = myCoursesTracking.tracker
        // Each selection sends two tracking events, one per destination.
        tracker.track(AnalyticsEvents, "my_courses_courses_purchased_selected")
        tracker.track(AppDestination, "appMyCourseCourseSelected")
        val courseRequestParam = courseId.toString()
        val courseNavigationOrigin = NavigationOriginMapper.toTrackingSource(NavigationOrigin.MY_COURSES)
        // Both handlers are empty, so the result is dropped. Errors are swallowed instead of
        // reaching RxJava's global error handler.
        disposables.add(
            commonCourseTracker.
                loadCourse(courseRequestParam, courseNavigationOrigin, null)
                .subscribe({ }, { })
        )
    }

    /** Where the purchased courses are loaded from, as the empty list's reload reads them. */
    val repository: CourseListDependencies get() = getMyCourses

    /** Shows the courses of [page]; an unsuccessful page leaves the list as it is. */
    fun showMyCourses(page: MyCourseResults) {
        if (page.success) {
            mutableState.value = MyCoursesViewState(myCoursesRowMapper.processMyCoursesPage(page))
            fetchCoursesUnitsCompleted()
        }
    }

    /**
     * Fills the shown courses' rows with their units (the purchased courses' completion data) and the units the
     * user completed.
     */
    private fun fetchCoursesUnitsCompleted() = disposables.add(getUser.getUser().flatMap { user ->
        val courses = getCoursesUnitsCompleted.coursesRepository as domain.CourseRepository
        courses.getCoursesPage(user.id!!.toInt()).zipWith(courses.getCompletedUnits(user.id)) { totals, completed -> totals as List<*> to completed }
    }.applySchedulers().subscribe({ (totals, completed) ->
        val units = totals.filterIsInstance<Course>().associate { it.id to it.courseUnitsCount }
        RenderableUpdates.updateRenderables({ it is MyCourseRow }, { row -> (row as MyCourseRow).copy(courseUnitsTotal = units[row.courseId],
            courseUnitsCompleted = completed.firstOrNull { it.courseId == row.courseId.toString() }?.completedUnits) }, mutableState)
    }, { CommonUtils.makeLog("ERROR MY COURSES UNITS", it.toString()) }))

    /** The one-off states of the list: StateIdle when there are no courses to show. */
    val actions: LiveData<StateBase> get() = mutableEvents

    /** The session: a login reloads the list, a logout empties it. */
    val updatesSource: SessionManager get() = session

    /** Loads the purchased courses and the certificates. */
    fun loadCourses() = refreshMyCourses()

    /** Loads the purchased courses and the certificates again (the retry of an error). */
    fun reload() = refreshMyCourses()

    /** Loads the courses again, under the name the empty-list callback calls. */
    fun refresh() = refreshMyCourses()

    /** A course row was clicked: the course with that id is opened. */
    fun selectItem(id: Long) = onCourseSelected(id.toInt())

    companion object {
        const val INITIAL_VALUE = 0
    }


    /** The screen's first-time state: reset once the screen has been shown and tracked. */
    val firstTime = MutableLiveData<Any>()

    /** The my courses tracking, under the name the screen tracking reads it by. */
    val analytics: EventTrackerWrapper get() = myCoursesTracking
}
