package follow.viewmodel

import androidx.lifecycle.p_2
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
import Da.f_2
import Da.s_2
import event.SingleLiveEvent
import ra.o_2
import session.auth.SessionManager
import social.SocialUserFollowLoader
import ua.e_2
import ua.i_2

class FollowingViewModel(
    private val getFollowing: SocialUserFollowLoader,
    private val getUserPermalink: SocialLoginDependencies,
    private val logger: Logger,
    private val session: SessionManager,
    private val getUser: UserPlusRepository
) : PagingViewModel() {
    var followingLoaded: Boolean? = null
            private val _following = p_2<FollowingViewState>()
    val following: p_2<FollowingViewState> = _following
            private val _errorEvent = SingleLiveEvent<Unit>()
    val errorEvent: SingleLiveEvent<Unit> = _errorEvent

    fun loadFollowing(userId: String) {
        // Returns early while a page is in flight or after the last page, so repeated calls do not
        // start overlapping or extra requests.
        if (isLoading() || !hasNextPage()) return

        val requestParams = SocialUserFollowLoader.FollowPageParams(
            userId = userId,
            endCursor = endCursor()
        )
        val disposable = f_2(
            o_2.n(
                getFollowing(requestParams),
                o_2.e(session.getAccessToken().isNotEmpty()),
                s_2(getUser(false), ErrorToEmptyString),
                { followersResult, isUserLoggedIn, loggedUserId ->
                    if (followersResult is Result.Success) {
                        val followingEntity = followersResult.value
                        val followingDomain = followingEntity.socialUsers
                        // An empty first page requests the user's permalink instead
                        if (followingDomain.isEmpty() && isFirstPage()) {
                            val permalinkRequest = getUserPermalink(userId)
                                .i(CallbackHandler(this, 8), wa.a_2.e)
                            disposables.c(permalinkRequest)
                        } else {
                            // Falls back to an empty list when the current state is not a success
                            // state, such as the first-page skeleton.
                            val currentList = (following.d() as? FollowingSuccessViewState)?.renderables ?:
                                    emptyList()
                            val followingList = ContentListBuilder.mergeContent(
                                userName = loggedUserId,
                                isUserLoggedIn = isUserLoggedIn,
                                currentList = currentList,
                                loadedList = followingDomain
                            )
                            _following.k(FollowingSuccessViewState(followingList))
                            Logger.LoggerDefaults.log(logger, FollowingViewModel::class.java.simpleName, "getFollowing success", 4)
                        }
                        // Runs after both branches, including the empty first page. The cursor and
                        // hasNextPage from this response become the state the next call reads. A
                        // null state stays null.
                        val currentPagination = loading.d() as BasePaginationState?
                        loading.k(currentPagination?.let {
                            val pageInfo = followingEntity.pageInfo
                            BasePaginationState.create(
                                pageInfo.endCursor,
                                false,
                                pageInfo.hasNextPage,
                                false
                            )
                        })
                    } else if (followersResult is Result.Failure) {
                        // Only isLoading is cleared and the previous cursor is kept, so calling
                        // again retries the same page.
                        loading.k((loading.d() as BasePaginationState?)?.copy(
                            isLoading = false
                        ))
                        // Failures emit Unit with no details. The message goes only to the log
                        // below.
                        _errorEvent.k(Unit)
                        Logger.LoggerDefaults.log(logger, FollowingViewModel::class.java.simpleName, "getFollowing error :: ${followersResult.error.message}", 4)
                    }
                }
            )
        ) {
                // Marks the request as loading. Both result branches clear the flag again.
                loading.k((loading.d() as BasePaginationState?)?.copy(
                    isLoading = true
                ))
                _following.k(
                    when (isFirstPage()) {
                        true -> {
                            FollowingLoadingSkeletonViewState()
                        }
                        false -> {
                            val currentList = (following.d() as? FollowingSuccessViewState)?.renderables ?:
                                    emptyList()
                            FollowingSuccessViewState(
                                list = ContentListBuilder.withoutPlaceholders(currentList)
                            )
                        }
                    }
                )
            }.i(NoOpSuccessConsumer, NoOpErrorConsumer)
        disposables.c(disposable)
    }

    // A failed user lookup resolves to an empty user id
    object ErrorToEmptyString: i_2<Throwable, o_2<String>> {
        override fun apply(it: Throwable): o_2<String> = o_2.e("")
    }

    /**
     * Both consumers ignore their input. All state changes happen inside the combining lambda, and
     * load failures reach it as Result.Failure.
     */
    object NoOpSuccessConsumer : e_2<Unit> {
        override fun b(it: Unit) = Unit
    }

    object NoOpErrorConsumer : e_2<Throwable> {
        override fun b(it: Throwable) = Unit
    }
}
