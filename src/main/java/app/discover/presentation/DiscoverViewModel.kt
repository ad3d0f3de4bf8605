package app.discover.presentation

import app.alerts.AlertRow
import app.alerts.SabrosonaAlertRow
import app.alerts.SimpleAlertRow
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.discover.state.CloseBottomSheetCommand
import app.slider.BannerSliderViewItem
import app.home.carousel2.CoursesCarousel
import app.home.carousel2.NewInPlusCarousel
import app.home.carousel2.RecentCoursesCarousel
import app.content3.NavigationOrigin
import app.content3.Result
import app.course.item.CarouselViewRow
import app.course.item.NewInPlusCarouselRow
import app.slider.CourseSliderViewItem
import app.tracking10.LessonTracker
import discoverrows.SignInRow
import app.rows.ToolbarRow
import app.discover.state.DiscoverActionBase
import app.discover.state.DiscoverEventBase
import discoverstate.DiscoverFilterAction
import app.discover.state.DiscoverLoginBottomSheetViewState
import app.discover.state.DiscoverModuleState
import app.discover.state.DiscoverOpenSignal
import app.discover.state.DiscoverSignalBase
import app.discover.state.DiscoverStateBase
import app.discover.state.DiscoverStatusBarViewState
import app.discover.state.FilterEvent
import app.discover.state.ScrollToPosition
import discover2.Alert
import discover2.Discover
import discover2.Banner
import discover2.VisitedCoursesInfo
import extensions.isNotNullOrEmpty
import app.featured.FeaturedProjectCarousel
import norvonix.NorvoNixCarouselViewRow
import app.network.headers.BaseHeaders
import app.network.headers.DefaultHeaders
import livedata.SingleLiveEvent
import app.logging2.Logger2
import alerts.AlertRowsFactory
import app.domain.usecase.ItemLoader
import org.dalririx.courses_core.domain.entities.CategoryOrder
import app.tracking9.TraceManager
import queries.CourseListQuery
import io.reactivex.rxjava3.core.Single
import app.rows.DiscoverRow
import app.paging.Labeled
import app.slider.SliderViewItem
import rx.schedule
import rx.withErrorParser
import session.SessionManagerAlias
import slider.adapter.SliderViewRow
import app.storage4.KeyValueStorage
import app.download.listeners.PeldeRoListener
import io.reactivex.rxjava3.functions.Consumer
import discover.carousels.AlertsRepositoryHolder
import discover.carousels.DiscoverCarouselsBuilder
import discover.carousels.DiscoverCarouselsUseCase
import utils.parseDateToMillis
import viewmodel.BaseViewModel
import io.reactivex.rxjava3.internal.functions.Functions

