/*
 * Keeps a topic screen's feed rows in one LiveData and rebuilds that list through FeedUpdaters or
 * ContentPipeline functions whenever a repository call returns. loadTopic is the entry point. It
 * stores the topic id that every later call reads, fetches the user id, then loads pages of posts,
 * and loads the topic's like and comment counts. Two sync channels, subscribed at construction,
 * refresh those counts and single posts when likes or comments change elsewhere, and can reload
 * the rows already shown. Vote actions change the rows and the vote state at once, without waiting
 * for the request's outcome.
 */
package app.topic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import app.content.PostCommentsUseCase
import app.content.PostLikesUseCase
import app.content.PostUseCase
import app.comments.ui.PostHeaderRow
import app.content.RemovePostUseCase
import app.content.TopicDetailUseCase
import app.content.TopicFeedUseCase
import app.content.TopicStatsUseCase
import app.content.TopicSummaryUseCase
import app.content.TopicTranslationUseCase
import app.content.TopicUseCase
import app.content3.Result
import app.errors.StorageException
import app.feed.ContentPipeline
import app.feed.FeedUpdaters
import app.network.headers.AuthHeaders
import app.network.headers.DefaultHeaders
import app.network.headers.TrackingHeaders
import app.state.BasePostsListState
import app.state.PostsListSuccessState
import app.state.RemovePostFirstError
import app.state.EmptyUiEvent
import app.state.ReloadUiEvent
import app.state.TopicEnabledState
import app.state.TopicToolbarTitleState
import app.state.TopicVotedByUserState
import app.state.UiEvent
import app.state.StateHelper
import app.util.unboxOrZero
import app.description.DescriptionAction
import app.course.mapping.orFalse
import app.util3.RelativeDateFormatter
import app.util.supplier.UserPlusRepository
import analytics2.CommunityTracker
import app.domain.usecase.ItemLoader
import app.paging.Labeled
import app.base.BaseViewModel
import rx.applySchedulers
import app.rx.toResult
import app.storage4.AutoTranslationSettings
import app.callbacks.SingleLiveEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import org.dalririx.courses_core.domain.entities.Topic

/**
 * Every use case is reached through its repository and schedulers fields. The repository gives the
 * stream, toResult turns it into the Result values the subscribers match on, and applySchedulers
 * applies that use case's schedulers.
 */
