package app.courses.downloads

import androidx.lifecycle.LiveData
import connection.states.ConnectionState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.media.MediaItem
import consumers.ProgressSavedConsumer
import app.analytics3.VideoSettingsTracker
import analytics.AnalyticsEvents
import app.base.DisposableViewModel
import app.content3.Result
import app.course4.PageType
import app.course4.SettingType
import app.courses.mapping.CourseMapping
import app.course.mapping.invokeIf
import app.course.mapping.orFalse
import app.course.mappers.TimeProviderHolder
import app.course.mappers.VideoSettingMappers
import app.courses6.CourseLessons
import app.courses6.LessonLookupUseCase
import app.courses6.VideoProgressUseCase
import app.courses6.VisitedCoursesUseCase
import app.courses6.VisitedLessonUseCase
import app.courses.ui.DownloadedVideoItemsMapper
import app.courses.ui.ErrorAwareUseCase
import app.courses.ui.GetSelvoLia
import app.courses.ui.LessonDownloadMapper
import app.courses.ui.LessonDownloadProvider
import app.courses.ui.LessonDownloadUseCase
import app.courses.ui.LessonDownloadsForParamsMapper
import app.courses.ui.LessonDownloadsMapper
import app.courses.ui.LessonMerger
import app.courses.ui.LessonsWithDownloadsCombiner
import app.courses.ui.TrailingLessonsMapper
import app.courses.ui.VideoLessonFilter
import app.error.mapping.CastPlayerContract
import app.events4.CourseClosedEvent
import app.events4.CourseEventBase
import app.events.CourseLoadingState
import app.events4.EmptyState
import app.events4.Idle
import app.events4.LessonNewPlayState
import app.events4.LessonStateBase
import app.events.PremiumState
import app.events4.ProjectsSelectedState
import app.events4.SelvoLiaHeaderState
import app.events4.SelvoLiaInstanceHolder
import app.events4.SelvoLiaLoadLastLessonEvent
import app.events4.SelvoLiaStateBase
import app.events4.RefreshEvent
import app.events4.RefreshEventBase
import app.events4.ReloadEvent
import app.events.VideoEvent
import app.events4.VideoEventBase
import app.courses.mapping.VisitedLessonMapping
import app.lifecycle.SingleLiveEvent
import app.logging.Logger
import app.media.playback.MediaItemMapper
import app.rx.applyDefaultSchedulers
import rx.applySchedulers
import app.rx.asResult
import app.storage4.RatingStore
import app.sync.SyncData
import app.track.AudioTrack
import app.media.MediaItemAudio
import usecases.VideoUseCase
import coursedata.CourseData
import app.events4.LoadingState
import app.tracking9.TraceManager
import app.util.createPageInfo
import app.util.orZero
import app.util.supplier.UserPlusRepository
import connectivity.NetworkMonitor
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.Lesson
import org.dalririx.courses_core.domain.entities.VisitedLesson
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver

