/*
 * Pages through the users that a given user follows and publishes them as FollowingViewState.
 * loadFollowing zips the page, a login flag taken from the access token, and the logged-in user
 * id. An empty first page leads to a permalink request; otherwise the new users are merged into
 * the list already shown. Pagination lives in the inherited loading LiveData: it is set to loading
 * with a skeleton or trimmed list on subscribe, then replaced by the page's cursor and next-page
 * flag on success. A failure emits Unit on errorEvent. The permalink result reaches
 * CallbackHandler, which receives this view model.
 */
package follow.viewmodel

import androidx.lifecycle.MutableLiveData
import app.callbacks.CallbackHandler
import app.content2.ContentListBuilder
import app.following.state.FollowingLoadingSkeletonViewState
import app.following.state.FollowingSuccessViewState
import app.following.state.FollowingViewState
import app.logging.Logger
import app.pagination.BasePaginationState
import app.content3.Result
import app.session.reset.SocialLoginDependencies
import app.util.supplier.UserPlusRepository
import base.PagingViewModel
import io.reactivex.rxjava3.core.Single
import event.SingleLiveEvent
import session.auth.SessionManager
import social.SocialUserFollowLoader
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.functions.Functions
import rx.toResult

class FollowingViewModel(
    private val getFollowing: SocialUserFollowLoader,
    private val getUserPermalink: SocialLoginDependencies,
    private val logger: Logger,
    private val session: SessionManager,
    private val getUser: UserPlusRepository
) : PagingViewModel() {
    var followingLoaded: Boolean? = null
            /**
             * following exposes this same instance, so it can be written from outside too.
             */
            private val _following = MutableLiveData<FollowingViewState>()
    val following: MutableLiveData<FollowingViewState> = _following
            /**
             * Carries only Unit, so a failed page gives observers no detail; the error message
             * goes only to the logger.
             */
            private val _errorEvent = SingleLiveEvent<Unit>()
    val errorEvent: SingleLiveEvent<Unit> = _errorEvent

    fun loadFollowing(userId: String) {
        // Skips the request while a load is reported in progress or when no next page remains.
        if (isLoading() || !hasNextPage()) return

        val requestParams = SocialUserFollowLoader.FollowPageParams(
            userId = userId,
            endCursor = endCursor()
        )
        // Zip subscribes to all three sources and combines them once each one succeeds. The login
        // flag comes from Single.just, which reads the token when loadFollowing runs. A user
        // lookup error is recovered, so only getFollowing can error the zip, and that error is
        // swallowed by NoOpErrorConsumer.
        val disposable = Single.zip(
                getFollowing(requestParams),
                Single.just(session.getAccessToken().isNotEmpty()),
                getUser(false).onErrorResumeNext(ErrorToEmptyString),
                { followersResult, isUserLoggedIn, loggedUserId ->
                    if (followersResult is Result.Success) {
                        val followingEntity = followersResult.value
                        val followingDomain = followingEntity.socialUsers
                        // An empty first page requests the user's permalink instead
                        if (followingDomain.isEmpty() && isFirstPage()) {
                            // toResult wraps the permalink outcome before CallbackHandler receives
                            // it along with this view model. The subscription is kept in
                            // disposables, and following stays on the skeleton set on subscribe.
                            val permalinkRequest = getUserPermalink(userId)
                                .toResult()
                                .subscribe(CallbackHandler(this, 8), Functions.ON_ERROR_MISSING)
                            disposables.add(permalinkRequest)
                        } else {
                            // On a later page, doOnSubscribe has already stripped this list of
                            // placeholders; any other state starts from an empty list.
                            val currentList = (following.value as? FollowingSuccessViewState)?.renderables ?:
                                    emptyList()
                            // Example: 15 users are shown and 5 are newly loaded, and both lists
                            // are passed with the logged-in id and the login flag. The rendered
                            // list is whatever mergeContent builds from them.
                            val followingList = ContentListBuilder.mergeContent(
                                userName = loggedUserId,
                                isUserLoggedIn = isUserLoggedIn,
                                currentList = currentList,
                                loadedList = followingDomain
                            )
                            _following.setValue(FollowingSuccessViewState(followingList))
                            Logger.LoggerDefaults.log(logger, FollowingViewModel::class.java.simpleName, "getFollowing success", 4)
                        }
                        // On success the state is rebuilt from the page's endCursor and
                        // hasNextPage rather than copied; a null loading value stays null through
                        // let.
                        val currentPagination = loading.value as BasePaginationState?
                        loading.setValue(currentPagination?.let {
                            val pageInfo = followingEntity.pageInfo
                            BasePaginationState.create(
                                pageInfo.endCursor,
                                false,
                                pageInfo.hasNextPage,
                                false
                            )
                        })
                    } else if (followersResult is Result.Failure) {
                        // On failure only isLoading is cleared, leaving the earlier cursor and
                        // next-page flag in place.
                        loading.setValue((loading.value as BasePaginationState?)?.copy(
                            isLoading = false
                        ))
                        _errorEvent.setValue(Unit)
                        Logger.LoggerDefaults.log(logger, FollowingViewModel::class.java.simpleName, "getFollowing error :: ${followersResult.error.message}", 4)
                    }
                }
            )
            .doOnSubscribe {
                // Runs on subscription, before getFollowing and the user lookup are subscribed, so
                // the loading flag and the view state change first.
                loading.setValue((loading.value as BasePaginationState?)?.copy(
                    isLoading = true
                ))
                _following.setValue(
                    when (isFirstPage()) {
                        true -> {
                            FollowingLoadingSkeletonViewState()
                        }
                        false -> {
                            val currentList = (following.value as? FollowingSuccessViewState)?.renderables ?:
                                    emptyList()
                            FollowingSuccessViewState(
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

    /** Same objects as following and errorEvent and the logger, under the names the permalink callback uses. */
    val mutableFollowing: MutableLiveData<FollowingViewState> get() = _following
    val mutableErrorEvent: SingleLiveEvent<Unit> get() = _errorEvent
    val loggerHandler: Logger get() = logger

    /** The follow button's state, set once a follow has gone through. */
    val viewState = MutableLiveData<app.following.state.ParcelableProfileBase>()
}