class DiscoverViewModel(
    private val session: SessionManagerAlias,
    private val getDiscover: DiscoverCarouselsUseCase,
    private val saveExcludedAlert: AlertsRepositoryHolder,
    val discoverTracker: PeldeRoListener,
    val performanceEventTracker: TraceManager,
    private val commonCourseTracker: LessonTracker,
    private val localStorage: KeyValueStorage,
    private val discoverToRowMapper: AlertRowsFactory,
    private val statusBarReducer: StatusBarReducer,
    internal val logger: Logger2,
    plusSubscriptionChanges: ItemLoader
) : BaseViewModel() {

    /**
     * Kotlin runs initialisers in declaration order, so this subscription is made before the
     * LiveData holders below exist.
     */
    init {
        disposables.add(
            plusSubscriptionChanges.loadItem("PLUS_SUBSCRIPTION_CHANGES_CHANNEL")
                .subscribe(Consumer<BaseHeaders> { onPlusSubscriptionChanged(it) }, SubscriptionErrorHandler))
        // Each login state (on the main thread, after the holders below exist) sets the screen's session, its refresh
        // signal and the login sheet's state (CallbackAdapter kind 20).
        disposables.add(session.observeSessionState().subscribe(app.callbacks.CallbackAdapter(this, 20), SubscriptionErrorHandler))
    }

    private val discoverResult = MutableLiveData<DiscoverActionBase>()
    private val discoverViewState = MutableLiveData<DiscoverModuleState>()
    private val statusBarState = MutableLiveData<DiscoverStatusBarViewState>()
    val errorState = MutableLiveData<DiscoverSignalBase>()
    private val loadMoreState = MutableLiveData<DiscoverLoginBottomSheetViewState>()
    /** True from the start of a load until its result arrives. */
    val loading = MutableLiveData<Boolean>()
    /** The flag of the latest load; only a load made with true is followed by another on failure. */
    private var retryOnFailure = false

    val discover: LiveData<DiscoverActionBase>
        get() { return discoverResult }
    val discoverViews: LiveData<DiscoverModuleState>
        get() { return discoverViewState }
    val statusBar: LiveData<DiscoverStatusBarViewState>
        get() { return statusBarState }
    val paginationLiveData: LiveData<DiscoverLoginBottomSheetViewState>
        get() { return loadMoreState }
    val errorLiveData: LiveData<DiscoverSignalBase>
        get() { return errorState }

    private val viewEvents = SingleLiveEvent<DiscoverStateBase>()
    private val navigationEvents = SingleLiveEvent<FilterEvent>()
    private val scrollEvents = SingleLiveEvent<DiscoverEventBase>()

    val navigationEventsView: LiveData<FilterEvent>
        get() { return navigationEvents }
    val scrollEventsView: LiveData<DiscoverEventBase>
        get() { return scrollEvents }
    val viewEventsView: LiveData<DiscoverStateBase>
        get() { return viewEvents }

    /**
     * Only DefaultHeaders events reload the screen; any other event type is ignored.
     */
    private fun onPlusSubscriptionChanged(event: BaseHeaders) {
        if (event is DefaultHeaders) {
            loadDiscover(true)
        }
    }

    /**
     * Loads the visited courses and the user's Plus status together, so the combined pair arrives
     * only after both emit; DiscoverCarouselsBuilder loads the banner, carousels and alert from it.
     */
    fun loadDiscover(success: Boolean) {
        loading.value = true
        retryOnFailure = success
        val visitedCourseIds = getDiscover.visitedCoursesRepository.getVisitedCourseIds()
        val discoverSingle = Single.zip(
                visitedCourseIds.onErrorReturnItem(emptyList()),
                getDiscover.getUser.userPlusStatusFlow.map { it.isPlus }.onErrorReturnItem(false),
                { ids, isPlus -> Pair(VisitedCoursesInfo(visitedCourseItems = ids.size, latestVisitedCourses = ids), isPlus) })
                .toObservable()
                .flatMap(DiscoverCarouselsBuilder(getDiscover, success))
        val disposable = withErrorParser(schedule(discoverSingle),
                getDiscover.errorParser).
                subscribe(Consumer<Result<*>> { onDiscoverResult(it) }, Functions.ON_ERROR_MISSING)
        disposables.add(disposable)
    }

    /**
     * A Success replaces the whole row list; a Failure of a load made with true loads with false; any
     * other result is ignored.
     */
    private fun onDiscoverResult(result: Result<*>) {
        loading.value = false
        if (result is Result.Success) {
            val discover = result.value as Discover
            // The toolbar hides search while the last discover action is a DiscoverFilterAction.
            val showSearch = discoverResult.value !is DiscoverFilterAction
            val origin = NavigationOrigin.DISCOVER
            val rows = ArrayList<Labeled>()
            // Placeholders become loading rows, while real carousels with a null or empty list
            // become null and are filtered out below.
            val carouselRows = discover.carousels.map { carousel ->
                when (carousel) {
                    is CoursesCarousel -> if (carousel == CoursesCarousel.EMPTY) {
                        CarouselViewRow.EMPTY
                    } else if (!carousel.courses.isNullOrEmpty()) {
                        CarouselViewRow(
                                CourseListQuery(
                                        title = carousel.title ?: "",
                                        order = carousel.order,
                                        filter = carousel.filter,
                                        catalog = carousel.catalog),
                                carousel.courses,
                                navigationOrigin = NavigationOrigin.DISCOVER_COURSES)
                    } else {
                        null
                    }
                    is RecentCoursesCarousel -> if (carousel == RecentCoursesCarousel.EMPTY) {
                        SliderViewRow(SliderViewRow.SliderRowType.Loading)
                    } else {
                        val courses = carousel.courses
                        if (!courses.isNullOrEmpty()) {
                            // The banner goes first in the slider and is shown only when there are
                            // recent courses to go with it.
                            val items = ArrayList<SliderViewItem>()
                            val banner = discover.activeBanner
                            if (banner != null) {
                                items.add(BannerSliderViewItem(banner.imagePath))
                            }
                            items.addAll(courses.map(CourseSliderViewItem))
                            SliderViewRow(SliderViewRow.SliderRowType.Content(items, NavigationOrigin.DISCOVER_CAROUSEL))
                        } else {
                            null
                        }
                    }
                    is FeaturedProjectCarousel -> if (carousel == FeaturedProjectCarousel.EMPTY) {
                        NorvoNixCarouselViewRow(NorvoNixCarouselViewRow.Type.DefaultType)
                    } else if (carousel.norvoNix.isNotNullOrEmpty()) {
                        NorvoNixCarouselViewRow(
                                NorvoNixCarouselViewRow.Type.Content(
                                        carousel.title ?: "", carousel.norvoNix ?: emptyList(), origin))
                    } else {
                        null
                    }
                    is NewInPlusCarousel -> if (carousel == NewInPlusCarousel.EMPTY) {
                        NewInPlusCarouselRow(NewInPlusCarouselRow.Type.Default)
                    } else if (!carousel.courses.isNullOrEmpty()) {
                        val query = CourseListQuery(
                                title = carousel.title ?: "",
                                order = carousel.order,
                                filter = carousel.filter,
                                catalog = carousel.catalog)
                        NewInPlusCarouselRow(
                                NewInPlusCarouselRow.Type.Content(query, carousel.courses ?: emptyList(), origin, 4))
                    } else {
                        null
                    }
                    else -> null
                }
            }.filterNotNull()

            // An alert is only shown while the current time lies between its start and end dates
            val alertMapper = discoverToRowMapper.alertMapper
            val alertResult = discover.alertResult
            // Both dates are needed and both ends count, e.g. start 1000, end 2000, now 2000 is
            // active; if start is after end, the alert is never active.
            val isAlertActive = if (alertResult is Banner) {
                val startDate = alertResult.startDate
                val endDate = alertResult.expirationDate
                if (startDate != null && endDate != null) {
                    val start = parseDateToMillis(startDate)
                    val now = alertMapper.clock.now()
                    val end = parseDateToMillis(endDate)
                    (start..end).contains(now)
                } else {
                    false
                }
            } else {
                false
            }
            val alertRow: AlertRow? = if (isAlertActive) {
                // isAlertActive is only true when alertResult is an Alert, so this cast follows
                // from the check above.
                when (val alert = alertResult as Banner) {
                    is Banner.Sabrosona -> SabrosonaAlertRow(
                            alert.id,
                            alertMapper.text(alert),
                            alert.linkUrl,
                            alert.expirationDate?.let { parseDateToMillis(it) },
                            alert.shouldShowExpirationDate,
                            alert.textColor,
                            alert.backgroundColor,
                            alert.sabrosonaImageUrl)
                    is Banner.Simple -> SimpleAlertRow(
                            alert.id,
                            alertMapper.text(alert),
                            alert.expirationDate?.let { parseDateToMillis(it) },
                            alert.shouldShowExpirationDate,
                            alert.textColor,
                            alert.backgroundColor)
                }
            } else {
                null
            }

            // Row order: alert, toolbar, slider, sign-in, then the carousels grouped by kind
            alertRow?.let { rows.add(it) }
            rows.add(ToolbarRow(showSearch))
            // Only the first slider row is used, even if several recent-course carousels map to
            // one.
            carouselRows.firstOrNull { it is SliderViewRow }?.let { rows.add(it) }
            // The sign-in row appears only for logged-out users, between the slider and the
            // carousels.
            val signInRow = if (session.getAccessToken().isEmpty()) SignInRow() else null
            signInRow?.let { rows.add(it) }
            rows.addAll(carouselRows.filterIsInstance<NewInPlusCarouselRow>())
            rows.addAll(carouselRows.filterIsInstance<CarouselViewRow>())
            rows.addAll(carouselRows.filterIsInstance<NorvoNixCarouselViewRow>())
            discoverViewState.setValue(DiscoverModuleState(rows, discover.isPlusUser))

            // This is the alert row when one was built, always at index 0, so scrolling to 0
            // brings it into view before it is tracked.
            val shownAlert = rows.filterIsInstance<AlertRow>().firstOrNull()
            if (shownAlert != null) {
                scrollEvents.setValue(ScrollToPosition(0))
                discoverTracker.onDownloadRemoved(shownAlert.alertId)
            }
            // With no alert this passes null, which clears any earlier alert colour from the
            // status bar state.
            val alertColor = shownAlert?.backgroundColor
            statusBarState.setValue(statusBarReducer.reduce(StatusBarEvent.AlertHexChanged(alertColor)))
            // Return here so a Success never reaches the Failure branch.
            return
        }
        // A load made with false is not followed by another, so failures do not reload in a loop.
        if (!retryOnFailure) return
        if (result is Result.Failure) {
            loadDiscover(false)
        }
    }

    /**
     * If paginationLiveData has no value yet, copy is skipped and null is posted.
     */
    fun resetLoadingState() {
        loadMoreState.setValue(
                paginationLiveData.value?.copy(isVisible = false))
        errorState.setValue(DiscoverOpenSignal)
        statusBarState.setValue(
                statusBarReducer.reduce(
                        StatusBarEvent.SearchViewVisibilityChanged(isVisible = true)))
    }

    /**
     * The same flag expands the pagination view and marks the login view as expanded for the
     * status bar colour.
     */
    fun updateRefreshing(success: Boolean) {
        loadMoreState.setValue(
                paginationLiveData.value?.copy(isExpanded = success))
        statusBarState.setValue(
                statusBarReducer.reduce(
                        StatusBarEvent.LoginViewVisibilityChanged(isVisible = success)))
    }

    /** The rows of the last loaded discover state, which the screen's list shows. */
    val discoverItems: LiveData<List<Labeled>> = discoverViewState.map { it.renderables }

    /** A search asked for from outside the screen (a logged-out search from the main screen). */
    val searchState = app.live.LiveEvent<app.search.state.SearchState>()

    /** The loaded discover state, which the screen edits when an alert is dismissed. */
    val content: MutableLiveData<DiscoverModuleState> get() = discoverViewState

    /** The status bar state, into which the screen's actions are reduced by [actionMapper]. */
    val actions: MutableLiveData<DiscoverStatusBarViewState> get() = statusBarState
    val actionMapper: StatusBarReducer get() = statusBarReducer

    /** The last discover action: while it is the filter (search) mode, the search view shows. */
    val latestCommandSent: LiveData<DiscoverActionBase> get() = discoverResult
    val _navigateBack: MutableLiveData<DiscoverActionBase> get() = discoverResult

    /** The login sheet's state, and the command that closes it. */
    val bottomSheetState: LiveData<DiscoverLoginBottomSheetViewState> get() = loadMoreState
    val _showBottomSpace: MutableLiveData<DiscoverLoginBottomSheetViewState> get() = loadMoreState
    val _closeBottomSheet = SingleLiveEvent<CloseBottomSheetCommand>()

    /** An alert to take off the screen, and an alert row to refill with its id, body and link. */
    val deleteAlert = SingleLiveEvent<String?>()

    /**
     * A course opened from the search results: its id, and whether it opens as one of the user's
     * courses (its content) rather than its landing.
     */
    val courseOpened = SingleLiveEvent<Pair<Int, Boolean>>()

    /** Opens the landing of course [courseId]. */
    fun openMiveRo(courseId: Int) {
        courseOpened.value = courseId to false
    }

    /** Opens the content of the user's course [courseId]. */
    fun openSelvoLia(courseId: Int) {
        courseOpened.value = courseId to true
    }
    val updateAlert = SingleLiveEvent<Triple<String, String?, String?>?>()

    /** Whether the search results show their refresh indicator, and whether back-to-top is offered. */
    val setRefresh = MutableLiveData<Boolean>()
    val backToTopAvailable = MutableLiveData<Boolean>()

    /** The collaborators the screen calls directly, under the names it reads them by. */
    val bannerRepository: AlertsRepositoryHolder get() = saveExcludedAlert
    val bannerTracker: PeldeRoListener get() = discoverTracker

    /** Tracks the Discover screen's page views (the search page opened from it). */
    val tracker: home.HomeViewModel.UserTracker by lazy {
        home.HomeViewModel.UserTracker(org.koin.java.KoinJavaComponent.get(app.tracking9.EventTracker::class.java))
    }
    val courseClickTracker: LessonTracker get() = commonCourseTracker
    val loginRepository: SessionManagerAlias get() = session
    val preferences: KeyValueStorage get() = localStorage

    fun reload(force: Boolean) = loadDiscover(force)

    /** The dismissal is saved: the alert's colour leaves the status bar. */
    fun onBannerDismissed(id: String) {
        statusBarState.value = statusBarReducer.reduce(StatusBarEvent.AlertHexCleared(null))
    }

    /** The dismissal could not be saved: the alert comes back with the next load. */
    fun onBannerDismissFailed(id: String) {
        logger.logWarning(message = "saveExcludedAlert($id) failed")
    }

    /** The screen went into search mode: the search view opens (DiscoverOpenSignal) over the hidden login sheet. */
    fun onSearchPageViewed() {
        discoverResult.value = DiscoverFilterAction
        resetLoadingState()
    }

    /** Takes the alert off the screen and saves it as dismissed, so it is not loaded again. */
    fun deleteAlert(alertId: String) {
        val state = discoverViewState.value
        if (state != null) {
            discoverViewState.value = state.copy(renderables = state.renderables.filterNot { (it as? AlertRow)?.alertId == alertId })
        }
        disposables.add(saveExcludedAlert.alertsRepository.deleteCourse(alertId)
            .subscribe({ }, SaveAlertErrorHandler(this, alertId)))
    }

    /** Gives the alert row with this id a new body and, for a rich alert, a new link. */
    fun updateAlertRow(alertId: String, body: String?, linkUrl: String?) {
        val state = discoverViewState.value ?: return
        val rows = state.renderables.map { row ->
            when {
                row is SabrosonaAlertRow && row.alertId == alertId -> row.copy(body = body ?: row.body, linkUrl = linkUrl ?: row.linkUrl)
                row is SimpleAlertRow && row.alertId == alertId -> row.copy(body = body ?: row.body)
                else -> row
            }
        }
        discoverViewState.value = state.copy(renderables = rows)
    }

    /** Whether the last banner leaves room at its top for the login sheet shown over the list. */
    val topPaddingOnLastBanner = MutableLiveData<Boolean>()

    fun setTopPaddingOnLastBanner(padding: Boolean) {
        topPaddingOnLastBanner.value = padding
    }

    fun manageFab(available: Boolean) {
        backToTopAvailable.value = available
    }

    // The session check's writes (CallbackAdapter kind 20), under the names it makes them by.

    /** The status bar's state, which the login and loading events are reduced onto. */
    val viewState: MutableLiveData<DiscoverStatusBarViewState> get() = statusBarState
    val reducer: StatusBarReducer get() = statusBarReducer

    /** Whether the screen is shown to a signed-in user or to a guest. */
    val sessionState = MutableLiveData<discoverstate.DiscoverSession>()

    /** The signal that the discover content is to be loaded again. */
    val refreshSignal: MutableLiveData<DiscoverSignalBase> get() = errorState

    /** Records whether the screen is used signed in or as a guest. */
    val userTypeTracker: app.tracking3.UserTypeTracker by lazy {
        app.tracking3.UserTypeTracker(org.koin.java.KoinJavaComponent.get(app.tracking9.EventTracker::class.java))
    }

    /** The back signal, which leaves search mode. */
    val backSignal: MutableLiveData<DiscoverActionBase> get() = discoverResult

    /** The login sheet's state, and the same state read-only. */
    val loginBottomSheetState: MutableLiveData<DiscoverLoginBottomSheetViewState> get() = loadMoreState
    val loginBottomSheet: LiveData<DiscoverLoginBottomSheetViewState> get() = loadMoreState

    /**
     * Errors from the subscription-change stream are dropped without logging or user feedback.
     */
    object SubscriptionErrorHandler : Consumer<Throwable> {
        override fun accept(error: Throwable) {
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }


    /** Puts the recent courses the user visited first; looked up in Koin on first use. */
    val courseSorter: discover2.RecentCoursesSorter by lazy {
        discover2.RecentCoursesSorter(app.tracking6.Injector.inject(app.courses.api.VisitedCourseRepository::class.java).value)
    }
}