class SelvoLiaViewModel(
    private val getSelvoLia: GetSelvoLia,
    private val getUser: UserPlusRepository,
    private val getPurchasedLessons: LessonDownloadUseCase,
    private val getPurchasedLessonsForBasic: LessonDownloadProvider,
    private val openCourseForPlusHeaderMapper: TimeProviderHolder,
    internal val syncData: SyncData,
    private val courseToMediaItemMapper: MediaItemMapper,
    val getPercentageOfLessonConsumed: VideoProgressUseCase,
    private val proactiveRatingsTimer: RatingStore,
    private val checkDownloadedCourse: ErrorAwareUseCase,
    private val saveVisitedSelvoLia: VisitedCoursesUseCase,
    private val saveVisitedLesson: VisitedLessonUseCase,
    private val logger: Logger,
    val selvoLiaTracking: VideoSettingsTracker,
    private val performanceEventTracker: TraceManager,
    private val getCourseByLesson: CourseLessons,
    private val getLessonIdByVideo : LessonLookupUseCase,
    private val castDeviceManager: CastPlayerContract,
    networkChanges: NetworkMonitor
) : DisposableViewModel(networkChanges) {

    /**
     * DEFAULT_ID (0) means no lesson yet, so a first fetch for lesson 0 without retry matches it
     * and posts EmptyState.
     */
    private var currentVideoId = DEFAULT_ID
    var currentCourse: Course? = null

    private var isPlayingChild : Boolean = false

    private val courseLiveData = MutableLiveData<SelvoLiaStateBase>()

    /** The course screen's skeleton states (loading, loaded), which SelvoLiaActivity shows through ScreenEventObserver kind 2. */
    val mutableCourse = MutableLiveData<app.events4.SelvoLiaStateBase2>()
    private val lessonsLiveData = MutableLiveData<LessonStateBase>()
    private val isLoadingLiveData = MutableLiveData<Boolean>().apply { value = false }
    private val childCourseLiveData = MutableLiveData<SelvoLiaHeaderState>()
    private val premiumLiveData = MutableLiveData<PremiumState>().apply {
        value = Idle
    }
    private val communityTabLiveData = MutableLiveData<CourseEventBase>().apply {
        value = CourseClosedEvent
    }

    /**
     * One-shot events, kept apart from the state LiveData so they are not replayed as state.
     */
    val openCourseEvents = SingleLiveEvent<SelvoLiaLoadLastLessonEvent>()
    private val lessonEvents = SingleLiveEvent<VideoEventBase>()
    private val ratingEvents = SingleLiveEvent<SelvoLiaInstanceHolder>()
    private val tabEvents = SingleLiveEvent<RefreshEventBase>()
    internal val videoEvents = SingleLiveEvent<VideoEvent>()
    var pendingLessonId: Int = DEFAULT_ID
    var pendingCourseId: Int = DEFAULT_ID
    var pendingCategoryId: Int = DEFAULT_ID

    /**
     * Header, premium and tab streams drop repeated equal values, while lessonsView delivers every
     * assignment, so an identical lesson list is still redelivered.
     */
    val courseView: LiveData<SelvoLiaStateBase> = courseLiveData.distinctUntilChanged()
    val lessonsView: LiveData<LessonStateBase> = lessonsLiveData
    val loadingView: LiveData<Boolean> = isLoadingLiveData
    val childCourseView: LiveData<SelvoLiaHeaderState> = childCourseLiveData.distinctUntilChanged()
    val premiumView: LiveData<PremiumState> = premiumLiveData.distinctUntilChanged()
    val communityTabView: LiveData<CourseEventBase> = communityTabLiveData.distinctUntilChanged()

    val openCourseEventsView: SingleLiveEvent<SelvoLiaLoadLastLessonEvent> = openCourseEvents
    val lessonEventsView: SingleLiveEvent<VideoEventBase> = lessonEvents
    val ratingEventsView: SingleLiveEvent<SelvoLiaInstanceHolder> = ratingEvents
    val tabEventsView: SingleLiveEvent<RefreshEventBase> = tabEvents
    val videoEventsView: SingleLiveEvent<VideoEvent> = videoEvents

    /** The links the user clicked in the course's content, each handed on once. */
    val clickedLinks = SingleLiveEvent<String>()

    /** The user clicked the link [url] in the course's content. */
    fun onLinkClicked(url: String) {
        clickedLinks.value = url
    }

    companion object {
        private const val DEFAULT_ID = 0
    }

    fun postLessonsResult(
        result: Result<List<Lesson>>,
        shouldRetry: Boolean,
        asDownloadAll: Boolean,
        forceDownload: Boolean
    ) {
        isLoadingLiveData.value = false
        when (result) {
            is Result.Success -> {
                val resultLessons = result.value
                // contentType is the video item id, or 0 for a lesson without video; courseId is 0
                // until a course is set.
                val lessonsMediaItems = resultLessons.map { lesson: Lesson ->
                    courseToMediaItemMapper.createMediaItem(
                        contentType = lesson.videoItem?.id.orZero(),
                        title = lesson.title,
                        body = lesson.body,
                        trackMap = lesson.videoItem,
                        imageUrl = lesson.videoItem?.thumbnailUrl,
                        lessonId = lesson.id,
                        courseId = currentCourse?.id.orZero()
                    )
                }
                lessonsLiveData.value =
                    LessonNewPlayState(lessonsMediaItems, shouldRetry, asDownloadAll, forceDownload)
            }
            is Result.Failure -> {
                // A failure clears the list only before any course is set; with a course, the last
                // posted lessons stay on screen.
                invokeIf({ lessonsLiveData.value = EmptyState }, currentCourse == null)
            }
        }
    }

    fun fetchPurchasedLessons(
        courseId: Int,
        lessonId: Int?,
        retry: Boolean = false,
        asDownloadAll: Boolean = false,
        force: Boolean = false,
        downloadQuality: Double?,
        forcedLessonId: Int?,
    ) {
        // Only a retry shows the loading indicator; an ordinary fetch sets it to false.
        isLoadingLiveData.value = retry
        // lessonId must not be null. Reload when the lesson changed, on retry, or when casting has
        // started without a cast session being recorded; otherwise a repeat request for the
        // current lesson falls to the else branch.
        if (lessonId!! != currentVideoId || retry || (castDeviceManager.isPlaying() && !isPlayingChild)) {
            this.currentVideoId = lessonId

            val isPlayingChare = castDeviceManager.isPlaying()
            // Equivalent to (isPlayingChild || !retry) && casting. It is false whenever nothing is
            // casting, and a retry clears it unless it was already true; e.g. false, retry,
            // casting -> false.
            this.isPlayingChild = !(!this.isPlayingChild && retry || !isPlayingChare)

            // Basic courses take their lessons from one child course; other courses use their own
            // lessons.
            if (currentCourse?.isBasic == true) {
                val params = LessonDownloadProvider.DownloadParams(
                    course = currentCourse,
                    courseId = courseId,
                    lessonId = lessonId,
                    downloadQuality = downloadQuality,
                    atOffset = forcedLessonId,
                )
                val useCase = getPurchasedLessonsForBasic
                val course = params.course
                if (course != null) {
                    // The child search below uses this id only when no child contains lessonId,
                    // but downloads are always fetched for it.
                    val childCourseId = params.courseId
                    // Prefer the child course that contains the lesson, else the child course with the given id
                    val childCourse = params.lessonId?.let { lessonToFind ->
                        course.aldaRen?.firstOrNull { child ->
                            child.courseContent?.units
                                ?.flatMap { unit -> unit.lessons?.map { it.id } ?: emptyList() }
                                ?.any { it == lessonToFind } == true
                        }
                    } ?: course.aldaRen?.firstOrNull { it.id == childCourseId }
                    if (childCourse != null) {
                        val lessons = Single.just(childCourse)
                            .map(CourseMapping.courseLessons)
                            .map(VideoLessonFilter(useCase))
                            .map(LessonDownloadsForParamsMapper(useCase, params))
                        val downloads = useCase.repository.getCourseDownloads(childCourseId)
                            .map(LessonDownloadsMapper)
                        disposables.add(
                            Single.zip(lessons, downloads, LessonsWithDownloadsCombiner(useCase, params))
                                .applySchedulers(useCase.schedulers)
                                .asResult()
                                .subscribe({ result -> postLessonsResult(result, retry, asDownloadAll, force) }, Functions.ON_ERROR_MISSING)
                        )
                        // Returning here is what keeps a resolved child course from reaching the
                        // throw below.
                        return
                    }
                }
                // Reached when there is no course or no child course matches; the exception is
                // thrown on the calling thread.
                throw RuntimeException("getChildCourse :: Child course is null")
            } else {
                val params = LessonDownloadUseCase.Params(
                    course = currentCourse,
                    lessonId = lessonId,
                    forcedLessonId = forcedLessonId,
                    downloadQuality = downloadQuality,
                )
                val useCase = getPurchasedLessons
                val course = params.course
                val lessons = course?.let { CourseMapping.courseLessons(it) }
                val purchasedLessons = Single.just(lessons ?: emptyList())
                    .map(LessonDownloadMapper(useCase))
                    .map(TrailingLessonsMapper(useCase, params))
                // Without a course this asks for downloads of course 0, and the lesson list is
                // empty.
                val downloads = useCase.repository.getCourseDownloads(course?.id.orZero())
                    .map(DownloadedVideoItemsMapper)
                disposables.add(
                    Single.zip(purchasedLessons, downloads, LessonMerger(useCase, params))
                        .applySchedulers(useCase.schedulers)
                        .asResult()
                        .subscribe({ result -> postLessonsResult(result, retry, asDownloadAll, force) }, Functions.ON_ERROR_MISSING)
                )
            }
        } else if (!retry)
            // The else binds to the outer if, so this runs only for the same lesson, no retry and
            // no new casting; a retry of the same lesson posts nothing.
            lessonsLiveData.value = EmptyState
    }

    fun trackCourseTabClick(selectedTpe: Int, fromType: Int, fromUpdate: Boolean) {
        val currentState = communityTabLiveData
        val currentEventState = tabEvents

        // Only switches starting from tab 0 react: 1 opens community, 0 closes it, 2 selects
        // projects. The state guards stop repeated clicks from re-tracking or re-refreshing.
        if (selectedTpe == 1 && fromType == 0) {
            if (currentState.value !is CourseLoadingState) {
                currentState.value = CourseLoadingState(currentCourse)
                val courseId = currentCourse?.id
                val categoryId = currentCourse?.mainCategory
                // Tracking is skipped until both course id and category are known, but the tab
                // state and refresh still change.
                if (courseId != null && categoryId != null) {
                    selvoLiaTracking.analytics.track(
                        AnalyticsEvents.DEFAULT,
                        "course_tab_clicked",
                        "course_id" to courseId,
                        "category_id" to categoryId,
                        "tab_name" to "community",
                    )
                }
                currentEventState.setValue(RefreshEvent)
            }
            return
        }

        if (selectedTpe == 0 && fromType == 0) {
            if (currentState.value != CourseClosedEvent) {
                currentState.value = CourseClosedEvent
                currentEventState.setValue(ReloadEvent)
            }
            return
        }

        if (selectedTpe == 2 && fromType == 0) {
            if (currentState.value !is ProjectsSelectedState) {
                currentState.value = ProjectsSelectedState(fromUpdate)
                currentEventState.setValue(RefreshEvent)
            }
        }
    }

    fun saveLessonVisit(videoId: Int) {
        // Set before the lookup, so even a lesson in no known course becomes the current one.
        currentVideoId = videoId
        val params = CourseLessons.Params(
            course = currentCourse,
            lessonId = videoId
        )

        val course = params.course
        // The lesson belongs either to the course itself or to one of its child courses
        val courseWithLesson = when {
            course == null -> null
            CourseLessons.containsLesson(course, params.lessonId) -> course
            else -> course.aldaRen?.firstOrNull { CourseLessons.containsLesson(it, params.lessonId) }
        }
        val findCourse = if (courseWithLesson != null) {
            Single.just(courseWithLesson)
        } else {
            Single.error<Course>(Exception("invalid course or videoId"))
        }

        disposables.add(
            findCourse
                .applySchedulers(getCourseByLesson.schedulers)
                .asResult()
                .subscribe({ result ->
                    if (result is Result.Success) {
                        val visitedLesson: VisitedLesson =
                            VisitedLessonMapping.visitedLessonMapper(result.value.id, videoId)
                        // The save's outcome is ignored; the observer is added to disposables so
                        // it ends with the view model.
                        val saveVisit = Completable.fromSingle(saveVisitedLesson.repository.saveVisitedLesson(visitedLesson))
                            .applyDefaultSchedulers()
                        val observer = CallbackCompletableObserver({ }, { })
                        saveVisit.subscribe(observer)
                        disposables.add(observer)
                    } else if (result is Result.Failure) {
                        logger.log(message = "handleVisitedLesson::Failure ->${result.error.message}")
                    }
                }, Functions.ON_ERROR_MISSING)
        )
    }

    fun trackSubtitlesChanged(languageName: AudioTrack?, label: String) {
        // With no track and no course language, null == null makes this true and the course
        // language is reported.
        val isOriginalLanguage = languageName?.isOriginalAudio == true || currentCourse?.language ==
                languageName?.languageName

        val audioTrack = if (isOriginalLanguage) {
            currentCourse?.language
        } else {
            languageName?.languageName
        }

        // Label "0" sends a subtitles event with empty track and subtitle language; any other
        // label is parsed into a setting type.
        if (label == "0") {
            val pageInfoParams = createPageInfo(
                courseId = currentCourse?.id.orZero(),
                lessonId = currentVideoId,
                categoryId = currentCourse?.mainCategory.orZero(),
                audioTrack = currentCourse?.language.orEmpty(),
                selectedTrackLabel = "",
                wasDubbingSettingChanged = false,
                isOriginalTrackPlaying = currentCourse?.supportsDubbing.orFalse(),
                pageType = PageType.PURCHASED_COURSE,
                subtitleLanguage = ""
            )

            selvoLiaTracking.analytics.track(
                AnalyticsEvents.DEFAULT,
                "video_subtitles_changed",
                *VideoSettingsTracker.buildSettingsParams(pageInfoParams)
            )
        } else {
            val pageInfoParams = createPageInfo(
                courseId = currentCourse?.id.orZero(),
                lessonId = currentVideoId,
                categoryId = currentCourse?.mainCategory.orZero(),
                audioTrack = currentCourse?.language.orEmpty(),
                selectedTrackLabel = audioTrack.orEmpty(),
                wasDubbingSettingChanged = isOriginalLanguage,
                isOriginalTrackPlaying = currentCourse?.supportsDubbing.orFalse(),
                pageType = PageType.PURCHASED_COURSE,
                settingTypeSelected = VideoSettingMappers.settingParser(label)
            )
            // Only speed and quality changes are tracked here; dubbing, subtitles and unrecognised
            // labels send nothing.
            when(pageInfoParams.settingTypeSelected){
                SettingType.Dubbing, SettingType.Subtitles -> null
                SettingType.Speed -> "video_speed_changed"
                SettingType.Quality -> "video_quality_changed"
                else -> null
            }?.let { eventName ->
                selvoLiaTracking.analytics.track(
                    AnalyticsEvents.DEFAULT,
                    eventName,
                    *VideoSettingsTracker.buildSettingsParams(pageInfoParams)
                )
            }
        }
    }
    fun loadLessonIdByVideo(videoId: Int){
        disposables.add(
            getLessonIdByVideo.findLesson(
                params = LessonLookupUseCase.LookupParams(
                    course = currentCourse,
                    videoId = videoId
                )
            ).subscribe(
                {
                    // The looked-up value is parsed with toInt, so it must be a decimal integer; a
                    // failure leaves currentVideoId unchanged.
                    if (it is Result.Success) currentVideoId = it.value.toInt()
                }, Functions.ON_ERROR_MISSING)
        )
    }

    // The player's state, as SelvoLiaActivity and its listeners read and report it.

    /** The loaded course, null until one is set. */
    val course: Course? get() = currentCourse

    /** The id of the current lesson, DEFAULT_ID before one plays. */
    val videoId: Int get() = currentVideoId

    /** Whether the player reports that it plays. */
    val isPlaying = MutableLiveData<Boolean>()

    /** Set while the completed-lesson overlay shows, so an ending video repositions the list once. */
    var showingCompleteOverlay = false

    /** The last progress reported for the current video: position and duration in ms, and its lesson. */
    var progressPosition = 0
    var progressDuration = 0
    var progressVideoId = DEFAULT_ID

    /** The index of the playing item in the lesson list. */
    private val selectedVideoLiveData = MutableLiveData<Int>()
    val selectedVideo: LiveData<Int> = selectedVideoLiveData

    /** The quality index the player keeps for the current video, keyed by its duration. */
    private val videoQualityIndexes = HashMap<Int, Int>()
    private var videoQualityKey: Int? = null
    var videoQualityIndex = 0

    /** One-shot events of the course details, picture-in-picture and the video ended screen. */
    val courseEvents = SingleLiveEvent<Any>()
    val pictureInPictureEvent = SingleLiveEvent<Any>()
    val videoEndedScreenEvent = SingleLiveEvent<Any>()

    /** The course events that navigate, as the player screen's navigation handler follows them. */
    val navigationEvent: LiveData<Any> get() = courseEvents

    val tracker: VideoSettingsTracker get() = selvoLiaTracking
    val loadTimeTrace: TraceManager get() = performanceEventTracker
    val getSelvoLiaData: GetSelvoLia get() = getSelvoLia
    val saveProgressUseCase: VideoProgressUseCase get() = getPercentageOfLessonConsumed

    /** The lessons to play, the reload indicator and the tab state, as the player screen observes them. */
    val videoItems: LiveData<LessonStateBase> get() = lessonsView
    val loadingState: LiveData<Boolean> get() = loadingView
    val tabState: LiveData<CourseEventBase> get() = communityTabView

    /** The loaded course and the user's preference, as the player screen shows them. */
    private val courseDataLiveData = MutableLiveData<CourseData>()
    val courseData: LiveData<CourseData> = courseDataLiveData

    /** The course data started loading. */
    fun onCourseLoading() {
        courseLiveData.value = LoadingState
    }

    /** The course finished loading: the screen leaves its loading state. */
    fun onCourseLoaded() {
        courseLiveData.value = Idle
    }

    /**
     * Makes the loaded course the current one and loads its lessons from the most recently viewed
     * one, else from the first lesson with a video (of the first child course, for a basic course).
     */
    fun onCourseDataLoaded(data: CourseData) {
        val course = data.selvoLia.course
        currentCourse = course
        courseLiveData.value = Idle
        courseDataLiveData.value = data
        val firstLessonId = (if (course.isBasic == true) course.aldaRen?.firstOrNull() else course)
            ?.let { CourseMapping.courseLessons(it) }
            ?.firstOrNull { it.videoItem != null }?.id
        val lessonId = data.selvoLia.mostRecentViewedVideo.lessonId ?: firstLessonId ?: DEFAULT_ID
        fetchPurchasedLessons(course.id, lessonId, downloadQuality = null, forcedLessonId = null)
    }

    /** Finds the played item in the lessons last posted. */
    val videoUseCase = VideoUseCase { (lessonsLiveData.value as? LessonNewPlayState)?.mediaItem.orEmpty() }

    /**
     * Makes the item at [videoPosition] of the posted lessons the current one; a position outside
     * the list throws IllegalArgumentException, which the player's callbacks catch.
     */
    fun updateCurrentVideo(videoPosition: Int) {
        val items = (lessonsLiveData.value as? LessonNewPlayState)?.mediaItem.orEmpty()
        require(videoPosition in items.indices) { "No video at position $videoPosition" }
        currentVideoId = items[videoPosition].lessonId
        selectedVideoLiveData.value = videoPosition
    }

    /** Keeps the player's last reported progress for the current video, as onVideoEnded saves it. */
    fun updateVideoProgress(
        position: Int,
        duration: Int,
        ended: Boolean,
        fromAutoplay: Boolean,
        percentProgress: Double?,
        durationLeft: Int?
    ) {
        progressPosition = if (ended) duration else position
        progressDuration = duration
        progressVideoId = currentVideoId
        isPlaying.value = !ended
    }

    /** Restores the quality the current video was last watched in, the first one for a new video. */
    fun updateVideoQualityIndex(durationMs: Int) {
        videoQualityKey?.let { videoQualityIndexes[it] = videoQualityIndex }
        videoQualityKey = durationMs
        videoQualityIndex = videoQualityIndexes.getOrPut(durationMs) { 0 }
    }

    /** Selects the tab [selectedPage], as [changeCurrentPage] does. */
    fun selectTab(selectedPage: Int, fromPage: Int, fromUpdate: Boolean) = changeCurrentPage(selectedPage, fromPage, fromUpdate)

    /** Moves to a tab of the course, as a tab click does. */
    fun changeCurrentPage(selectedPage: Int, fromPage: Int, fromUpdate: Boolean) =
        trackCourseTabClick(selectedPage, fromPage, fromUpdate)

    /**
     * Tracks the audio settings: opened when [actionId] is null, else the audio chosen. The audio
     * counts as original when flagged so or in the course's language.
     */
    fun trackAudioSettingChanged(enabledAudio: MediaItemAudio?, actionId: String?) {
        val isOriginalAudio = enabledAudio?.isOriginal == true || currentCourse?.language == enabledAudio?.language
        val pageInfoParams = createPageInfo(
            courseId = currentCourse?.id.orZero(),
            lessonId = currentVideoId,
            categoryId = currentCourse?.mainCategory.orZero(),
            audioTrack = currentCourse?.language.orEmpty(),
            selectedTrackLabel = (if (isOriginalAudio) currentCourse?.language else enabledAudio?.language).orEmpty(),
            wasDubbingSettingChanged = isOriginalAudio,
            isOriginalTrackPlaying = currentCourse?.supportsDubbing.orFalse(),
            pageType = PageType.PURCHASED_COURSE,
            settingTypeSelected = SettingType.Dubbing,
            subtitleLanguage = actionId
        )
        selvoLiaTracking.analytics.track(
            AnalyticsEvents.DEFAULT,
            if (actionId == null) "video_audio_settings_opened" else "video_audio_changed",
            *VideoSettingsTracker.buildSettingsParams(pageInfoParams)
        )
    }

    /** The lessons of the queue, in order, as last posted; empty before any. */
    fun playlist(): List<MediaItem> = (lessonsLiveData.value as? LessonNewPlayState)?.mediaItem.orEmpty()

    /** Where the course player's track addresses are delivered: the course data's main thread. */
    val trackUrlProcessor: GetSelvoLia get() = getSelvoLia

    /** Loads the signed-in user's name (empty when signed out) before the progress is saved remotely. */
    val courseAccessUseCase: UserPlusRepository get() = getUser

    /** The progress the player reported last while not playing: video id, minutes and seconds. */
    private val progressStateLiveData = MutableLiveData<SyncData.SyncProgress>()
    val progressState: LiveData<SyncData.SyncProgress> = progressStateLiveData

    /** The lessons of the queue as each posting brings them. */
    val mediaItems: LiveData<List<MediaItem>> = lessonsLiveData.map { (it as? LessonNewPlayState)?.mediaItem.orEmpty() }

    /** Whether every lesson of the queue plays from a file on the device. */
    val downloadState: LiveData<Boolean> = mediaItems.map { items ->
        items.isNotEmpty() && items.all { it.url.startsWith("file:") || it.url.startsWith("/") }
    }

    /** The errors to show, each a string resource, delivered once. */
    private val errorStateLiveData = SingleLiveEvent<Int>()
    val errorState: LiveData<Int> = errorStateLiveData

    /** The player's progress moved on video [videoId]: the course screens follow it. */
    fun onProgressChanged(videoId: Int, minutes: Int, seconds: Int) {
        progressStateLiveData.value = SyncData.SyncProgress(videoId, minutes, seconds)
        syncData.sync(SyncData.SyncProgress(minutes, seconds, videoId))
    }

    /**
     * Video [videoId] ended at [minutes] and [seconds]: the lesson counts for the rating prompt as
     * watched to its end, and its saved progress is read and the lessons show it.
     */
    fun saveEndedProgress(videoId: Int, minutes: Int, seconds: Int) {
        val course = currentCourse ?: return
        proactiveRatingsTimer.update(100)
        val params = VideoProgressUseCase.Params(course.id, videoId, minutes, seconds, course.isBasic == true)
        disposables.add(
            getPercentageOfLessonConsumed.getProgress(params).applySchedulers()
                .subscribe(ProgressSavedConsumer(this, 16), { onProgressSaveFailed(it) })
        )
    }

    /** The server saved [seconds] of [durationSeconds] of video [videoItemId]; nothing is left to sync. */
    fun onProgressSaved(videoItemId: Int, seconds: Int, durationSeconds: Int) =
        logger.log(message = "saveProgress::Success -> $videoItemId: $seconds of $durationSeconds s")

    /** Saving the progress failed: it is logged and a connection error shows. */
    fun onProgressSaveFailed(error: Throwable) {
        logger.log(message = "saveProgress::Failure -> ${error.message}")
        errorStateLiveData.value = org.dalririx.R.string.connection_error
    }

    /** The connection state the course's playback is gated on; Unknown until one is reported. */
    val selectedCourse: LiveData<ConnectionState> get() = networkStateLiveData

    /** The logger, under the name the progress callbacks use. */
    val loggerHandler: Logger get() = logger

    /** The tag the screen's log lines are written under. */
    val tag: String get() = SelvoLiaViewModel::class.java.simpleName
    val logTag: String get() = tag

    /**
     * Fetches the lessons again after the progress of lesson [decoratorId] was saved (the progress
     * callback): a full refresh reloads as a retry does. The reported [currentPercentage] and
     * [currentProgress] are already stored with the lesson, so the fetch reads them back.
     */
    fun fetchPurchasedLessons(
        courseId: Int,
        decoratorId: Int?,
        isSuccessfullyCompleted: Boolean,
        isFullRefresh: Boolean,
        currentPercentage: Double?,
        currentProgress: Int?,
    ) = fetchPurchasedLessons(
        courseId = courseId,
        lessonId = decoratorId,
        retry = isFullRefresh,
        downloadQuality = null,
        forcedLessonId = null,
    )
}