class TopicViewModel(
        private val getPosts: TopicFeedUseCase,
        private val getTopicData: TopicUseCase,
        private val getTopicTranslation: TopicTranslationUseCase,
        private val getPostTranslation: PostLikesUseCase,
        val votePost: PostUseCase,
        private val voteTopic: TopicStatsUseCase,
        automaticTranslation: AutoTranslationSettings,
        private val dateUtils: RelativeDateFormatter,
        val tracker: CommunityTracker,
        private val getUser: UserPlusRepository,
        private val removePost: RemovePostUseCase,
        private val getTopicLikeAndCommentData: TopicSummaryUseCase,
        private val getPostData: PostCommentsUseCase,
        private val getTopicHasImages: TopicDetailUseCase,
        syncEventChanges: ItemLoader
) : TopicFeedViewModel(automaticTranslation) {

    companion object {
        /**
         * Called from doOnSubscribe in both post loads. It sets the loading state and republishes
         * the current rows through addAdRowUpdater before the request runs.
         */
        fun reloadPosts(vm: TopicViewModel) {
            vm.setLoading(isLoading = true)
            vm.publishPosts(FeedUpdaters.addAdRowUpdater(vm.currentPosts()))
        }
    }

    /**
     * Fields
     */
    var topicId: Int? = null

    /**
     * Holds the id returned by getUser.loadUserName in loadTopic, or "" when that lookup fails. It
     * stays null until then, and both post merges pass it to their updater.
     */
    var selectedPostId: String? = null

    /**
     * Kotlin runs this block before the property initializers declared below it. The callbacks
     * here read postsState and likeStatusState, so they depend on the channels emitting only after
     * construction finishes.
     */
    init {
        disposables.add(syncEventChanges.loadItem("LIKE_CHANGES_CHANNEL")
                .subscribe(
                        { headers ->
                            loadTopicLikeAndComments()
                            // A missing map or a missing key gives 0.
                            val syncId: Int = headers.map?.get("SYNC_ID_KEY")?.toInt().unboxOrZero()
                            // While topicId is null this test is always true. When the synced id
                            // equals the topic id, only the count reload above runs.
                            if (syncId != topicId) {
                                val params = PostCommentsUseCase.Params(syncId)
                                disposables.add(getPostData.repository.getPost(params.postId)
                                        .toResult()
                                        .applySchedulers(getPostData.schedulers)
                                        .subscribe { result ->
                                            if (result is Result.Success) {
                                                // Only the row matching the fetched post gets its
                                                // counts replaced. Failed results change nothing.
                                                publishPosts(FeedUpdaters.updatePostCountsUpdater(currentPosts(), result.value))
                                            }
                                        })
                            }
                        },
                        { }
                )
        )

        // Each comment change reloads the counts and the follow state. Then it either updates the
        // parent post's row or, when the change belongs to this topic, reloads the rows already
        // shown.
        disposables.add(syncEventChanges.loadItem("COMMENT_CHANGES_CHANNEL")
                .subscribe(
                        { headers ->
                            loadTopicLikeAndComments()
                            val detailParams = TopicDetailUseCase.Params(topicId.unboxOrZero())
                            // With topicId unset, this asks about topic 0.
                            disposables.add(getTopicHasImages.repository.isFollowed(detailParams.topicId)
                                    .toResult()
                                    .applySchedulers(getTopicHasImages.schedulers)
                                    .subscribe { result ->
                                        if (result is Result.Success) {
                                            publishPosts(FeedUpdaters.insertSeparatorUpdater(currentPosts(), topicId.unboxOrZero(), result.value))
                                        }
                                    })

                            // As with SYNC_ID_KEY, an absent value becomes 0.
                            val parentTopicId: Int = headers.map?.get("SYNC_PARENT_ID_KEY")?.toInt().unboxOrZero()
                            val currentTopicId = topicId
                            // A null topicId always takes this branch, so the page reload below
                            // only happens once a topic is loaded.
                            if (currentTopicId == null || parentTopicId != currentTopicId) {
                                val params = PostCommentsUseCase.Params(parentTopicId)
                                disposables.add(getPostData.repository.getPost(params.postId)
                                        .toResult()
                                        .applySchedulers(getPostData.schedulers)
                                        .subscribe { result ->
                                            if (result is Result.Success) {
                                                publishPosts(FeedUpdaters.updatePostCountsUpdater(currentPosts(), result.value))
                                            }
                                        })
                            } else {
                                // Reload as many posts as are shown, adjusted by the synced change
                                val postCount = when (headers) {
                                    is DefaultHeaders -> {
                                        // The when has no else branch, so these three header types
                                        // cover every case. For example, with 10 post rows shown,
                                        // AuthHeaders requests 11 and TrackingHeaders requests 9.
                                        FeedUpdaters.countPostRows(currentPosts())
                                    }
                                    is AuthHeaders -> {
                                        FeedUpdaters.countPostRows(currentPosts()) + 1
                                    }
                                    is TrackingHeaders -> {
                                        FeedUpdaters.countPostRows(currentPosts()) - 1
                                    }
                                }
                                // This runs before the params are built, so operationState is read
                                // after this call has run.
                                setLoading("", isLoading = false, canLoadMoreRows = true)
                                val updatedTopicData = TopicFeedUseCase.Params(
                                        topicId.unboxOrZero(),
                                        postCount,
                                        operationState
                                )
                                // Here postCount fills the firstItems argument, replacing the page
                                // size that loadPosts leaves to Params.
                                disposables.add(getPosts.repository.getReview(updatedTopicData.topicId, updatedTopicData.firstItems, updatedTopicData.endCursor)
                                        .toResult()
                                        .applySchedulers(getPosts.schedulers)
                                        .doOnSubscribe {
                                            // Inside this lambda, this is the view model, so the
                                            // shared helper sets the loading state as the request
                                            // starts.
                                            reloadPosts(this)
                                        }
                                        .subscribe { result ->
                                            if (result is Result.Success) {
                                                val response = result.value
                                                val posts = response.posts
                                                // The closed flag comes from the last toTopicState
                                                // call and counts as false before it runs.
                                                val updatedPosts = FeedUpdaters.mergeMorePostsUpdater(currentPosts(), posts, likeStatusState.value?.isTopicClosed.orFalse(), selectedPostId)
                                                publishPosts(updatedPosts)
                                                val pageInfo = response.pageInfo
                                                // The new end cursor and hasNextPage decide whether
                                                // loadPosts may fetch further pages.
                                                setLoading(pageInfo.endCursor, false, pageInfo.hasNextPage, false)
                                            } else {
                                                // A failure only clears the loading state. The rows
                                                // stay as they were.
                                                setLoading(isLoading = false)
                                            }
                                        })
                            }
                        },
                        { }
                )
        )
    }

    // Events
    private val postsState: MutableLiveData<BasePostsListState> = MutableLiveData()
    /**
     * This exposes the mutable instance itself, so outside code can also set the list.
     */
    val posts: MutableLiveData<BasePostsListState> = postsState

    private val topicDataState: MutableLiveData<TopicToolbarTitleState> = MutableLiveData()
    /**
     * Observers get a new title state only when it differs from the previous one by equals. The
     * same holds for the two states below.
     */
    val topicData: LiveData<TopicToolbarTitleState> = topicDataState.distinctUntilChanged()

    private val likeStatusState: MutableLiveData<TopicEnabledState> = MutableLiveData()
    val likeStatus: LiveData<TopicEnabledState> = likeStatusState.distinctUntilChanged()

    private val voteStatusState: MutableLiveData<TopicVotedByUserState> = MutableLiveData()
    val voteStatus: LiveData<TopicVotedByUserState> = voteStatusState.distinctUntilChanged()

    val commentNavigationChannel: SingleLiveEvent<StateHelper> = SingleLiveEvent()
    val commentNavigation: SingleLiveEvent<StateHelper> = commentNavigationChannel

    /**
     * Its current value also records earlier outcomes, which removePost reads to choose its
     * failure event.
     */
    private val removePostChannel: SingleLiveEvent<UiEvent> = SingleLiveEvent()
    val removePostEvents: SingleLiveEvent<UiEvent> = removePostChannel

    /**
     * Functions
     */
    fun publishPosts(posts: List<Labeled>) {
        // LiveData.setValue must be called on the main thread. Every subscriber that publishes
        // therefore depends on its schedulers delivering results there.
        postsState.value = PostsListSuccessState(posts)
    }

    /** The rows shown, as the topic item updates read them. */
    val items: List<Labeled> get() = currentPosts()

    /** Shows [items] in place of the current rows. */
    fun updateItems(items: List<Labeled>) = publishPosts(items)

    /**
     * Any state other than PostsListSuccessState, including no value yet, yields an empty list.
     * Updaters then build on nothing.
     */
    fun currentPosts() = (postsState.value as? PostsListSuccessState)?.content ?: emptyList()

    fun loadPosts(topicId: Int) {
        // A call made while a load runs, or after the last page, returns without a request.
        if (!isLoadingInProgress() && canLoadMoreRows()) {
            val topicParams = TopicFeedUseCase.Params(
                    topicId = topicId,
                    endCursor = operationState
            )
            // Params receives only the id and cursor, so the page size is Params' default for
            // firstItems.
            disposables.add(
                    getPosts.repository.getReview(topicParams.topicId, topicParams.firstItems, topicParams.endCursor)
                            .toResult()
                            .applySchedulers(getPosts.schedulers)
                            .doOnSubscribe {
                                reloadPosts(this)
                            }
                            .subscribe { result ->
                                when (result) {
                                    is Result.Success -> {
                                        val response = result.value
                                        val posts = response.posts
                                        // Unlike the sync reload, this merge goes through
                                        // mergeNewPostsUpdater, with the same closed flag and user
                                        // id.
                                        val updatedPosts = FeedUpdaters.mergeNewPostsUpdater(currentPosts(), posts, likeStatusState.value?.isTopicClosed.orFalse(), selectedPostId)
                                        publishPosts(updatedPosts)
                                        val pageInfo = response.pageInfo
                                        setLoading(pageInfo.endCursor, false, pageInfo.hasNextPage, false)
                                    }
                                    is Result.Failure -> {
                                        val onFailure = { setLoading(isLoading = false) }
                                        // A StorageException leaves the loading state as
                                        // reloadPosts set it, so the guard above turns away later
                                        // calls until setLoading runs again.
                                        if (result.error !is StorageException) {
                                            onFailure()
                                        }
                                    }
                                }
                            })

        }
    }

    fun loadTopicLikeAndComments() {
        // With topicId unset, this requests topic 0.
        val contentSumaryParams = TopicSummaryUseCase.Params(topicId.unboxOrZero())
        disposables.add(
                getTopicLikeAndCommentData.repository.getTopic(contentSumaryParams.topicId)
                        .toResult()
                        .applySchedulers(getTopicLikeAndCommentData.schedulers)
                        .subscribe { result ->
                            if (result is Result.Success) {
                                val postList = currentPosts()
                                // Only successful results touch the rows. Failures leave the
                                // counts as they were.
                                val updatedPostList = FeedUpdaters.updateTopicVotesUpdater(postList, result.value)
                                publishPosts(updatedPostList)
                            }
                        })
    }

    fun removePost(postId: String) {
        // Both the topic id and the parent id are the current topic id. postId.toInt() throws on a
        // non-numeric id before any request is made.
        val params = RemovePostUseCase.RemovePostParams(
                topicId.unboxOrZero(),
                topicId.unboxOrZero(),
                postId.toInt()
        )
        disposables.add(
                removePost.repository.saveProgress(params.topicId, params.parentId, params.postId)
                        .toResult()
                        .applySchedulers(removePost.schedulers)
                        .subscribe(
                                { result ->
                                    when (result) {
                                        is Result.Success -> {
                                            // Success asks the screen to reload.
                                            removePostChannel.value = ReloadUiEvent
                                        }
                                        is Result.Failure -> {
                                            // Only a failure while the channel has never held a
                                            // value reports RemovePostFirstError. For example,
                                            // after a success (value ReloadUiEvent) or an earlier
                                            // failure, a failure emits EmptyUiEvent.
                                            if (removePostChannel.value == null) {
                                                removePostChannel.value = RemovePostFirstError(postId.orEmpty())
                                            } else {
                                                removePostChannel.value = EmptyUiEvent

                                            }
                                        }
                                    }
                                },
                                { }
                        )
        )
    }

    fun likeTopic(topicId: String?) {
        // A null id becomes 0, and a non-numeric one makes toInt throw.
        val topicParams = TopicStatsUseCase.Params(topicId?.toInt().unboxOrZero())
        // The request's result and errors are both ignored, so the optimistic change below is
        // never rolled back.
        disposables.add(voteTopic.repository.followTopic(topicParams.topicId)
                .toResult()
                .applySchedulers(voteTopic.schedulers)
                .subscribe(
                        { },
                        { }
                ))

        // The rows and the vote state change right away, before the request completes.
        val posts = currentPosts()
        publishPosts(FeedUpdaters.toggleVoteUpdater(posts, true))
        voteStatusState.value = TopicVotedByUserState(true)
    }

    /**
     * Mirrors likeTopic with unfollowTopic and false.
     */
    fun unlikeTopic(topicId: String?) {
        val topicParams = TopicStatsUseCase.Params(topicId?.toInt().unboxOrZero())
        disposables.add(voteTopic.repository.unfollowTopic(topicParams.topicId)
                .toResult()
                .applySchedulers(voteTopic.schedulers)
                .subscribe(
                        { },
                        { }
                ))

        val posts = currentPosts()
        publishPosts(FeedUpdaters.toggleVoteUpdater(posts, false))
        voteStatusState.value = TopicVotedByUserState(false)
    }

    fun translate(type: Int, id: String?) {
        // Type 0 translates the topic itself. Every other value treats id as a post id.
        if (type == 0) {
            val topicParams = TopicTranslationUseCase.TopicTranslationParams(id?.toInt().unboxOrZero())
            disposables.add(getTopicTranslation.repository.getTopicStats(topicParams.topicId)
                    .toResult()
                    .applySchedulers(getTopicTranslation.schedulers)
                    .subscribe { result ->
                        if (result is Result.Success) {
                            // The topic translation goes through applyTranslation, and a post's
                            // through applyTranslationText below.
                            publishPosts(ContentPipeline.applyTranslation(currentPosts(), result.value))
                        }
                    })
        } else {
            val postParams = PostLikesUseCase.Params(id?.toInt().unboxOrZero())
            disposables.add(getPostTranslation.repository.getProgress(postParams.postId)
                    .toResult()
                    .applySchedulers(getPostTranslation.schedulers)
                    .subscribe { result ->
                        if (result is Result.Success) {
                            publishPosts(ContentPipeline.applyTranslationText(currentPosts(), result.value))
                        }
                    })
        }
    }

    /**
     * Loads the topic (its title, closed state and the user's vote), the first page of its posts, then its like and
     * comment counts. The posts load once the signed-in user's id is known ([selectedPostId], empty when signed out),
     * which marks the posts they wrote as theirs.
     */
    fun loadTopic(topicId: Int?) {
        // Set first, because the count load, removal, the sync handlers and the reload all read
        // topicId.
        this.topicId = topicId
        DescriptionAction(this, 1, topicId.unboxOrZero())()
        // An error in the lookup becomes "", so posts still load. observeOn puts selectedPostId
        // and the publish on the main thread.
        disposables.add(getUser.loadUserName(false).onErrorReturnItem("").observeOn(AndroidSchedulers.mainThread())
            .subscribe { userId ->
                selectedPostId = userId
                // Posts only load after the user id is stored, so both merges see it.
                loadPosts(topicId.unboxOrZero())
            })
        // The counts load at once, alongside the user lookup.
        loadTopicLikeAndComments()
    }

    /**
     * Loads the topic's like and comment counts again; with [showLoading] the loading state shows
     * while they load.
     */
    fun refresh(showLoading: Boolean) {
        if (showLoading) setLoading(isLoading = true)
        loadTopicLikeAndComments()
    }

    /** Loads the next page of the topic's posts; [loadPosts] keeps the cursor between pages. */
    fun getPostsByPage(topicId: Int) = loadPosts(topicId)

    /**
     * The translate action of the row at [position] (onRetry of its content): the row shows its
     * translation once it arrives.
     */
    fun likeComment(position: Int) = setInitialContentShown(position, false)

    /** The row at [position] goes back to its original content (onClose of its content). */
    fun unlikeComment(position: Int) = setInitialContentShown(position, true)

    private fun setInitialContentShown(position: Int, isShown: Boolean) {
        // An out-of-range position or a row that isn't a PostHeaderRow returns silently.
        val row = currentPosts().getOrNull(position) as? PostHeaderRow ?: return
        // The row object is changed in place. The list is not republished, only that row is
        // emitted.
        row.initialContentShown = isShown
        updatedPostChannel.value = row
    }

    /**
     * Declared after the functions that use it. That is fine, since it is initialized during
     * construction, before any call.
     */
    private val updatedPostChannel: SingleLiveEvent<Labeled> = SingleLiveEvent()

    /** The topic's use case, under the name the topic loader reads it by. */
    val topicUseCase: TopicUseCase get() = getTopicData

    /** The user's repository, under the name the topic loader reads it by. */
    val userRepository: UserPlusRepository get() = getUser

    /**
     * The topic's data starts loading: a loading row shows until it arrives. The paging flag stays
     * as it is, so the first page of posts still loads beside it.
     */
    fun setUpTopicData(subscription: Disposable) {
        // Nothing is published once the given subscription has already been disposed.
        if (!subscription.isDisposed) publishPosts(FeedUpdaters.addAdRowUpdater(currentPosts()))
    }

    /**
     * Shows the loaded [topic] above its posts and publishes its title, whether it is closed and whether the user voted for it;
     * a user who isn't logged in has voted for nothing. Gives the closed state.
     */
    fun toTopicState(topic: Topic, isLoggedIn: Boolean): TopicEnabledState {
        // The topic is applied to the current rows, so rows already merged stay.
        publishPosts(FeedUpdaters.topicLoadedUpdater(currentPosts(), topic, dateUtils))
        topicDataState.value = TopicToolbarTitleState(topic.title.orEmpty())
        // A signed-out user always gets false, whatever votedByUser says.
        voteStatusState.value = TopicVotedByUserState(isLoggedIn && topic.votedByUser.orFalse())
        val enabledState = TopicEnabledState(topic.isLocked.orFalse())
        // Post merges read isTopicClosed from this state. Pages merged before this call used
        // false.
        likeStatusState.value = enabledState
        return enabledState
    }

    /** A row changed in place (its content toggled between original and translation). */
    val updatedPost: SingleLiveEvent<Labeled> = updatedPostChannel
}
