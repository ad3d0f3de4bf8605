package follow.viewmodel

import androidx.lifecycle.p_2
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
import Da.f_2
import Da.s_2
import event.SingleLiveEvent
import ra.o_2
import session.auth.SessionManager
import social.SocialUserPagingLoader
import ua.e_2
import ua.i_2

class FollowersViewModel(
    private val getFollowers: SocialUserPagingLoader,
    private val getUserPermalink: SocialLoginDependencies,
    private val logger: Logger,
    private val session: SessionManager,
    private val getUser: UserPlusRepository
) : PagingViewModel() {
    var followersLoaded: Boolean? = null
            private val _followers = p_2<FollowersViewState>()
    val followers: p_2<FollowersViewState> = _followers
            private val _errorEvent = SingleLiveEvent<FollowingDefaults>()
    val errorEvent: SingleLiveEvent<FollowingDefaults> = _errorEvent

    fun loadFollowers(userId: String) {
        // Returns early while a page is in flight or after the last page, so repeated calls do not
        // start overlapping or extra requests.
        if (isLoading() || !hasNextPage()) return

        val requestParams = SocialUserPagingLoader.PageParams(
            userId = userId,
            endCursor = endCursor()
        )
        val fetchFollowers = getFollowers(requestParams)
        // Login state comes only from the access token. An empty token counts as logged out.
        val isUserLoggedIn = o_2.e(session.getAccessToken().isNotEmpty())
        // ErrorToEmptyString turns a failure here into an empty id, so the followers page still
        // renders when the user lookup fails.
        val fetchLoggedUserId = getUser(false)
        val disposable = f_2(o_2.n(
            fetchFollowers,
            isUserLoggedIn,
            s_2(fetchLoggedUserId, ErrorToEmptyString),
            { followersResult, isUserLoggedIn, loggedUserId ->
                if (followersResult is Result.Success) {
                    val followersEntity = followersResult.value
                    val followersDomain = followersEntity.socialUsers
                    // An empty first page requests the user's permalink instead
                    if (followersDomain.isEmpty() && isFirstPage()) {
                        val permalinkRequest = getUserPermalink(userId)
                            .i(TypedDispatcher(this, 7), wa.a_2.e)
                        disposables.c(permalinkRequest)
                    } else {
                        // Falls back to an empty list when the current state is not a success
                        // state, such as the first-page skeleton.
                        val currentList = (followers.d() as? FollowersSuccessViewState)?.renderables ?: emptyList()
                        val followersList = ContentListBuilder.mergeContent(
                            userName = loggedUserId,
                            isUserLoggedIn = isUserLoggedIn,
                            currentList = currentList,
                            loadedList = followersDomain
                        )

                        _followers.k(FollowersSuccessViewState(followersList))
                        Logger.LoggerDefaults.log(logger, FollowersViewModel::class.java.simpleName, "getFollowers success", 4)
                    }
                    // Runs after both branches, including the empty first page. The cursor and
                    // hasNextPage from this response become the state the next call reads. A null
                    // state stays null.
                    val currentPagination = loading.d() as BasePaginationState?
                    loading.k(currentPagination?.let {
                        val pageInfo = followersEntity.pageInfo
                        BasePaginationState.create(
                            pageInfo.endCursor,
                            false,
                            pageInfo.hasNextPage,
                            false
                        )
                    })
                } else if (followersResult is Result.Failure) {
                    // Only isLoading is cleared and the previous cursor is kept, so calling again
                    // retries the same page.
                    loading.k((loading.d() as BasePaginationState?)?.copy(
                        isLoading = false
                    ))
                    _errorEvent.k(FollowingDefaults)
                    Logger.LoggerDefaults.log(logger, FollowersViewModel::class.java.simpleName, "getFollowers error :: ${followersResult.error.message}", 4)
                }
            }
        )) {
            // Marks the request as loading. Both result branches clear the flag again.
            loading.k((loading.d() as BasePaginationState?)?.copy(
                isLoading = true
            ))
            _followers.k(
                when (isFirstPage()) {
                    true -> FollowersLoadingSkeletonViewState()
                    false -> {
                        val currentList = (followers.d() as? FollowersSuccessViewState)?.renderables ?: emptyList()
                        FollowersSuccessViewState(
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
