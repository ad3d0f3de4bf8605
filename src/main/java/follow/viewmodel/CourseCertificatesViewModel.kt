package follow.viewmodel

import app.content2.RenderableMerger
import app.content3.NavigationOrigin
import app.content3.Result
import app.courses6.CoursePurchaseDependencies
import download.certificate.CertificateDownloadViewModel
import app.following.state.ProfileCoursesViewState
import app.following.state.ReadyEvent
import app.following.state.UserHasAccessToCourseEvent
import app.following.state.UserHasNoAccessToCourseEvent
import app.certificates.ItemWrapper
import app.livedata.SingleLiveEvent
import app.storage4.PublicStore
import app.storage4.WifiOnlyStore
import tracking.toTrackingSource
import connectivity.NetworkMonitor
import app.tracking.CommonDownloadsTracking
import settings.SettingsTracker
import app.tracking10.LessonTracker
import app.tracking3.UserTypeTracker
import app.following.state.ParcelableStateBase
import app.download.certificate.usecase.DownloadCertificate
import app.download.certificate.usecase.GetCoursesCertificates
import app.course.mapping.orFalse
import rx.applySchedulers
import app.rx.mapToResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.course4.PageType
import app.download.events.DownloadEvent
import app.paging.Labeled
import livedata.SingleLiveEvent as EventLiveData

class CourseCertificatesViewModel internal constructor(
    private val completedTag: String,
    private val getCourses: CoursePurchaseDependencies,
    private val getCoursesCertificates: GetCoursesCertificates,
    private val tracker: UserTypeTracker,
    private val commonCourseTracker: LessonTracker,
    internal val commonDownloadsTracking: CommonDownloadsTracking,
    settingsTracker: SettingsTracker,
    downloadCertificate: DownloadCertificate,
    publicStorage: PublicStore,
    wifiDownload: WifiOnlyStore,
    networkChanges: NetworkMonitor
) : CertificateDownloadViewModel(
    wifiDownload,
    downloadCertificate,
    publicStorage,
    settingsTracker,
    networkChanges
) {
    var userSlug: String? = null
    var currentUsername: String? = null
    var isMyProfile: Boolean? = null
    private var certificates: List<ItemWrapper>

    private val mutableState = MutableLiveData<ProfileCoursesViewState>()
    private val mutableEvent = SingleLiveEvent<ParcelableStateBase>()
    val state: LiveData<ProfileCoursesViewState> = mutableState
    val event: SingleLiveEvent<ParcelableStateBase> = mutableEvent

    init {
        // Starts empty, so merging before any load succeeds uses no certificates.
        certificates = listOf()
    }

    /**
     * Nothing is loaded unless the flag is exactly true. Null and false both do nothing.
     */
    internal fun loadCertificates(getCertificates: Boolean?) {
        // Loads the certificates and merges them into the current courses state
        if (getCertificates == true) {
            disposables.add(
                getCoursesCertificates.repository.getCertificates()
                    .mapToResult()
                    .applySchedulers(getCoursesCertificates.schedulers)
                    .subscribe { result ->
                        when (result) {
                            is Result.Success<List<ItemWrapper>> -> {
                                certificates = result.value
                                // The merge runs only when a courses state already exists. If the
                                // state is still null, the list is kept in certificates but
                                // nothing is emitted until a state is set.
                                mutableState.run {
                                    this.value?.let {
                                        value = ProfileCoursesViewState(
                                            RenderableMerger.mergeCertificates(
                                                it.content,
                                                certificates,
                                                completedTag
                                            )
                                        )
                                    }
                                }
                            }
                            is Result.Failure -> {
                                // A failure with a null error emits nothing. Any non-null error
                                // emits ReadyEvent.
                                result.error?.let {
                                    mutableEvent.value = ReadyEvent
                                }
                            }
                        }
                    }
            )
        }
    }

    internal fun openCourse(courseId: Int, courseSlug: String, isEnrolled: Boolean) {
        if (!isEnrolled) {
            mutableEvent.value = UserHasNoAccessToCourseEvent(courseId)
        } else if (isEnrolled) {
            mutableEvent.value = UserHasAccessToCourseEvent(courseId)
        }

        // The own-profile check runs first, so on your own profile a course whose slug equals
        // currentUsername still counts as MY_PROFILE_MY_COURSES.
        val origin = if (isMyProfile.orFalse()) {
            NavigationOrigin.MY_PROFILE_MY_COURSES
        } else if (currentUsername == courseSlug) {
            NavigationOrigin.USER_PROFILE_COURSES_TEACHING
        } else {
            NavigationOrigin.USER_PROFILE_COURSES
        }

        // Track course click
        disposables.add(
            commonCourseTracker.loadCourse(
                courseId.toString(),
                origin.toTrackingSource(),
                null
            ).subscribe({ }, { })
        )
    }

    /** The courses request of the profile's courses tab. */
    val getUserCourses = GetUserCourses(getCourses.repository)
    val isLoading = MutableLiveData(false)
    /** The rows of the courses tab: the loaded courses with their certificates merged in. */
    val profileCourses: LiveData<List<Labeled>> = state.map { it.content }
    /** Each step of a certificate download, for the certificate sheet. */
    val certificate: EventLiveData<DownloadEvent> get() = events
    var sortOrder: Any? = null
    var userId: String? = null

    /** Drops the rows of an earlier view. */
    internal fun reset() {
        isLoading.value = false
        mutableState.value = ProfileCoursesViewState(listOf())
    }

    /** Starts following the certificate downloads for this view. */
    internal fun initialize() = watchCertificateState()

    internal fun onCoursesLoading() {
        isLoading.value = true
    }

    /** Certificates are loaded only on the user's own profile. */
    internal fun onCoursesLoaded(courses: List<Labeled>, myProfile: Boolean?) {
        isLoading.value = false
        loadCertificates(myProfile)
    }

    internal fun showCourses(courses: List<Labeled>) {
        mutableState.value =
            ProfileCoursesViewState(RenderableMerger.mergeCertificates(courses, certificates, completedTag))
    }

    /** On each return to the tab the certificates are read again (own profile only). */
    internal fun refresh(myProfile: Boolean?) = loadCertificates(myProfile)

    /** A course card was tapped: the course opens, or its purchase is offered. */
    internal fun trackEvent(courseId: Int, courseSlug: String?, isEnrolled: Boolean) =
        openCourse(courseId, courseSlug.orEmpty(), isEnrolled)

    /** The progress of a certificate download was tapped: its state is checked. */
    internal fun requestPlaybackPosition(downloadId: Long) = checkCertificate(downloadId)

    /**
     * Download was picked on the certificate sheet: the file is requested at once (the tab has no
     * permission or mobile-data prompt, and none is needed from Android 13), and its steps reach the sheet.
     */
    internal fun requestCertificateDownload(courseId: Int, categoryId: Int, certificateUrl: String) =
        downloadCertificate(courseId, categoryId, certificateUrl)

    internal fun trackCourseOptions(courseId: Int, categoryId: Int) =
        commonDownloadsTracking.trackCertificate(PageType.MY_PROFILE, courseId, categoryId)

    companion object {
        const val DEFAULT_STATE = 0
    }
}
