/*
 * Holds the state of a wishlist's detail screen. loadWishlist fetches the list and the user's Plus
 * flag together, then posts course rows, an empty state or an error. removeCourse and
 * toggleWishlistCourse change rows or post their own one-shot states. The shown rows live in
 * coursesLiveData, and courseRows reads them back, so a removal filters the current rows instead
 * of reloading, and a failed removal puts back the rows the caller passed. A change published on
 * the wishlist channel for the id in wishlistId starts a fresh load. Every subscription is added
 * to disposables.
 */
package wishlist.presentation

import app.util.supplier.UserPlusRepository
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import app.domain.usecase.ItemLoader
import app.content3.NavigationOrigin
import app.content3.Result
import app.plan.factory.PlanItemFactory
import app.tracking10.LessonTracker
import app.network.headers.BaseHeaders
import app.network.headers.DefaultHeaders
import app.course.mapping.orFalse
import tracking2.CourseListTracker
import lists.WishListRenderable
import livedata.SingleLiveEvent
import app.ui.strings.StringsHolder
import org.dalririx.R
import org.dalririx.components.course_row.presentation.renders.CourseRow
import tracking.toTrackingSource
import io.reactivex.rxjava3.core.Single
import app.paging.Labeled
import rx.toResult
import rx.withSchedulers
import app.course4.GestureType
import app.course4.ListAction
import app.course4.PageType
import app.course4.ResultStatus
import app.course4.WishListParams
import io.reactivex.rxjava3.functions.Consumer
import app.wishlist2.DeleteWishlistUseCase
import app.wishlist2.FetchWishlistMapper
import app.wishlist2.FirstWishlistMapper
import app.wishlist2.GrantWishlistAccessUseCase
import app.wishlist2.NonEmptyListPredicate
import app.wishlist2.RemoveCourseFromWishlistUseCase
import app.util.unboxOrZero
import app.wishlist.EmptyState
import app.wishlist.ViewState
import app.wishlist.WishListDetailSuccessViewState
import wishliststate.RemoveCourseState
import app.screen.state.ScreenState
import wishliststate.ToggleWishlistState
import wishliststate.WishlistState
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.internal.functions.Functions

