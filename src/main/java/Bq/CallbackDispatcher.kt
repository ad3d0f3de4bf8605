/*
 * Routes many unrelated reactive and service callbacks through one class. The constructor pairs a
 * target object with an integer kind, and each interface method casts target and input to the
 * types that kind expects before acting. The one-argument apply turns values into repository calls
 * or new lists. accept pushes results into view-model state, analytics and logs. The four-argument
 * apply merges four filter outcomes for search, and the remaining overrides report elapsed times,
 * pause or resume a timer under its lock, or forward a result to a remote client. A kind paired
 * with the wrong target or input type fails at runtime with ClassCastException, because every cast
 * is an unconditional `as`.
 */
package Bq

import app.callbacks.k
import io.reactivex.rxjava3.core.Single
import account.AccountViewModel
import actions.ViewModelAction
import analytics.EventProvider
import analytics.ProfileProvider
import analytics.TrackingResult
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import android.widget.ImageView
import androidx.cardview.widget.CardView
import assets.VideoAssets
import projects.list.UserProjectsViewModel as CatalogViewModel
import projects2.IdleProjectEvent as CatalogError
import projects2.TelvoNiaSuccessState as CatalogList
import projects2.IdleProjectEvent as CatalogLoaded
import com.google.android.gms.ads.internal.util.zzaz
import com.google.android.gms.ads.internal.util.zze
import com.google.android.gms.ads.internal.zzl
import com.google.android.gms.internal.ads.PZ
import com.google.android.gms.internal.ads.X30
import com.google.android.gms.internal.ads.nl_2
import com.google.android.gms.internal.ads.tZ
import com.google.android.gms.internal.ads.vF
import common.Outcome
import confirmation.ConfirmationViewModel
import confirmationstates.Confirmed
import consumers.ResultConsumer
import app.coursedetail.CourseDetailViewModel
import courses.viewmodel.CoursesListViewModel
import app.paging.Labeled
import app.carousel.CarouselSuccessViewState
import app.courses.datasource.CourseLocalSource
import courses.CourseUnitsRepository
import app.session.reset.DownloadedLessons
import app.downloads.viewmodel.DownloadsViewModel
import downloadtracking.LessonEventParams
import email.EmailError
import email.EmailSent
import emailsignup.EmailViewModel
import extensions.BooleanExtensions
import feed.FeedFragment
import feed.FeedViewModel
import feeddata.FeedPage
import filters.FiltersApplied
import filters.FiltersEmpty
import filters.FiltersLoaded
import functions.MappingFunction
import home.HomeViewModel
import lessonevents.CourseTypeLabel
import lessonevents.LessonEvent
import lessonitems.LessonItem
import lessons.LessonsViewModel
import listitems.ListItem
import mapping.CourseRealmMapper
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.CourseUnitsComplete
import org.dalririx.downloadmanager.data.entities.LessonDownload
import org.dalririx.persistence.persistence.entities.CourseRealm
import plus.PlusProfilesLoader
import posts.PostListMerger
import profilesync.ProfileLoader
import progress.ProgressData
import viewmodel.ProgressViewModel
import io.reactivex.rxjava3.disposables.Disposable
import schedulers.SchedulerExtensions
import search.SearchViewModel
import follow.viewmodel.SettingsViewModel
import steps.FinalStep
import steps.UnitStep
import steps.VideoStep
import stepstates.Finished
import stepstates.Idle
import stepstates.NextUnit
import stepstates.NextVideo
import stepstates.ProgressChanged
import stepstates.StepState
import syncfunctions.ProfileZipper
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.functions.Function
import unitloading.UnitLoader
import units.UnitRequest
import users.User
import io.reactivex.rxjava3.internal.functions.Functions

