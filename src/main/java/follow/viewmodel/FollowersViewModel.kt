/*
 * Loads a user's followers page by page into LiveData for the UI. loadFollowers zips three
 * results: the followers page, whether an access token exists, and the logged-in user's id. An
 * empty first page triggers a permalink request; otherwise the new users are merged into the list
 * already shown. The inherited loading LiveData holds pagination: doOnSubscribe marks it loading
 * and shows a skeleton or the trimmed list. A success then replaces it with the page's cursor and
 * next-page flag, while a failure only clears the flag and fires errorEvent.
 */
package follow.viewmodel

import androidx.lifecycle.MutableLiveData
import app.content2.ContentListBuilder
import app.crypto.dispatch.TypedDispatcher
import app.following.state.FollowersLoadingSkeletonViewState
import app.following.state.FollowersSuccessViewState
import app.following.state.FollowersViewState
import app.following.state.FollowingDefaults
import app.logging.Logger
import app.pagination.BasePaginationState
import app.content3.Result
import app.session.reset.SocialLoginDependencies
import app.util.supplier.UserPlusRepository
import base.PagingViewModel
import io.reactivex.rxjava3.core.Single
import event.SingleLiveEvent
import session.auth.SessionManager
import social.SocialUserPagingLoader
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.functions.Functions

class FollowersViewModel(
    private val getFollowers: SocialUserPagingLoader,
    private val getUserPermalink: SocialLoginDependencies,
    private val logger: Logger,
    private val session: SessionManager,
    private val getUser: UserPlusRepository
) : PagingViewModel() {
    var followersLoaded: Boolean? = null
            /**
             * followers exposes this same object, so it can be written from outside as well.
             */
            private val _followers = MutableLiveData<FollowersViewState>()
    val followers: MutableLiveData<FollowersViewState> = _followers
            /**
             * Fires FollowingDefaults once for each page load that returns Result.Failure.
             */
            private val _errorEvent = SingleLiveEvent<FollowingDefaults>()
    val errorEvent: SingleLiveEvent<FollowingDefaults> = _errorEvent

    fun loadFollowers(userId: String) {
        // No request is made while a load is reported in progress or once no next page is
        // reported.
        if (isLoading() || !hasNextPage()) return

        val requestParams = SocialUserPagingLoader.PageParams(
            userId = userId,
            endCursor = endCursor()
        )
        val fetchFollowers = getFollowers(requestParams)
        // Single.just takes its value now, so the token is read when loadFollowers is called, not
        // on subscription.
        val isUserLoggedIn = Single.just(session.getAccessToken().isNotEmpty())
        val fetchLoggedUserId = getUser(false)
        // The callback runs only after all three sources succeed. Because the user lookup recovers
        // from errors, only the followers Single can fail the zip, and that error ends silently in
        // NoOpErrorConsumer.
        val disposable = Single.zip(
            fetchFollowers,
            isUserLoggedIn,
            fetchLoggedUserId.onErrorResumeNext(ErrorToEmptyString),
            { followersResult, isUserLoggedIn, loggedUserId ->
                if (followersResult is Result.Success) {
                    val followersEntity = followersResult.value
                    val followersDomain = followersEntity.socialUsers
                    // An empty first page requests the user's permalink instead
                    if (followersDomain.isEmpty() && isFirstPage()) {
                        // The permalink result goes to TypedDispatcher together with this view
                        // model, and its subscription is tracked in disposables. followers keeps
                        // the skeleton that was set on subscribe.
                        val permalinkRequest = getUserPermalink(userId)
                            .subscribe(TypedDispatcher(this, 7), Functions.ON_ERROR_MISSING)
                        disposables.add(permalinkRequest)
                    } else {
                        // Example: with 20 users shown and a page of 10 loaded, both lists go to
                        // mergeContent with the logged-in id and the login flag. If followers
                        // holds no success state, the current list is empty.
                        val currentList = (followers.value as? FollowersSuccessViewState)?.renderables ?: emptyList()
                        val followersList = ContentListBuilder.mergeContent(
                            userName = loggedUserId,
                            isUserLoggedIn = isUserLoggedIn,
                            currentList = currentList,
                            loadedList = followersDomain
                        )

                        _followers.setValue(FollowersSuccessViewState(followersList))
                        Logger.LoggerDefaults.log(logger, FollowersViewModel::class.java.simpleName, "getFollowers success", 4)
                    }
                    // Pagination is rebuilt from the page's endCursor and hasNextPage. When
                    // loading holds no state, let yields null and null is stored.
                    val currentPagination = loading.value as BasePaginationState?
                    loading.setValue(currentPagination?.let {
                        val pageInfo = followersEntity.pageInfo
                        BasePaginationState.create(
                            pageInfo.endCursor,
                            false,
                            pageInfo.hasNextPage,
                            false
                        )
                    })
                } else if (followersResult is Result.Failure) {
                    // Keeps the previous cursor and next-page flag and only clears isLoading.
                    loading.setValue((loading.value as BasePaginationState?)?.copy(
                        isLoading = false
                    ))
                    _errorEvent.setValue(FollowingDefaults)
                    Logger.LoggerDefaults.log(logger, FollowersViewModel::class.java.simpleName, "getFollowers error :: ${followersResult.error.message}", 4)
                }
            }
        ).doOnSubscribe {
            // doOnSubscribe runs before the sources are subscribed, so the loading flag and the
            // placeholder view are set before any request starts.
            loading.setValue((loading.value as BasePaginationState?)?.copy(
                isLoading = true
            ))
            _followers.setValue(
                when (isFirstPage()) {
                    true -> FollowersLoadingSkeletonViewState()
                    false -> {
                        val currentList = (followers.value as? FollowersSuccessViewState)?.renderables ?: emptyList()
                        FollowersSuccessViewState(
                            renderables = ContentListBuilder.withoutPlaceholders(currentList)
                        )
                    }
                }
            )

        }.subscribe(NoOpSuccessConsumer, NoOpErrorConsumer)
        disposables.add(disposable)
    }

    // A failed user lookup resolves to an empty user id
    object ErrorToEmptyString: Function<Throwable, Single<String>> {
        override fun apply(it: Throwable): Single<String> = Single.just("")
    }

    object NoOpSuccessConsumer : Consumer<Unit> {
        override fun accept(it: Unit) = Unit
    }

    object NoOpErrorConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) = Unit
    }
}
