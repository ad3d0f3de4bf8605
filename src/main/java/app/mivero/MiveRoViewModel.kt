/*
 * Builds and holds the state of a course landing page. `loadCourse` merges seven reactive sources
 * (user, stored course, summary, details, alsalor list, related courses and an optional bundle)
 * into one landing. Each success fans that landing out into several LiveData streams: header data,
 * purchase bar, sections and navigation. Scroll callbacks then rewrite the header and sticky-bar
 * parts of that state from the stored `currentCourse`. Plus-status changes, user changes and
 * purchase results all reload the shown course through the same `loadCourse` path, and one-shot
 * actions and events are posted through `SingleLiveEvent`s.
 */
package app.mivero

import io.reactivex.rxjava3.core.Observable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analyticstargets.EventsTarget
import app.action.CourseBaseState
import app.action.CoursePurchaseButtonState
import app.action.GoToSelvoLia
import app.action.LandingAction
import app.action.LandingDataState
import app.action.LandingEvent
import app.action.LandingState
import app.action.PurchaseHidden
import app.action.ViewMode
import app.action.ViewState
import app.analytics.AppAnalyticsDestination
import app.analytics.MainAnalyticsDestination
import app.mivero.usecase.CallbackDispatcher
import app.course4.LandingCourseParams
import app.compose.courseTypeOf
import app.content3.NavigationOrigin
import app.content3.Result
import app.course.mapping.orFalse
import app.mivero.mapper.toLandingDataState
import app.mivero.mapper.toLandingState
import app.mivero.usecase.MiveRoContext
import app.mivero.usecase.MiveRoInteractor
import app.mivero.usecase.CourseOptionalConverter
import app.mivero.usecase.CourseOptionalMapper
import app.mivero.usecase.CourseOptionalWrapper
import app.mivero.usecase.LandingComposableMapper
import app.mivero.usecase.LandingStateFilter
import app.mivero.usecase.ListOptionalWrapper
import app.mivero.usecase.OptionalListMapper
import app.mivero.usecase.RecommendedBriraVioLoader
import app.mivero.usecase.TopFiveListMapper
import app.mivero.usecase.TopTenListMapper
import app.mivero.usecase.UserLandingCombiner
import app.mivero.usecase.UserLandingOptionalMapper
import app.mivero.usecase.PackUseCaseDependencies
import course.filters.hasStarted
import app.courses.mapper.CourseProductMapper
import app.courses6.CourseVisitSyncUseCase
import app.courses6.CoursesListUseCase
import app.credits.tracking.CreditRedemptionTracker
import app.domain.usecase.ItemLoader
import app.errors.StorageException
import app.locale.LocaleProvider
import app.logging2.Logger
import app.media.playback.MediaItemMapper
import rx.applySchedulers
import app.rx.toResult
import session.auth.SessionManager
import app.theme.badges.BadgeStyles
import time.TimeProvider
import app.tracking.LandingCourseTracker
import app.tracking.ext.toPriceValue
import tracking.toTrackingSource
import app.tracking10.LessonTracker
import app.tracking9.TraceManager
import app.ui.handlers.BaseViewModel
import app.user.PlusStatusMapper
import app.util.SingleLiveEvent
import app.util.orZero
import app.util3.RelativeDateFormatter
import java.util.Optional
import lessonmappers.NextLessonsRepository
import lessonmappers.NextLessonsSource
import org.dalririx.courses_core.domain.entities.Lesson
import landingstates.HeaderColors
import tracking.PurchaseResult
import org.dalririx.courses_core.domain.entities.Course
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.functions.Functions
import app.action.GoToAlsalorBundlePurchaseDialog
import app.course.handlers.CourseAccessCombiner
import app.course.model.FullBriraVio
import app.mivero.usecase.PackSwitchFunction
import app.purchase.PurchaseInfo

/**
 * The constructor subscribes to two streams right away (see `init`), and their subscriptions are
 * owned by `disposables` from `BaseViewModel`.
 */