class WishlistViewModel constructor(
    val removeList: DeleteWishlistUseCase,
    val getCoursesList: GrantWishlistAccessUseCase,
    val getUser: UserPlusRepository,
    val removeCourseFromList: RemoveCourseFromWishlistUseCase,
    val wishlistToCourseRenderableMapper: StringsHolder,
    val wishListTracking: CourseListTracker,
    val commonCourseTracker: LessonTracker,
    wishlistChanges: ItemLoader
) : BaseViewModel() {

    /**
     * One-shot load state; loadWishlist posts WISHLIST_ERROR here whenever the zipped result is a
     * Result.Failure.
     */
    val wishlistStateChannel = SingleLiveEvent<WishlistState>()

    /** How deleting the list ended, posted as the delete state the screen follows; [state] reads the last one. */
    val events: SingleLiveEvent<listdetail.ListDetailEvent> get() = deleteStateChannel
    val state: androidx.lifecycle.LiveData<listdetail.ListDetailEvent> get() = events

    /** The list tracker, under the name the list-detail callbacks read it by. */
    val tracker: CourseListTracker get() = wishListTracking
    /**
     * Posted at once when a course is favorited or unfavorited, before the tracking call runs, so
     * the screen need not wait for it.
     */
    val toggleStateChannel = SingleLiveEvent<ToggleWishlistState>()
    val deleteStateChannel = SingleLiveEvent<ScreenState>()
    /**
     * Removal outcome: Removed, InProgress(courseId) after a first failure, or Retry after a later
     * one. removeCourse reads its current value to choose between the last two.
     */
    val removeCourseStatusChannel = SingleLiveEvent<RemoveCourseState>()

    /**
     * What the list shows: a WishListDetailSuccessViewState with rows or placeholders, or
     * EmptyState.EMPTY; courseRows reads the rows back from it.
     */
    val coursesLiveData = MutableLiveData<ViewState>()
    /**
     * These names hold the same objects as the channels above, so posting through either name
     * reaches the same observers.
     */
    val wishlistStateLiveData: SingleLiveEvent<WishlistState> = wishlistStateChannel
    val toggleStateLiveData: SingleLiveEvent<ToggleWishlistState> = toggleStateChannel
    val coursesLiveDataView: MutableLiveData<ViewState> = coursesLiveData
    val deleteStateLiveData: SingleLiveEvent<ScreenState> = deleteStateChannel
    val removeCourseStatusLiveData: SingleLiveEvent<RemoveCourseState> = removeCourseStatusChannel

    /** The delete use case, under the name the detail screen runs it by. */
    val deleteWishlistUseCase: DeleteWishlistUseCase get() = removeList

    var listTracking: ListAction? = null
    var detailTracking: ListAction? = null
    var deleteTracking: ListAction? = null

    /**
     * Id of the list last passed to loadWishlist, 0 until then; change events are matched against
     * it.
     */
    var wishlistId: Int = 0
    var wishlistCourses : ResultStatus? = null

    /** The list's last loaded result, under the name the edit action drops it by. */
    var listData: ResultStatus?
        get() = wishlistCourses
        set(value) { wishlistCourses = value }

    /** The list tracker, under the name the list detail's actions read it by. */
    val wishlistTracker: CourseListTracker get() = wishListTracking
    /**
     * Number of placeholder rows shown during a load that has no rows yet; at 0 none are added.
     */
    var placeholderCount: Int = 0


    init {
        // Reloads the shown list when a change for it is published.
        disposables.add(wishlistChanges.loadItem("WISHLIST_CHANGES_CHANNEL")
            .subscribe(Consumer<BaseHeaders> { t ->
                if (t is DefaultHeaders) {
                    // SYNC_ID_KEY carries the list id as text. A missing map or key leaves listId
                    // null, and the list reloads only when listId.unboxOrZero() equals wishlistId.
                    val listId = t.map?.get("SYNC_ID_KEY")?.let { Integer.parseInt(it) }
                    if (listId.unboxOrZero() == wishlistId) {
                        loadWishlist(listId.unboxOrZero())
                    }
                }
            }, ErrorConsumer))
    }

    /**
     * Rows of the current success state whose courseId is non-null, with each item cast to
     * CourseRow; any other state, or no value yet, gives an empty list.
     */
    val courseRows: List<Labeled>
        get() = (coursesLiveData.value as? WishListDetailSuccessViewState)
            ?.content
            .orEmpty()
            .filter { (it as CourseRow).courseId != null }

    fun loadWishlist(listId: Int) {
        // Set before anything is fetched, so change events for this id trigger reloads from now
        // on.
        wishlistId = listId
        val params = GrantWishlistAccessUseCase.Params(listId)
        val useCase = getCoursesList
        // Keeps the fetched lists only if NonEmptyListPredicate passes; otherwise switchIfEmpty
        // fails the Single with "Empty wishList". FirstWishlistMapper then maps what remains.
        val wishlist = useCase.wishlistRepository.getWishlists(params.listId).filter(NonEmptyListPredicate).switchIfEmpty(
            Single.error(Throwable("Empty wishList"))
        ).map(FirstWishlistMapper)
        // FetchWishlistMapper loads the chosen list's content through the use case, toResult turns
        // the outcome into a Result, and the use case's schedulers are applied.
        val wishlistResult = wishlist.flatMap(FetchWishlistMapper(useCase))
            .toResult()
            .withSchedulers(useCase.schedulers)
        // Zip waits for both the list result and the Plus flag, and WishlistsWithPlusCombiner
        // pairs them as (content, plus). The doOnSubscribe step runs on subscription, before
        // either source emits.
        disposables.add(Single.zip(wishlistResult, getUser.isPlusUser(), WishlistsWithPlusCombiner).doOnSubscribe(
            Consumer {
                // Shows placeholder rows while nothing is loaded yet.
                val listItems = courseRows
                // Placeholders are added only when courseRows is empty, so a reload keeps the rows
                // already shown. For example, with placeholderCount 3 on a first load, the list
                // holds three CourseRow.PLACEHOLDER items.
                if (listItems.isEmpty()){
                    coursesLiveData.setValue(WishListDetailSuccessViewState(
                        listItems + List(placeholderCount) { CourseRow.PLACEHOLDER }))
                }
            })
            .subscribe(Consumer { (content, plus) ->
                when (content) {
                    is Result.Success -> {
                        val wishlistRenderable = content.value
                        // Each course becomes one row. The included-in-Plus label is set only when
                        // purchasedByUser is true, and isPlusVisible carries the Plus flag from
                        // the zip.
                        val list: List<CourseRow> = wishlistRenderable.courses.map { course ->
                            val holderLabel: String? = if (course.purchasedByUser.orFalse()) { wishlistToCourseRenderableMapper.context.getString(
                                R.string.wishlist_included_plus_label
                            ) } else { null }
                            PlanItemFactory.create(
                                id = course.id,
                                name = course.title,
                                authorName = course.teacher?.fullNameOrPermalink,
                                imageUrl = course.cover,
                                holderLabel = holderLabel,
                                authorImageUrl = null,
                                colorTag = course.colorPlaceHolder,
                                userAccess = course.userAccess,
                                isOpenForPlus = course.isOpenForPlus,
                                isPlusVisible = plus,
                                showButtonAsNew = false,
                            )
                        }
                        // A list with no courses shows EmptyState.EMPTY rather than an empty
                        // success state.
                        if(list.isEmpty()){
                            coursesLiveData.setValue(EmptyState.EMPTY)
                        }else if(list.isNotEmpty()){
                            coursesLiveData.setValue(WishListDetailSuccessViewState(
                                content = list
                            ))
                        }
                    }

                    is Result.Failure ->
                        wishlistStateChannel.setValue(WishlistState.WISHLIST_ERROR)
                }
            }, Functions.ON_ERROR_MISSING))
    }

    /**
     * The course chosen in its sheet to visit: its id, and whether the user has access to it (its lessons)
     * or not (its landing page).
     */
    val visitCourseEvent = SingleLiveEvent<Pair<Int, Boolean>>()

    /** Visits course [courseId] from its sheet (see [visitCourseEvent]). */
    fun onVisitCourse(courseId: Int, hasUserAccess: Boolean) {
        visitCourseEvent.setValue(courseId to hasUserAccess)
    }

    /** The delete action of a course's sheet: removes course [courseId] from list [listId]. */
    fun onCourseAction(courseId: Int, listId: Int, actionId: String?, gestureType: GestureType) {
        // Passes the rows shown now as the snapshot that removeCourse restores if the removal
        // fails.
        removeCourse(courseId, listId, courseRows, gestureType)
    }

    fun toggleWishlistCourse(courseId: Int, isFavorite: Boolean) {
        toggleStateChannel.setValue(if (isFavorite) ToggleWishlistState.AddedToWishlist(courseId)
        else ToggleWishlistState.RemovedFromWishlist(courseId))

        // The tracking call's result and any error are dropped by ResultConsumer and
        // ThrowableConsumer; the toggle state was already posted either way.
        disposables.add(commonCourseTracker.trackWishlistClick(courseId.toString(), NavigationOrigin.WISHLIST_DETAIL.toTrackingSource(), null)
            .subscribe(ResultConsumer, ThrowableConsumer))
    }

    /**
     * courses is the list to restore on failure; when it is null, the shown rows are left as they
     * are.
     */
    fun removeCourse(courseId: Int, listId: Int, courses: List<Labeled>?, deleteMethod : GestureType) {
        val params = RemoveCourseFromWishlistUseCase.Params(listId, courseId)
        val useCase = removeCourseFromList
        disposables.add(
            useCase.wishlistRepository.removeCourse(params.listId, params.courseId)
                .toResult()
                .withSchedulers(useCase.schedulers)
                .subscribe(Consumer { result ->
                    result
                        .let { it as? Result.Success<Boolean> }
                        .let { it?.value ?: false }
                        .let {
                            // A Failure result, or a Success holding false, counts as not removed
                            // and takes the else branch.
                            if(it){
                                removeCourseStatusChannel.setValue(RemoveCourseState.Removed)
                                val courseItems = courseRows
                                // The removal is applied locally, with no reload. For example,
                                // rows for courses 5 and 7 minus 7 leave only 5, and removing 5
                                // after that shows EmptyState.EMPTY.
                                val newContent = courseItems.filterNot { it is CourseRow && it.courseId == courseId }
                                if (newContent.isEmpty()) {
                                    coursesLiveData.setValue(EmptyState.EMPTY)
                                } else if (newContent.isNotEmpty()){
                                    coursesLiveData.setValue(WishListDetailSuccessViewState(newContent))
                                }
                                // OK is tracked only after the rows have been updated.
                                wishListTracking.trackDeleteCourseCompleted(
                                       WishListParams(
                                        pageType = PageType.LIST_DETAILS,
                                        status = ResultStatus.OK,
                                        deleteMethod = deleteMethod
                                    )
                                )
                            }else if(!it) {
                                // A first failure, when the state is neither InProgress nor Retry,
                                // tracks KO and posts InProgress(courseId). A failure while the
                                // state is InProgress or Retry posts Retry without tracking again.
                                val removeCourseState = if (removeCourseStatusChannel.value is RemoveCourseState.InProgress ||
                                    removeCourseStatusChannel.value is RemoveCourseState.Retry
                                ) {
                                    RemoveCourseState.Retry
                                } else {
                                    wishListTracking.trackDeleteCourseCompleted(
                                        WishListParams(
                                            pageType = PageType.LIST_DETAILS,
                                            status = ResultStatus.KO,
                                            deleteMethod = deleteMethod
                                        )
                                    )
                                    RemoveCourseState.InProgress(courseId)
                                }
                                removeCourseStatusChannel.setValue(removeCourseState)
                               // The caller's rows replace what is shown, so the screen returns to
                               // the list as it was before the attempt.
                               val content = courses
                                   content?.let{items -> coursesLiveData.setValue(WishListDetailSuccessViewState(items))
                             }
                            }
                        }
                }, Functions.ON_ERROR_MISSING)
        )
    }

    private object ErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            // Errors of the change stream are ignored.
        }
    }

    companion object {
        private object WishlistsWithPlusCombiner :
            BiFunction<Result<WishListRenderable>, Boolean, Pair<Result<WishListRenderable>, Boolean>> {
            override fun apply(
                wishLists: Result<WishListRenderable>,
                t2: Boolean
            ): Pair<Result<WishListRenderable>, Boolean> {
                return Pair(wishLists, t2)
            }
        }
    }
}
