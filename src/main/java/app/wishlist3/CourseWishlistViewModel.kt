/*
 * Backs the dialog where a user adds a course to one of their wishlists. loadWishlists pages the
 * user's lists into state, showing loading placeholders while a page is in flight. toggleWishlist
 * either reports that the course is already in a list or sends an add request, whose outcome
 * AddToWishlistCallback writes back into this model. courseId and categoryId must be set before
 * loading, adding or tracking, because the require methods throw otherwise. One-shot outcomes go
 * out through events and toasts. The rows themselves are always read back from state through
 * wishlists.
 */
package app.wishlist3

import analytics.AnalyticsEvents
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel2
import app.content3.Result
import livedata.SingleLiveEvent
import rx.observeOnScheduler
import rx.subscribeOnIo
import app.rx.handleErrors
import app.wishlist.state.WishlistEmpty
import app.wishlist.state.WishlistItems
import app.wishlist.state.WishlistState
import app.wishlist.utils.WishlistListFactory
import app.wishlist2.AddCourseToWishlistUseCase
import app.wishlist2.FirstWishlistAdditionUseCase
import app.wishlist2.NonEmptyStringFilter
import app.wishlist2.NullToEmptyStringExtractor
import app.wishlist2.WishlistPagingWithCourseMapper
import app.wishlist2.WishlistPagingWithCourseUseCase
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import app.paging.Labeled
import tracking2.CourseListTracker
import app.listevents.CourseAlreadyInList
import app.listevents.ListEvent
import wishlistevents.ToastsEvent
import wishlistevents.WishlistsLoadError
import wishlistitems.WishlistPageItem
import app.course4.BannerPlacement
import app.course4.CourseStatus
import app.course4.ListAction
import app.course4.PageType
import app.course4.ResultStatus
import app.course4.Visibility
import app.course4.WishListParams