// One class serving many callbacks; `kind` selects which one this instance handles.
@Suppress("UNCHECKED_CAST")
class CallbackDispatcher(
    val target: Any?,
    val kind: Int,
) : Consumer<Any?>, Function<Any?, Any?>, Function4<Any?, Any?, Any?, Any?, Any?>, PZ, zzl, X30<Any?> {

    /**
     * The card becomes the target with kind 2; the image argument is not stored anywhere.
     */
    constructor(card: CardView, image: ImageView) : this(card, 2)

    /**
     * Picks a mapping by kind. Any kind without its own branch here falls to the else branch,
     * which needs a Triple input and a PlusProfilesLoader target.
     */
    override fun apply(input: Any?): Any? {
        when (this.kind) {
            5 -> {
                val user = input as User
                val repository = (target as ProfileLoader).repository
                // A null user id is sent as an empty string rather than skipped, so the repository
                // decides what an empty id returns.
                return repository.getProfile(user.id ?: "")
            }
            11 -> {
                val request = input as UnitRequest
                // The request's first and second components are passed to load in that order.
                return (target as UnitLoader).repository.load(request.first, request.second)
            }
            12 -> {
                val it = input as List<CourseRealm>
                val settings = (target as app.course.mapper3.CourseRepositoryImpl).locale
                // The locale is read once and used for every realm entity; an empty input list
                // maps to an empty list.
                return it.map { realm -> CourseRealmMapper.invoke(realm, settings) as Course }
            }
            13 -> {
                val lessonDownloadUseCaseEntity = input as DownloadedLessons
                val downloadedLessons = (target as CourseUnitsRepository).downloadMapper
                // Downloads are grouped by the id reached through three nested getUseCaseEntity
                // calls, and groupBy keeps keys in first-seen order. A null outer entity makes the
                // whole map null.
                val lessonDownloadMap = lessonDownloadUseCaseEntity.getUseCaseEntity()?.groupBy {
                    it.getUseCaseEntity().getUseCaseEntity().getUseCaseEntity().getId()
                }

                // Each group becomes one CourseUnitsComplete holding its size. For example, three
                // downloads under id c1 and one under c2 give (c1, 3) and (c2, 1).
                val cursoDownloadedLessons = lessonDownloadMap?.map { (courseID, lessons) ->
                    CourseUnitsComplete(courseID, lessons.size)
                }

                // A null map yields an empty list, so the caller always receives a list.
                return cursoDownloadedLessons ?: emptyList<Any?>()
            }
            18 -> {
                val it = input as List<Any?>
                // Returns a new list with the incoming items after the target's items; target [a,
                // b] plus [c] gives [a, b, c].
                return (target as Collection<Any?>) + it
            }
            else -> {
                // Expects a Triple of user, country code and profile list. The third element is
                // handed to MappingFunction, which is applied to the getProfiles result.
                val triple = input as Triple<*, *, *>
                val user = triple.first as User
                val countryCode = triple.second as String
                val profiles = triple.third as List<*>
                val loader = target as PlusProfilesLoader
                val repository = loader.repository
                return repository
                    .getProfiles(countryCode, user.id ?: "")
                    .map(MappingFunction(loader, 6, profiles))
            }
        }
    }

    /**
     * Runs side effects by kind. Kinds 2, 5, 9 to 16, 18, 22 and any above 23 have no branch here,
     * so they reach the else branch, which starts a profile sync.
     */
    override fun accept(input: Any?) {
        when (this.kind) {
            0 -> {
                val result = input as Outcome<*>
                val viewModel = target as DownloadsViewModel
                // Only a success is tracked. One lesson_download_cancelled event is logged per
                // download, so an empty list logs nothing.
                if (result is Outcome.Success) {
                    for (download in result.data as Iterable<LessonDownload>) {
                        val courseId = download.courseId
                        // The course type label depends only on isBasic, with null read as false;
                        // the other two arguments are fixed to false.
                        val courseType = CourseTypeLabel.invoke(
                            BooleanExtensions.orFalse(download.isBasic),
                            false,
                            false
                        ) as String
                        val lessonId = download.lessonId
                        val categoryId = download.categoryId
                        val event = LessonEvent(courseId, courseType, lessonId = lessonId, categoryId = categoryId)
                        val tracker = viewModel.tracker
                        tracker.analytics.logEvent(
                            EventProvider,
                            "lesson_download_cancelled",
                            *LessonEventParams.from(event)
                        )
                    }
                }
            }
            1 -> {
                val updatedCoursesAndIsPlusUser = input as Pair<*, *>
                val updatedCourses = updatedCoursesAndIsPlusUser.first as List<Course>
                val isUserPlus = updatedCoursesAndIsPlusUser.second as Boolean
                val viewModel = target as CoursesListViewModel
                // The mapped list is stored on the view model first, so the stored courses and the
                // emitted success state hold the same list.
                viewModel.courses = viewModel.mapper.mapCourses(updatedCourses, isUserPlus) as List<Labeled>
                viewModel._state.k(CarouselSuccessViewState(viewModel.courses))
            }
            3 -> {
                val data = input as ProgressData
                val viewModel = target as ProgressViewModel
                val stepState = viewModel.stepState
                val progress = data.progress
                val step = data.step
                // VideoStep, UnitStep and FinalStep all need progress of at least 0.99. So 0.5 on
                // a UnitStep gives Idle, and 0.0 on a VideoStep also gives Idle.
                val state: StepState = if (progress >= 0.99f && step is VideoStep) {
                    // Advances the position by one and copies the other step fields; position 2
                    // yields NextVideo at 3.
                    NextVideo(
                        step.position + 1,
                        step.title,
                        step.subtitle,
                        step.courseId,
                        step.unitId,
                        step.lessonId,
                        step.imageUrl,
                        step.isLast,
                        step.isCompleted
                    )
                } else if (progress >= 0.99f && step is UnitStep) {
                    // Receives both the next and the current position; position 4 gives 5 and 4.
                    NextUnit(
                        step.courseId,
                        step.unitId,
                        step.lessonId,
                        step.title,
                        step.position + 1,
                        step.position,
                        step.subtitle,
                        step.total,
                        step.imageUrl
                    )
                } else {
                    if (progress >= 0.99f && step is FinalStep) Finished else Idle
                }
                // The step state is pushed before ProgressChanged. Progress is pushed for every
                // input, including those that end in Idle.
                stepState.k(state)
                viewModel.progressState.k(ProgressChanged(progress))
            }
            4 -> {
                val result = input as Outcome<*>
                val viewModel = target as CourseDetailViewModel
                val isSuccess = result is Outcome.Success
                val logger = viewModel.logger
                // The last-visited property is set only on success and only when the course has a
                // title. The success line is logged even when the title is null.
                if (isSuccess) {
                    val title = viewModel.course?.title
                    val visitTracker = viewModel.visitTracker
                    if (title != null) {
                        visitTracker.analytics.setProperties(
                            ProfileProvider,
                            arrayOf(Pair("appLastCourseIdVisited", title)),
                            true
                        )
                    }
                    logger.log(
                        CourseDetailViewModel::class.java.simpleName,
                        "save visited course use case :: success"
                    )
                } else if (result is Outcome.Failure) {
                    // An outcome that is neither Success nor Failure logs nothing.
                    logger.log(
                        CourseDetailViewModel::class.java.simpleName,
                        "save visited course use case :: error"
                    )
                }
            }
            6 -> {
                val loggedIn = input as Boolean
                val viewModel = target as HomeViewModel
                val userTracker = viewModel.userTracker
                // A logged-in user gets the status on both providers before onUserLoggedIn runs. A
                // guest instead gets the guest status and the current country code as a profile
                // property.
                if (loggedIn) {
                    val analytics = userTracker.analytics
                    analytics.setProperties(EventProvider, arrayOf(Pair("user_status", "Logged in")), true)
                    analytics.setProperties(ProfileProvider, arrayOf(Pair("appUserStatus", "Logged in")), true)
                    viewModel.onUserLoggedIn()
                } else if (!loggedIn) {
                    userTracker.setStatuses(listOf("guest"))
                    val countryCode = viewModel.countryProvider.getCountryCode()
                    userTracker.analytics.setProperties(
                        ProfileProvider,
                        arrayOf(Pair("countryCode", countryCode)),
                        true
                    )
                }
            }
            7 -> {
                // The Disposable is only cast and not kept; the fragment is told that the
                // subscription has started.
                input as Disposable
                (target as FeedFragment).onSubscribed()
            }
            8 -> {
                val result = input as Outcome<*>
                val viewModel = target as FeedViewModel
                if (result is Outcome.Success) {
                    // Only a success changes the feed. New posts are merged into the current
                    // items, with a null session flag read as false.
                    val page = result.data as FeedPage
                    val items = viewModel.currentItems()
                    val posts = page.posts
                    val flag = viewModel.sessionState.value?.flag
                    viewModel.setItems(
                        PostListMerger.merge(items, posts, BooleanExtensions.orFalse(flag), viewModel.config)
                            as List<ListItem>
                    )
                    val pagination = page.pagination
                    // Paging moves to this page's cursor and hasNext value; the other two flags
                    // are always false.
                    viewModel.updatePaging(pagination.cursor, false, pagination.hasNext, false)
                }
            }
            17 -> {
                val result = input as Outcome<*>
                val viewModel = target as LessonsViewModel
                if (result is Outcome.Success) {
                    val items = viewModel.currentItems()
                    val assets = result.data as List<VideoAssets>
                    var updatedItems: List<ListItem>? = null
                    // With no current items, updatedItems stays null and setItems receives null.
                    if (items != null) {
                        updatedItems = items.map { item ->
                            if (item is LessonItem && item.video?.videoAssets.isNullOrEmpty()) {
                                val video = item.video
                                val videoId = video?.id
                                // Fill in the missing assets from the first entry with the same video id
                                val match = assets.firstOrNull { videoId != null && it.videoId == videoId }
                                // A video with a null id never matches, so its item is kept as it
                                // was.
                                if (match == null) {
                                    item
                                } else {
                                    // Only assets, subtitles and thumbnails are replaced; copy
                                    // keeps every other field of the item and of the video.
                                    item.copy(
                                        video = video?.copy(
                                            videoAssets = match.videoAssets,
                                            subtitles = match.subtitles,
                                            thumbnails = match.thumbnails
                                        )
                                    )
                                }
                            } else {
                                item
                            }
                        }
                    }
                    viewModel.setItems(updatedItems)
                }
            }
            19 -> {
                val result = input as Outcome<*>
                val viewModel = target as EmailViewModel
                val isSuccess = result is Outcome.Success
                val events = viewModel.events
                val tracker = viewModel.tracker
                // On success, tracking runs before EmailSent is emitted. On failure, the error
                // event goes first, with a null message sent as an empty string.
                if (isSuccess) {
                    tracker.track("email", TrackingResult.Success)
                    events.k(EmailSent)
                } else if (result is Outcome.Failure) {
                    val message = result.error.message
                    events.k(EmailError(message ?: ""))
                    tracker.track("email", TrackingResult.Error)
                }
            }
            20 -> {
                val enabled = input as Boolean
                val viewModel = target as SettingsViewModel
                BooleanExtensions.runIf(ViewModelAction(viewModel, 14), enabled)
            }
            21 -> {
                val result = input as Outcome<*>
                val viewModel = target as ConfirmationViewModel
                // Confirmed is emitted only for a success whose data is true; false data and
                // failures emit nothing.
                if (result is Outcome.Success && result.data as Boolean) {
                    viewModel.events.k(Confirmed)
                }
            }
            23 -> {
                val result = input as Outcome<*>
                val viewModel = target as CatalogViewModel
                if (result is Outcome.Success) {
                    val listState = viewModel.listState
                    val items = viewModel.currentItems()
                    // Current items are re-mapped with a null first argument and an empty string.
                    // The page is then reset to "0" before the loaded state goes out.
                    val mapped = viewModel.mapper.map(null, "", items)
                    listState.k(CatalogList(mapped))
                    viewModel.page = "0"
                    viewModel.loadedState.k(CatalogLoaded)
                } else if (result is Outcome.Failure) {
                    viewModel.errorState.k(CatalogError)
                }
            }
            else -> {
                // The Boolean value is not used, so any emission starts a fresh sync. The user and
                // profile sources are zipped, flat-mapped, run on the io scheduler and observed on
                // the sync's scheduler.
                input as Boolean
                val viewModel = target as AccountViewModel
                val sync = viewModel.profileSync
                val zipped = Single.zip(sync.userSource.observe(), sync.profileSource.fetch(), ProfileZipper(sync, 8))
                val flatMapper = SyncFunction(sync, 7)
                val subscription = SchedulerExtensions.observeWith(
                    SchedulerExtensions.onIo(zipped.flatMap(flatMapper)),
                    sync.scheduler
                ).subscribe(ResultConsumer(viewModel, 20), Functions.ON_ERROR_MISSING)
                // The subscription joins the view model's disposables so it is disposed with them.
                // Errors go to RxJava's ON_ERROR_MISSING handler, which reports them through
                // RxJavaPlugins.onError.
                viewModel.disposables.add(subscription)
            }
        }
    }

    /**
     * Combines four filter outcomes. Each success contributes its list, and a failure, any other
     * outcome or null data becomes an empty list.
     */
    override fun apply(categoriesResult: Any?, areasResult: Any?, softwareResult: Any?, courseTypesResult: Any?): Any? {
        val categoriesResponse = categoriesResult as Outcome<*>
        val areasResponse = areasResult as Outcome<*>
        val softwaresResponse = softwareResult as Outcome<*>
        val courseTypesResponse = courseTypesResult as Outcome<*>
        val viewModel = target as SearchViewModel

        val categories = (if (categoriesResponse is Outcome.Success) categoriesResponse.data as List<Nothing>? else null)
            ?: emptyList()
        val areas = (if (areasResponse is Outcome.Success) areasResponse.data as List<Nothing>? else null)
            ?: emptyList()
        val softwares = (if (softwaresResponse is Outcome.Success) softwaresResponse.data as List<Nothing>? else null)
            ?: emptyList()
        val courseTypes = (if (courseTypesResponse is Outcome.Success) courseTypesResponse.data as List<Nothing>? else null)
            ?: emptyList()

        val filtersState = viewModel.filtersState
        // The current selection is carried into the new state, so reloading the filters keeps what
        // the user had chosen.
        val selection = when (val value = filtersState.value) {
            is FiltersLoaded -> value.selection
            is FiltersApplied -> value.selection
            is FiltersEmpty -> value.selection
        }
        // Filters are replaced only when categories are non-empty. For example, failed categories
        // with loaded areas leave the state untouched.
        if (categories.isNotEmpty()) {
            filtersState.value = FiltersLoaded(categories, areas, softwares, courseTypes, selection)
        }

        // The page-view events are logged on every call, whether or not the filters changed.
        val analytics = viewModel.tracker.analytics
        analytics.logEvent(EventProvider, "search_page_viewed")
        analytics.logEventName(ProfileProvider, "search_page_viewed")
        analytics.logScreen(ProfileProvider, "Search")

        // Unit is the combined value, since the work happens through the state and analytics calls
        // above.
        return Unit
    }

    /**
     * Elapsed time is the wall-clock difference; a start of 1000 with the clock at 1250 gives 250,
     * which is passed on with the code.
     */
    override fun zza(code: Int, startTime: Long) {
        val elapsed = System.currentTimeMillis() - startTime
        (target as tZ).c(code, elapsed)
    }

    /**
     * Same elapsed-time rule as the two-argument zza. The two nulls fill the positions between the
     * elapsed time and the message.
     */
    override fun zzb(code: Int, startTime: Long, message: String?) {
        val elapsed = System.currentTimeMillis() - startTime
        (target as tZ).d(code, elapsed, null, null, message)
    }

    /**
     * Runs under the lock on g. A second call returns early because t is set at the end. If u
     * exists and is not cancelled, it is cancelled and s becomes r minus q.b(), so r 5000 and
     * q.b() 3000 give 2000. Otherwise s becomes -1.
     */
    override fun zzbn() {
        val timer = (target as vF).g
        synchronized(timer) {
            if (timer.t) return
            val future = timer.u
            if (future != null && !future.isCancelled) {
                timer.u.cancel(true)
                timer.s = timer.r - timer.q.b()
            } else {
                timer.s = -1L
            }
            timer.t = true
        }
    }

    /**
     * Mirrors zzbn under the same lock and acts only when t is set. u0 is called with s only when
     * s is positive and u was cancelled, so a -1 stored by zzbn skips it. Then t is cleared.
     */
    override fun zzbo() {
        val timer = (target as vF).g
        synchronized(timer) {
            if (!timer.t) return
            if (timer.s > 0L && timer.u.isCancelled) {
                timer.u0(timer.s)
            }
            timer.t = false
        }
    }

    /**
     * A RemoteException from the client call is logged and not rethrown, so this callback returns
     * normally.
     */
    override fun zza(error: Throwable?) {
        try {
            (target as nl_2).a4(zzaz.zza(error))
        } catch (remoteException: RemoteException) {
            zze.zzb("Service can't call client", remoteException)
        }
    }

    /**
     * The result must be a ParcelFileDescriptor. Only RemoteException from the client call is
     * caught; a failed cast still throws.
     */
    override fun zzb(result: Any?) {
        val descriptor = result as ParcelFileDescriptor
        try {
            (target as nl_2).s2(descriptor)
        } catch (remoteException: RemoteException) {
            zze.zzb("Service can't call client", remoteException)
        }
    }

}
