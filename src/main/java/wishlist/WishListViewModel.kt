/*
 * Gives a screen a paged view of the user's wish lists and a way to remove one, exposed through
 * LiveData. loadLists asks for one page from the stored cursor and shows placeholders or the
 * current lists while it runs. It then merges the page in or passes a failure to refresh. Every
 * change on the wishlist channel resets paging, empties the lists and loads again. All Rx
 * subscriptions go into disposables.
 */
package wishlist

import changeevents.WishListRemoved
import renderable.ListRenderable
import renderablemapper.WishListRenderables
import app.content3.Result
import rxutils.observeOnUi
import rxutils.withMinimumDuration
import app.course.mapping.runIf
import wishliststate.EmptyListsState
import app.state2.EventUtils
import app.state2.ListEvent
import wishliststate.ListRemovedEvent
import app.state2.ListState
import wishliststate.LoadingFinished
import wishliststate.LoadingStarted
import app.state2.ParcelableState
import wishliststate.RemoveListFailureEvent
import app.state2.RemoveListFirstFailureEvent
import app.state2.WishlistSuccessState
import app.course4.ListAction
import app.course4.PageType
import app.course4.ResultStatus
import trackingmodel.TrackParams
import app.domain.usecase.ItemLoader
import app.wishlist2.DeleteWishlistUseCase
import app.wishlist2.WishlistPagingUseCase
import livedata.SingleLiveEvent
import viewmodel.BaseViewModel2
import session.auth.SessionManager
import tracking2.CourseListTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer

internal class WishListViewModel(
    private val getUserWishLists: WishlistPagingUseCase,
    private val removeList: DeleteWishlistUseCase,
    private val wishListTracking: CourseListTracker,
    private val session: SessionManager,
    wishlistChanges: ItemLoader,
) : BaseViewModel2() {

    private val listsState = MutableLiveData<ParcelableState?>()
    private val emptyEvents = SingleLiveEvent<EventUtils?>()
    val removeStates = SingleLiveEvent<ListEvent?>()
    val loadingStates = SingleLiveEvent<ListState?>()

    /**
     * Observers get a new lists value only when it is not equal to the previous one.
     */
    val lists: LiveData<ParcelableState?> = listsState.distinctUntilChanged()
    val emptyEvent: LiveData<EventUtils?> = emptyEvents
    val removeState: LiveData<ListEvent?> = removeStates
    val loadingState: LiveData<ListState?> = loadingStates

    /**
     * Only a WishlistSuccessState gives rows; EmptyListsState or null gives an empty list. Each
     * read returns a new list.
     */
    private val currentLists: List<ListRenderable>
        get() = (listsState.value as? WishlistSuccessState)?.wishListsRenderables.orEmpty().toMutableList()

    private var pendingLoad: ListAction? = null
    private var pendingRemove: ListAction? = null
    private var lastResult: ResultStatus? = null

    init {
        // A change only clears pendingLoad when it is a WishListRemoved. Paging is reset before
        // loadLists runs, so the reload builds its request from the reset paging.
        val changes = wishlistChanges.loadItem("WISHLIST_CHANGES_CHANNEL")
            .subscribe(
                { change ->
                    runIf({ pendingLoad = null }, change is WishListRemoved)
                    resetPaging()
                    listsState.value = WishlistSuccessState(listOf())
                    loadLists()
                },
                IgnoreErrors
            )
        disposables.add(changes)
    }

    /**
     * This method loads wishLists in paging base.
     */
    fun loadLists() {
        // Returns without doing anything while a load is running or the user is logged out, so
        // repeated scroll triggers never start overlapping page requests.
        if (isLoading() || !session.isLoggedIn()) return

        val params = WishlistPagingUseCase.Params(endCursor())
        // Read once when the chain is built; the filter and switchIfEmpty turn a logged-out
        // session into an error Single.
        val disposable = Single.just(getUserWishLists.session.isLoggedIn())
            .filter { it }
            .switchIfEmpty(Single.error(RuntimeException("User is not logged in.")))
            .flatMap { getUserWishLists.userRepository.getUser() }
            .map { it.id }
            .flatMap { getUserWishLists.repository.getWishLists(it, params.endCursor) }
            .withMinimumDuration()
            .observeOnUi(getUserWishLists.schedulers)
            .doOnSubscribe {
                // Marks loading before anything is shown, so a loadLists call made during this
                // request returns at its first check.
                setPaging(isLoading = true)
                if (isEmptyState()) {
                    // When nothing has loaded yet, eight placeholder rows are shown; otherwise the
                    // current rows are emitted again.
                    listsState.value = WishlistSuccessState(WishListRenderables.placeholders(8))
                } else {
                    listsState.value = WishlistSuccessState(WishListRenderables.currentOrEmpty(currentLists))
                }
            }
            .subscribe {
                // Emitted for both success and failure, so the loading indicator always stops.
                loadingStates.value = LoadingFinished
                when (it) {
                    is Result.Failure -> {
                        refresh()
                    }

                    is Result.Success -> {
                        val data = it.value
                        val newLists = data.wishLists
                        // An empty page gives EmptyListsState only when nothing is shown yet; an
                        // empty later page keeps the rows already loaded.
                        if (newLists.isEmpty() && isEmptyState()) {
                            listsState.value = EmptyListsState
                        } else {
                            listsState.value = WishlistSuccessState(
                                WishListRenderables.merge(
                                    currentLists,
                                    newLists,
                                    true
                                )
                            )
                        }

                        val paging = data.paging
                        // The returned endCursor and hasNextPage go to setPaging, and loading is
                        // turned off for the next page request.
                        setPaging(paging.endCursor, false, paging.hasNextPage, false)
                    }
                }
            }

        disposables.add(disposable)
    }

    /**
     * Handles a failed load: notifies an empty screen or stops paging on the current lists.
     */
    /** Ends the requests still running, as clearing the view model does; the lists shown stay. */
    fun clear() = disposables.clear()

    /**
     * Used for a failed load. With nothing shown, it fires the one-shot empty event. Otherwise it
     * turns paging off and emits the current rows again through merge with no new lists.
     */
    fun refresh() {
        setPaging(isLoading = false)
        if (isEmptyState()) emptyEvents.value = EventUtils
        else {
            setPaging(isLoading = false, hasNext = false)
            listsState.value = WishlistSuccessState(WishListRenderables.merge(currentLists, emptyList(), true))
        }
    }

    /**
     * Remove list with specified id.
     * @param id to remove.
     */
    fun removeListItem(id: Int) {
        val params = DeleteWishlistUseCase.Params(id)
        // Loading states bracket the delete. Success is tracked as OK and emitted as
        // ListRemovedEvent.
        val remove = removeList.repository.deleteList(params.id)
            .withMinimumDuration()
            .observeOnUi(removeList.schedulers)
            .doOnSubscribe { loadingStates.value = LoadingStarted }
            .subscribe { result, _ ->
                loadingStates.value = LoadingFinished
                if (result is Result.Success && result.value) {
                    val trackingParams = TrackParams(
                        pageType = PageType.LISTS_SECTION,
                        resultStatus = ResultStatus.OK,
                    )
                    wishListTracking.track(trackingParams)
                    removeStates.value = ListRemovedEvent
                } else {
                    val trackingParams = TrackParams(
                        pageType = PageType.LISTS_SECTION,
                        resultStatus = ResultStatus.KO,
                    )
                    wishListTracking.track(trackingParams)
                    val previousState = removeStates.value
                    // The first failure carries the id, for example
                    // RemoveListFirstFailureEvent(5). If a retry of 5 fails while that event is
                    // still the value, RemoveListFailureEvent follows. A success in between resets
                    // the value, so the next failure counts as first again.
                    removeStates.value = when (previousState) {
                        is RemoveListFirstFailureEvent -> RemoveListFailureEvent
                        is RemoveListFailureEvent -> RemoveListFailureEvent
                        else -> RemoveListFirstFailureEvent(id)
                    }
                }
            }

        disposables.add(remove)
    }

    /** Tries again to remove the list whose removal failed (the snackbar's retry). */
    fun refreshItem(listId: Int) = removeListItem(listId)

    /**
     * Errors from the change channel end that subscription with no action taken.
     */
    private object IgnoreErrors : Consumer<Throwable> {
        override fun accept(t: Throwable) {}
    }

    companion object {
        const val ZERO = 0
    }

}