class CourseWishlistViewModel @Inject constructor(
    private val getWishlistsIncludingCourse: WishlistPagingWithCourseUseCase,
    private val addCourseToWishList: AddCourseToWishlistUseCase,
    internal val isFirstWishListAddition: FirstWishlistAdditionUseCase,
    private val wishListTracking : CourseListTracker
) : BaseViewModel2(){

    /**
     * Holds either the rows (loading placeholders included) or WishlistEmpty;
     * AddToWishlistCallback also writes here.
     */
    internal val mutableState = MutableLiveData<WishlistState>()
    internal val mutableEvents = SingleLiveEvent<ListEvent>()
    val mutableToasts = SingleLiveEvent<ToastsEvent>()

    /**
     * Same instance as mutableState, so observers see every write made through either name.
     */
    val state: MutableLiveData<WishlistState> = mutableState
    val events: SingleLiveEvent<ListEvent> = mutableEvents
    val toasts: SingleLiveEvent<ToastsEvent> = mutableToasts

    var courseId: Int? = null

    var categoryId: Int? = null

    /** The course of the dialog, under the name the dialog sets it by. */
    var contentId: Int?
        get() = courseId
        set(value) { courseId = value }

    /** The course's category, under the name the dialog sets it by. */
    var contentType: Int?
        get() = categoryId
        set(value) { categoryId = value }

    /**
     * Reads courseId through its contentId alias.
     */
    fun currentContentId(): Int? = contentId

    /**
     * Reads categoryId through its contentType alias.
     */
    fun currentContentType(): Int? = contentType

    /** A tap on "create list"; each one sent is tracked as create_list_clicked. */
    val createListEvent = CreateListClickEvent(wishListTracking)

    /**
     * Wraps the tracker so a caller can only send the create-list click.
     */
    class CreateListClickEvent(private val tracker: CourseListTracker) {
        fun send(params: WishListParams) = tracker.trackCreateListClicked(params)
    }

    /** The next page of lists, when there is one. */
    fun loadMore() = loadWishlists()

    /** The user confirmed the lists dialog: the lists are loaded again to show what changed. */
    fun onDialogConfirmed() = loadWishlists()

    /**
     * Empty unless state holds WishlistItems. While a page loads, it includes the placeholder
     * rows.
     */
    val wishlists: List<Labeled>
        get() = (state.value as? WishlistItems)?.items.orEmpty()

    /**
     * Last click type logged by trackListClick; it is null until the first call.
     */
    private var listClickType: ListAction? = null

    /**
     * Throws IllegalArgumentException when the dialog has not set the course.
     */
    fun requireCourseId(): Int = courseId ?: throw IllegalArgumentException("CourseID is null")

    fun requireCategoryId(): Int = categoryId ?: throw IllegalArgumentException("CategoryId is null")

    /**
     * Loads the next page of the user's lists, including a flag showing whether the course is
     * already in each one.
     */
    fun loadWishlists() {
        // Does nothing while isLoading() is true or canLoadMore() is false; setLoading and
        // updatePageInfo below feed that paging state in the base class.
        if (!isLoading() && canLoadMore()) {
            // Built on the calling thread, so a missing courseId throws here before any request
            // starts. getAccessToken() below is also read at call time, since Single.just takes a
            // ready value.
            val params = WishlistPagingWithCourseUseCase.Params(endCursor(), requireCourseId())
            // the request needs a logged-in user
            val disposable = Single.just(getWishlistsIncludingCourse.session.getAccessToken())
                .filter(NonEmptyStringFilter)
                .switchIfEmpty(Single.error(RuntimeException("User is not logged in.")))
                .flatMap { getWishlistsIncludingCourse.userRepository.getUser() }
                .map(NullToEmptyStringExtractor)
                .flatMap(WishlistPagingWithCourseMapper(getWishlistsIncludingCourse, params))
                .subscribeOnIo()
                .observeOnScheduler(getWishlistsIncludingCourse.scheduler)
                .doOnSubscribe {
                    // Runs when subscribe is called, before the work is scheduled on the IO
                    // scheduler.
                    setLoading(isLoading = true)
                    // placeholders for the first page, a trailing loading item otherwise
                    if (isFirstPage()) {
                        // A first page shows 8 placeholder rows; a later page keeps the loaded
                        // rows and adds one trailing loading row.
                        mutableState.value = WishlistItems(WishlistListFactory.createLoadingItems(8))
                    } else {
                        mutableState.value = WishlistItems(WishlistListFactory.appendLoadingItem(wishlists))
                    }
                }
                // A failed user lookup (or no session) comes as an Error result, like a failed page.
                .handleErrors()
                .subscribe { result ->
                    if (result is Result.Error) {
                        setLoading(isLoading = false)
                        // A failed first page only sends WishlistsLoadError, so state keeps the
                        // placeholders. A failed later page merges no new items into the rows.
                        // updatePageInfo is not called on failure.
                        if (isFirstPage()) {
                            mutableEvents.value = WishlistsLoadError
                        } else {
                            setLoading(isLoading = false, isForward = false)
                            mutableState.value = WishlistItems(WishlistListFactory.mergeItems(wishlists, emptyList(), false))
                        }
                    } else if (result is Result.Success) {
                        val page = result.value
                        val items = page.items
                        // An empty first page shows WishlistEmpty. An empty later page merges
                        // nothing new into the rows already shown.
                        if (items.isEmpty() && isFirstPage()) {
                            mutableState.value = WishlistEmpty
                        } else {
                            mutableState.value = WishlistItems(WishlistListFactory.mergeItems(wishlists, items, false))
                        }
                        val pageInfo = page.pageInfo
                        // Passes the page's endCursor and hasNextPage to the base class after the
                        // rows are posted.
                        updatePageInfo(pageInfo.endCursor, false, pageInfo.hasNextPage, false)
                    }
                }
            // Disposed with the model's other subscriptions.
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Acts only on a list present among the loaded rows; an unknown id returns without tracking or
     * events.
     */
    fun toggleWishlist(wishlistId: Int) {
        val targetWishlist = findWishlistById(wishlistId) ?: return

        // A list already holding the course is tracked as NA and reported, and no request is sent.
        if (targetWishlist.showIncludedFlag) {
            trackAddToWishlist(requireCourseId(), requireCategoryId(), ResultStatus.NA, getVisibility(wishlistId))
            mutableEvents.value = CourseAlreadyInList(wishlistId)
        } else {
            val params = AddCourseToWishlistUseCase.Params.AddCourse(requireCourseId(), wishlistId)
            // The result arrives on the use case's scheduler and goes to AddToWishlistCallback for
            // this list id.
            val disposable = addCourseToWishList.repository.addCourseToWishlist(params.wishlistId, params.courseId)
                .subscribeOnIo()
                .observeOnScheduler(addCourseToWishList.scheduler)
                .doOnSubscribe { compositeDisposable.add(it) }
                .subscribe(AddToWishlistCallback(this, wishlistId))
            compositeDisposable.add(disposable)
        }
    }

    /** Drops the row at [position] from the lists shown. */
    fun removeItem(position: Int) {
        // Works on indexes of wishlists, placeholders included; a position outside the range
        // leaves the rows unchanged.
        mutableState.value = WishlistItems(wishlists.filterIndexed { index, _ -> index != position })
    }

    /**
     * Loading placeholders are skipped; the first row with a matching listId wins.
     */
    fun findWishlistById(id: Int): WishlistPageItem? {
        return wishlists.filterIsInstance<WishlistPageItem>().find { it.listId == id }
    }

    fun trackListClick(listClickType: ListAction){
        // Once any click type is recorded, a NULL click is ignored. After trackListClick(X), a
        // later NULL logs nothing and X stays recorded. Every non-NULL call logs again.
        if (listClickType == ListAction.NULL && this.listClickType != null) return
        this.listClickType = listClickType

        // Always reports a course landing page with the top nav bar as the referrer; throws if the
        // course or category is unset.
        val params = WishListParams(requireCourseId(), requireCategoryId(), PageType.COURSE_LANDING, BannerPlacement.TOP_NAV_BAR, listClickType)
        wishListTracking.analytics.logEvent(
            AnalyticsEvents,
            "add_to_list_screen_viewed",
            *arrayOf(
                "course_id" to params.courseId,
                "category_id" to params.categoryId,
                "page_type" to params.pageType?.value,
                "referrer_zone" to params.referrerZone?.value,
                "click_type" to params.listClickType?.value
            )
        )
    }

    fun trackAddToWishlist(courseId: Int, categoryId: Int,resultStatus : ResultStatus,listVisibilityType: Visibility?){
        // Always tagged as a course landing page with the course available; listVisibilityType may
        // be null.
        val params = WishListParams(courseId ,categoryId, PageType.COURSE_LANDING, status = resultStatus, listStatus = CourseStatus.AVAILABLE,listType = listVisibilityType)
        wishListTracking.trackAddToListCompleted(params)
    }

    /**
     * Maps isPublic true to PUBLIC and false to PRIVATE. Gives null when the list is not loaded or
     * isPublic is null.
     */
    fun getVisibility(wishlistId: Int): Visibility? {
        return when (this.findWishlistById(wishlistId)?.isPublic) {
            true -> Visibility.PUBLIC
            false -> Visibility.PRIVATE
            else -> null
        }
    }
}