class MiveRoViewModel(
    private val getMiveRo: MiveRoInteractor,
    private val savePurchasedCourses: CoursesListUseCase,
    val miveRoTracking: LandingCourseTracker,
    private val commonCourseTracker: LessonTracker,
    private val performanceEventTracker: TraceManager,
    private val saveVisitedCourse: CourseVisitSyncUseCase,
    private val logger: Logger,
    private val dateUtils: RelativeDateFormatter,
    private val locale: LocaleProvider,
    private val timeProvider: TimeProvider,
    private val plusTracking: CreditRedemptionTracker,
    private val courseToCreditRedemptionParamsMapper: CourseProductMapper,
    private val courseToMediaItemMapper: MediaItemMapper,
    private val tagGenerator: BadgeStyles,
    private val getAlsalorBundleBriraVio: PackUseCaseDependencies,
    session: SessionManager,
    syncEventChanges: ItemLoader
) : BaseViewModel() {

    /**
     * The header's data: course, view mode and scroll offset. Each update rebuilds it from the
     * previous value through `toLandingDataState`.
     */
    private val mutableLandingState = MutableLiveData<LandingDataState>()
    val landingState: LiveData<LandingDataState> = mutableLandingState

    /**
     * The purchase and sticky-bar state, rebuilt the same way from its previous value with
     * `toLandingState`.
     */
    private val mutablePurchaseState = MutableLiveData<LandingState>()
    val purchaseState: LiveData<LandingState> = mutablePurchaseState

    /**
     * Stays null until the first `loadCourse` subscription, which sets it to `IdleViewState`. Each
     * successful load sets it to a `SuccessViewState`.
     */
    private val mutableSections = MutableLiveData<ViewState>()
    val sections: LiveData<ViewState> = mutableSections

    private val mutableNavigation = MutableLiveData<CoursePurchaseButtonState>()
    val navigation: LiveData<CoursePurchaseButtonState> = mutableNavigation

    /**
     * One-shot actions for the purchase area. `purchaseInfo` and `dialogEvent` expose this same
     * object.
     */
    private val mutableActions = SingleLiveEvent<LandingAction>()
    val actions = mutableActions

    val mutableEvents = SingleLiveEvent<LandingEvent>()
    val events = mutableEvents

    /**
     * Stays empty until a load succeeds. It is then passed into page-view tracking and the success
     * view state.
     */
    private var userId = ""

    /**
     * Holds the course of the last successful load, with its teacher replaced by the first listed
     * teacher. Scroll updates and `checkCourseAccess` read it, and both reloads in `init` use its
     * id.
     */
    var currentCourse: Course? = null

    /**
     * Set from outside. While true, `updateStickyBarVisibility` leaves the purchase state alone;
     * `resetStickyBar` still hides the bar.
     */
    var isScrollLocked = false

    private var isSubscribed: Boolean = false

    init {
        // Each message on this channel reloads the shown course, so prices and Plus access follow
        // the subscription. Before the first successful load `currentCourse` is null and nothing
        // happens, even if a load was asked for and failed.
        val syncCreditInfoDisposable = syncEventChanges.observe("PLUS_SUBSCRIPTION_CHANGES_CHANNEL")
            .subscribe(
                {
                    currentCourse?.let { loadCourse(it.id) }
                },
                {
                    // An error in the channel is only logged with its stack trace.
                    logger.log(
                        "MiveRoViewModel :: PLUS_SUBSCRIPTION_CHANGES_CHANNEL",
                        it.stackTraceToString()
                    )
                }
            )
        disposables.add(syncCreditInfoDisposable)

        // An error in the user-change stream is turned into a single `false` item, which still
        // triggers a reload, and then the stream completes.
        val refreshLandingPageOnUserChanged = session.observeUserChanges()
            .onErrorReturnItem(false)
            .subscribe(
                {
                    currentCourse?.let { loadCourse(it.id) }
                },
                Functions.ON_ERROR_MISSING
            )
        disposables.add(refreshLandingPageOnUserChanged)
    }

    /** The course last asked for by [loadCourse], which [retry] loads again. */
    private var lastCourseId: Int? = null

    /** Loads the last asked-for course again, after a failed load; nothing before the first load. */
    fun retry() {
        lastCourseId?.let { loadCourse(it) }
    }

    /** The course the landing loaded last ([loadCourse]); 0 before any. */
    fun selectedCourseId(): Int = lastCourseId ?: 0

    /**
     * `lastCourseId` is stored before anything is subscribed, so `retry` repeats even a load that
     * fails at once. Every call builds a fresh pipeline and adds its subscription to
     * `disposables`.
     */
    fun loadCourse(id: Int) {
        lastCourseId = id
        val interactor = getMiveRo
        val userUseCase = interactor.userUseCase

        // The three user reads run in parallel and are zipped once all succeed. A failing
        // Plus-status read counts as `false`, while a failure of `getUser` or `getUserDetails`
        // fails the whole `user` source. `startWithItem` emits an empty `Optional` first.
        val user = Single.zip(
            userUseCase.getUser(false),
            userUseCase.getPlusStatus().map(PlusStatusMapper).onErrorReturnItem(false),
            userUseCase.getUserDetails(),
            UserLandingCombiner
        )
            .map(UserLandingOptionalMapper)
            .toObservable()
            .startWithItem(Optional.empty())

        val landingRepository = interactor.landingRepository

        // Unlike the network sources below, an error from the stored course is not replaced here.
        val local = landingRepository.getCourse(id)
            .map(CourseOptionalMapper)
            .toObservable()
            .startWithItem(Optional.empty())

        val summaryNetwork = landingRepository.getCourseSummary(id)
            .toObservable()

        // The leading empty `Optional` lets `combineLatestArray` emit before the network answers.
        // A failed summary also becomes empty, so "not loaded yet" and "failed" look the same
        // downstream.
        val summary = summaryNetwork.map(CourseOptionalWrapper)
            .onErrorReturnItem(Optional.empty())
            .startWithItem(Optional.empty())

        val courseNetwork = landingRepository.getCourseDetails(id)
            .toObservable()

        // Course details follow the same rule as the summary: failure and "still loading" both
        // appear as `Optional.empty()`.
        val courseDetails = courseNetwork.map(CourseOptionalConverter)
            .onErrorReturnItem(Optional.empty())
            .startWithItem(Optional.empty())

        // The alsalor list goes through TopFiveListMapper and related courses through
        // TopTenListMapper before they are combined.
        val alsalorNetwork = landingRepository.getTelvoNia(id)
            .map(TopFiveListMapper)
            .toObservable()

        // Here a failure becomes `Optional.of(emptyList())`, not empty. That keeps "failed,
        // nothing to show" apart from the initial "not loaded" `Optional.empty()`.
        val alsalor = alsalorNetwork.map(ListOptionalWrapper)
            .onErrorReturnItem(Optional.of(emptyList()))
            .startWithItem(Optional.empty())

        val relatedNetwork = landingRepository.getRelatedCourses(id)
            .map(TopTenListMapper)
            .toObservable()

        // Related courses keep the same difference between an empty `Optional` and an `Optional`
        // holding an empty list.
        val relatedCourses = relatedNetwork.map(OptionalListMapper)
            .onErrorReturnItem(Optional.of(emptyList()))
            .startWithItem(Optional.empty())

        // The remote flag is read once per `loadCourse`. When it is off, the bundle source emits a
        // single empty `Optional` and completes.
        val bundle =
            if (!interactor.remoteConfig.getBoolean("landing_pack_enabled")) {
                Observable.just(Optional.empty<Any>())
            } else {
                // The Plus status, with `false` on error, decides which recommended bundle
                // `RecommendedBriraVioLoader` looks up. Any error in that lookup becomes an empty
                // `Optional`.
                userUseCase.getPlusStatus().map(PlusStatusMapper).onErrorReturnItem(false)
                    .toObservable()
                    .flatMap(RecommendedBriraVioLoader(interactor, id))
                    .onErrorReturnItem(Optional.empty())
                    .startWithItem(Optional.empty())
            }

        val strategy = MiveRoContext(interactor)

        // Because every source starts with an item, the first combination arrives at once and is
        // built from the start items of all seven sources. After that, each new item from any
        // source produces a new combination. `strategy` receives the sources' latest values in the
        // order of this array.
        val zippedState = Observable.combineLatestArray(
            arrayOf<ObservableSource<*>>(
                user,
                local,
                summary,
                courseDetails,
                alsalor,
                relatedCourses,
                bundle
            ),
            Functions.toFunction(strategy),
            Flowable.bufferSize()
        )

        // Combinations that `LandingStateFilter` rejects never reach the mapper or the UI.
        val filteredState = zippedState.filter(LandingStateFilter(interactor))

        // `distinctUntilChanged` drops a mapped landing equal to the previous one, so unchanged
        // refreshes do not repost state. The results then arrive wrapped in `Result`.
        val combinedState = filteredState.map(LandingComposableMapper(interactor))
            .distinctUntilChanged()
            .toResult()
            .applySchedulers(interactor.schedulerProvider)

        val courseDisposable = combinedState.doOnSubscribe(
            {
                // The placeholder states are set only when both are still null. A reload after a
                // first success keeps showing the old landing instead of flashing an empty one.
                if (mutablePurchaseState.value == null && sections.value == null) {
                    mutablePurchaseState.value = LandingState.Empty
                    mutableSections.value = ViewState.IdleViewState
                }
            },
        )
            .subscribe(
                {
                    when (it) {
                        is Result.Success -> {
                            val landing = it.value
                            val userLanding = landing.userLanding
                            val landingCourse = landing.course
                            // Example: with `teachers` = [A, B] and `teacher` = C, the shown
                            // teacher is A. With `teachers` null or empty, it is C.
                            val actualInstructor =
                                landingCourse.teachers?.firstOrNull() ?: landingCourse.teacher
                            val localCourse = landingCourse.copy(teacher = actualInstructor)
                            userId = userLanding.userId
                            isSubscribed = userLanding.isSubscribed
                            currentCourse = localCourse

                            if (landing.trackPageView) {
                                trackCoursePageView(localCourse, userId)
                            }

                            // The header state is derived from its previous value. On the first
                            // success that previous value is null.
                            mutableLandingState.value = mutableLandingState.value
                                .toLandingDataState(
                                    actualCourse = localCourse,
                                    alsalor = landing.bundleBriraVio
                                )

                            mutablePurchaseState.value = purchaseState.value
                                .toLandingState(
                                    dateUtils = dateUtils,
                                    locale = locale,
                                    course = localCourse,
                                    show = null,
                                    timeProvider = timeProvider,
                                    purchaseStatus = tagGenerator
                                )

                            // The cast is null before any success, or when sections hold another
                            // state. In that case a new media item is built below.
                            val previousSections = mutableSections.value as? ViewState.SuccessViewState
                            val recommendedCourses = landing.recommendedCourses
                            val telvoNia = landing.telvoNia
                            val bundleBriraVio = landing.bundleBriraVio

                            // Keep the already built media item when the landing is refreshed
                            val successState = previousSections?.let { previous ->
                                ViewState.SuccessViewState(
                                    localCourse,
                                    recommendedCourses,
                                    telvoNia,
                                    previous.mediaItem,
                                    bundleBriraVio,
                                    userId,
                                    isSubscribed
                                )
                            } ?: ViewState.SuccessViewState(
                                localCourse,
                                recommendedCourses,
                                telvoNia,
                                courseToMediaItemMapper.map(
                                    localCourse.id,
                                    localCourse.title ?: "",
                                    localCourse.courseDescription?.shortDescription ?: "",
                                    localCourse.videoItem,
                                    localCourse.cover ?: "",
                                    0,
                                    localCourse.id
                                ),
                                bundleBriraVio,
                                userId,
                                isSubscribed
                            )

                            mutableSections.value = successState

                            // Each success resets the purchase button to the default view mode for
                            // the freshly loaded course.
                            mutableNavigation.value = CoursePurchaseButtonState(
                                localCourse,
                                ViewMode.DefaultMode
                            )
                        }
                        is Result.Failure -> {
                            // Storage errors are passed over silently. Any other failure invokes a
                            // `CallbackDispatcher` built with this view model.
                            val onError = CallbackDispatcher(this, 5)
                            if (it.error !is StorageException) {
                                onError.invoke()
                            }
                        }
                    }
                },
                Functions.ON_ERROR_MISSING
            )
        disposables.add(courseDisposable)
    }

    private fun trackCoursePageView(
        course: Course,
        userId: String
    ) {
        val categoryId = course.mainCategory
        // A null area list gives no ids. Each area id goes through `orZero`.
        val areaIds = course.area?.map { it.id.orZero() } ?: listOf()
        val courseId = course.id
        val audioLanguage = course.language ?: ""
        // Both prices come from the USA tiers: the real tier gives the original price and the
        // in-app tier the sale price.
        val originalPrice = course.realTierUSA?.retailPrice.toPriceValue()
        val salePrice = course.tierInAppUSA?.retailPrice.toPriceValue()
        val courseType = courseTypeOf(
            course.isBasic.orFalse(),
            course.isSpecialization.orFalse(),
            course.isGuidedProject.orFalse()
        )
        val landingCourseParams = LandingCourseParams(
            categoryId = categoryId,
            areaIds = areaIds,
            courseId = courseId,
            audioLanguage = audioLanguage,
            originalPrice = originalPrice,
            salePrice = salePrice,
            courseType = courseType,
            supportsDubbing = course.supportsDubbing,
            userId = userId
        )
        val eventTracker = miveRoTracking.eventTracker
        // This main-destination event takes its parameters from `toEventParams`.
        eventTracker.track(
            MainAnalyticsDestination,
            "course_page_viewed",
            *LandingCourseTracker.toEventParams(landingCourseParams)
        )
        // This app-destination event lists its fields by hand and leaves out `supportsDubbing` and
        // `userId`.
        eventTracker.track(
            AppAnalyticsDestination,
            "appCoursePageViewed",
            "category_id" to landingCourseParams.categoryId,
            "area_ids" to landingCourseParams.areaIds,
            "course_id" to landingCourseParams.courseId,
            "audio_language" to landingCourseParams.audioLanguage,
            "sale_price" to landingCourseParams.salePrice,
            "original_price" to landingCourseParams.originalPrice,
            "course_type" to landingCourseParams.courseType
        )
    }

    /**
     * Does nothing before a course is loaded. A started course posts `GoToSelvoLia` with the
     * parsed id; a non-numeric id gives null from `toIntOrNull` before `orZero`. A course not
     * started yet posts `PurchaseHidden`.
     */
    fun checkCourseAccess(courseId: String) {
        currentCourse?.let { course ->
            if (course.hasStarted(timeProvider)) {
                mutableActions.value = GoToSelvoLia(
                    courseId.toIntOrNull().orZero()
                )
            } else {
                mutableActions.value =
                    PurchaseHidden
            }
        }
    }

    /**
     * `value` is the scroll share. Only the black view mode fades its header; every other mode is
     * left unchanged.
     */
    fun updateHeaderAlpha(value: Float) {
        val viewMode = mutableLandingState.value?.viewMode

        if (viewMode is ViewMode.BlackMode) {
            val alphaRange = 0.96f

            // The header only fades in over the last part of the scroll range
            val alpha = when {
                // Values from 0 up to 0.96 keep the header transparent, and so do negative values,
                // through the else branch.
                value in 0.0f..alphaRange -> 0f
                // The last 4% of the range maps linearly onto 0..1. Example: 0.98 gives 0.02 /
                // 0.04 = 0.5 and 0.97 gives 0.25; 1.2 would give 6, which is clamped to 1.
                value > alphaRange ->
                    ((value - alphaRange) / (1 - alphaRange)).let {
                        if (it > 1f) 1f else it
                    }
                else -> 0f
            }
            // The status bar stays light while alpha is under 0.5. At exactly 0.5 (value 0.98) it
            // switches to dark icons.
            val state = mutableLandingState.value
                .toLandingDataState(
                    actualCourse = currentCourse,
                    viewMode = (mutableLandingState.value?.viewMode as ViewMode.BlackMode)
                        .copy(colorChangeProgress = alpha, isLightStatusBar = alpha < 0.5f)
                )

            if (state != null) {
                mutableLandingState.value = state!!
            }
        }
    }

    /**
     * Records the raw scroll offset in the header state, whatever the view mode.
     */
    fun updateScrollOffset(verticalScroll: Float) {
        val state = mutableLandingState.value
            .toLandingDataState(
                actualCourse = currentCourse,
                verticalScrollOffset = verticalScroll
            )

        if (state != null) {
            mutableLandingState.value = state!!
        }
    }

    /**
     * The sticky bar shows while `verticalScroll` is under 1 and hides once it reaches 1.
     */
    fun updateStickyBarVisibility(verticalScroll: Float) {
        if (!isScrollLocked) {
            val state = purchaseState.value
                .toLandingState(
                    dateUtils = dateUtils,
                    locale = locale,
                    course = currentCourse,
                    show = verticalScroll < 1.0f,
                    timeProvider = timeProvider,
                    purchaseStatus = tagGenerator
                )

            if (state != null) {
                mutablePurchaseState.value = state!!
            }
        }
    }

    /**
     * Hides the sticky bar even while scrolling is locked, since it does not check
     * `isScrollLocked`.
     */
    fun resetStickyBar() {
        mutablePurchaseState.value = purchaseState.value
            .toLandingState(
                dateUtils = dateUtils,
                locale = locale,
                course = currentCourse,
                show = false,
                timeProvider = timeProvider,
                purchaseStatus = tagGenerator
            )
    }

    /** The user asked to open the course: the player opens once it has started, else the payment button hides. */
    fun onAccessCourse(courseId: String) = checkCourseAccess(courseId)

    /** The course is opened from [origin]: the visit is tracked. */
    fun accessCourse(courseId: Int, origin: NavigationOrigin) = trackCourseView(courseId, origin)

    /**
     * Both results of the tracking call are ignored, so a failed visit report changes nothing
     * here.
     */
    fun trackCourseView(courseId: Int, origin: NavigationOrigin) {
        val trackingDisposable = commonCourseTracker.trackCourseVisited(
            courseId.toString(),
            origin.toTrackingSource(),
            null
        ).subscribe({}, {})
        disposables.add(trackingDisposable)
    }

    // The course landing activity's names for the parts and states above.

    val tracker: LandingCourseTracker get() = miveRoTracking

    val performanceTracer: TraceManager get() = performanceEventTracker

    val creditsTracker: CreditRedemptionTracker get() = plusTracking

    val creditRedemptionMapper: CourseProductMapper get() = courseToCreditRedemptionParamsMapper

    /** The shown course, or null before the first load. */
    val course: Course? get() = currentCourse

    /** Whether the landing's trailer is paused, as the player last reported. */
    var isTrailerPaused = false

    /**
     * `onHeaderScrolled` sets this, and only when the colours change.
     */
    private val mutableHeaderState = MutableLiveData<HeaderColors>()
    val headerState: LiveData<HeaderColors> = mutableHeaderState

    /** The loaded sections, whose media item the landing's player plays. */
    val playerState: LiveData<ViewState> get() = sections

    /** Requests to close the landing, each delivered once: the landing's one-shot events. */
    val navigationAction: SingleLiveEvent<CourseBaseState> get() = mutableEvents
    /**
     * The same object as `mutableEvents`, typed for the landing activity.
     */
    val landingEvent: LiveData<CourseBaseState> get() = navigationAction

    /** What the purchase area does next (open the course, hide the purchase, ...). */
    val dialogEvent: LiveData<LandingAction> get() = actions

    /**
     * The title and formatted price of the course, as the purchase's support request asks for them:
     * posted as the landing's dialog event, which opens the purchase help form.
     */
    val purchaseInfo get() = mutableActions

    /** Drops the purchase details the purchase dialog last asked for, as the landing leaves it. */
    fun clearPurchaseDialog() {
        // `purchaseInfo` is the same object as `actions` and `dialogEvent`, so this sets null on
        // what those observers see.
        purchaseInfo.value = null
    }

    /** The access token of the purchase just made, kept for the work its success starts. */
    var purchaseToken: String? = null
        private set

    /**
     * [progress] is the share of the header hidden under the toolbar (0..1): the header fades, the
     * sticky bar follows, and a fully hidden header takes its secondary colours.
     */
    fun onHeaderScrolled(progress: Float) {
        // Both updates get the same progress, so the header fade and the sticky bar stay in step.
        updateHeaderAlpha(progress)
        updateStickyBarVisibility(progress)
        // Only a fully hidden header (progress 1 or more) takes the secondary colours. Example:
        // 0.99 keeps the primary ones.
        val colors = if (progress >= 1f) HeaderColors.Secondary else HeaderColors.Primary
        if (mutableHeaderState.value != colors) mutableHeaderState.value = colors
    }

    /** Sets how far the header is hidden ([progress], 0..1), as a scroll of the landing does. */
    fun setProgress(progress: Float) = onHeaderScrolled(progress)

    /**
     * Stores the token through the private setter; nothing else here reads it.
     */
    fun onTokenReceived(accessToken: String) {
        purchaseToken = accessToken
    }

    /**
     * Tracks the purchase's [result] for [courseId] and loads the landing again, now bought, then
     * sends the user on to the course when it has started.
     */
    fun onPurchaseSuccessfulLanding(courseId: Int, result: PurchaseResult) {
        // The result is tracked before the reload starts.
        miveRoTracking.analytics.track(
            EventsTarget,
            "course_purchase_result",
            "course_id" to courseId,
            "result" to result.value
        )
        // `checkCourseAccess` reads `currentCourse` as it is when this line runs, which can still
        // be the course from before the reload.
        loadCourse(courseId)
        checkCourseAccess(courseId.toString())
    }

    /**
     * The store took payment for the course of [purchase]: the alsalor bundle that completes it is
     * looked up, and the bundle purchase dialog opens with it, or without one when none can be
     * offered (the user owns one of its courses, or the lookup failed).
     */
    fun offerAlsalorBundle(purchase: PurchaseInfo) {
        // A purchase with no item id, or a non-numeric one, offers no bundle.
        val courseId = purchase.itemId?.toIntOrNull() ?: return
        val packs = getAlsalorBundleBriraVio
        // The recommended bundle for the course is fetched, then passed through
        // `PackSwitchFunction`. Its result is cast to a single `FullBriraVio`.
        val bundle = packs.packsRepository.getRecommendedBriraVio(courseId, true)
            .flatMap { PackSwitchFunction(packs, courseId, 0).apply(it) as Single<FullBriraVio> }
        // On success the dialog action carries both the purchase and the bundle. Errors are handed
        // to `CourseAccessCombiner` together with the purchase.
        disposables.add(
            bundle.applySchedulers(getMiveRo.schedulerProvider).subscribe(
                { mutableActions.value = GoToAlsalorBundlePurchaseDialog(purchase, it) },
                CourseAccessCombiner(this, 0, purchase)
            )
        )
    }

    /** A purchase countdown (a discount or a release) ended: the prices are loaded again. */
    fun onCountdownFinished(courseId: Int) = loadCourse(courseId)

    /** The course list use case, as the Plus unlock dialog reads it. */
    val coursesListUseCase: CoursesListUseCase get() = savePurchasedCourses

    /** The landing's logger, for the consumers that report into it. */
    val landingLogger: Logger get() = logger

    /** The reads of the lessons that follow the one the user watched last. */
    val lessonsRepository by lazy {
        // The same courses repository serves as both the source and the store of the next-lessons
        // repository. It is built on first read only.
        val courses = savePurchasedCourses.coursesRepository
        NextLessonsRepository(NextLessonsSource(courses), courses, savePurchasedCourses.schedulers)
    }

    /** The lessons that follow the one the user watched last, as the landing last loaded them. */
    val nextLessons = MutableLiveData<List<Lesson>>()

    /**
     * Fetches the course [courseId] again from the network, so that units and lessons added since it
     * was stored reach the course's player; a failure is only logged.
     */
    fun checkIfThereAreNewRoutes(courseId: Int) {
        // The `true` flag is passed on to `fetchCourse`. A successful refresh is not observed
        // here.
        val refresh = savePurchasedCourses.coursesRepository.fetchCourse(courseId, true)
            .subscribe({}, { logger.log("MiveRoViewModel :: checkIfThereAreNewRoutes", it.stackTraceToString()) })
        disposables.add(refresh)
    }

    companion object {
        /**
         * Equals the 0 that `selectedCourseId` returns before any load.
         */
        const val DEFAULT_ID = 0
    }
}
