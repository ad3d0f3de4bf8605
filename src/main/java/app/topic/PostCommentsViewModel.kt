package app.topic

import analytics2.CommunityTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.comments.ui.CommentRow
import app.comments.ui.CommentsHeaderRow
import app.content.PostCommentsUseCase
import app.content.PostDetailUseCase
import app.content.PostLikesUseCase
import app.content.PostUseCase
import app.content.PostUseCase2
import app.content.PostVotesUseCase
import app.content.RemovePostUseCase
import app.content3.Result
import app.course.models.EditorParams
import app.domain.usecase.ItemLoader
import app.feed.ContentMappers
import app.mivero.usecase.LandingUserUseCase
import app.paging.Labeled
import app.rx.toResult
import app.state.CommentsState
import app.state.PostVotedByUserState
import app.util.orZero
import app.util3.RelativeDateFormatter
import app.storage4.AutoTranslationSettings
import app.text.util.DispatchAction
import io.reactivex.rxjava3.schedulers.Schedulers
import livedata.SingleLiveEvent
import postdetail.ActionNotification
import postdetail.NotificationType
import postdetail.PlainNotification
import postevents.PostEvent
import rx.applySchedulers

/**
 * The comments of one forum post: the post header, its comments page by page (Comments),
 * likes of the post and of comments (UserVote), translations (CommentTranslation), and the
 * removal and report of a comment.
 */
class PostCommentsViewModel(
    private val getComments: PostVotesUseCase,
    private val getPostData: PostCommentsUseCase,
    private val getCommentTranslation: PostLikesUseCase,
    private val likePost: PostUseCase,
    val votePostUseCase: PostDetailUseCase,
    private val removeComment: RemovePostUseCase,
    val dateUtils: RelativeDateFormatter,
    communityTracker: CommunityTracker,
    val userRepository: LandingUserUseCase,
    automaticTranslation: AutoTranslationSettings,
    syncEventChanges: ItemLoader
) : TopicFeedViewModel(automaticTranslation) {

    /** Tracks the start of a comment on the post. */
    class CommentTracker(private val tracker: CommunityTracker) {
        fun track(params: EditorParams) = tracker.logForumCommentStarted(params)
    }

    val tracker = CommentTracker(communityTracker)

    var topicId: Int? = null
    var postId: String? = null
    /** Set from the post's isTopicClosed: in a closed topic no comment can be edited. */
    var sortAscending: Boolean = true
    /** The signed-in user's id, which may edit own comments. */
    var currentUserId: String? = null
        set(value) {
            field = value
            if (currentComments().none { it is CommentRow }) loadComments()
        }

    private val mutableComments = MutableLiveData(CommentsState(emptyList()))
    val commentsLiveData: LiveData<CommentsState> = mutableComments

    private val mutableVote = MutableLiveData<PostVotedByUserState>()
    val voteLiveData: LiveData<PostVotedByUserState> = mutableVote

    private val mutableTranslation = SingleLiveEvent<PostEvent>()
    val translationLiveData: LiveData<PostEvent> = mutableTranslation

    private val mutableCommentEvent = SingleLiveEvent<NotificationType>()
    val commentEventLiveData: LiveData<NotificationType> = mutableCommentEvent

    /** Other state changes of the screen, such as the end of a translation. */
    val stateEvents = SingleLiveEvent<Any>()

    /** The rows on screen: the post header, the replies title and the comments. */
    var comments: List<Labeled>
        get() = currentComments()
        set(value) {
            mutableComments.value = CommentsState(value)
            (value.firstOrNull() as? CommentsHeaderRow)?.let { mutableVote.value = PostVotedByUserState(it.votedByUser) }
        }

    fun currentComments(): List<Labeled> = mutableComments.value?.commentsList ?: emptyList()

    private fun postIdOrZero(): Int = postId?.toIntOrNull().orZero()

    init {
        // A reply published or removed under this post (COMMENT_CHANGES_CHANNEL) refreshes the post and its comments.
        disposables.add(
            syncEventChanges.loadItem("COMMENT_CHANGES_CHANNEL")
                .subscribe({ headers -> if (postId != null && headers.map?.get("SYNC_PARENT_ID_KEY") == postId) reloadComments() }, { })
        )
    }

    /** Loads the post's counts (PostData), and its comments from the first again, one more than are shown (Comments). */
    private fun reloadComments() {
        disposables.add(
            getPostData.repository.getPost(postIdOrZero())
                .toResult()
                .applySchedulers(getPostData.schedulers)
                .subscribe { result ->
                    if (result is Result.Success) {
                        val post = result.value
                        comments = ContentMappers.updatePostStatsReducer(currentComments(), post.votedByUser, post.likesCount, post.postCount)
                    }
                }
        )
        val params = PostVotesUseCase.Params(postId = postIdOrZero(), firstItems = currentComments().count { it is CommentRow } + 1, endCursor = "")
        setLoading("", isLoading = true, canLoadMoreRows = true)
        disposables.add(
            getComments.getComments(params)
                .toResult()
                .subscribeOn(Schedulers.io())
                .applySchedulers(getPostData.schedulers)
                .subscribe { result ->
                    if (result is Result.Success) {
                        val page = result.value
                        setLoading(page.pageInfo.endCursor, false, page.pageInfo.hasNextPage, false)
                        comments = ContentMappers.replaceFilteredCommentsReducer(currentComments(), page.commentsList, sortAscending, currentUserId)
                    } else {
                        setLoading(isLoading = false)
                    }
                }
        )
    }

    /** Loads the next page of comments (Comments), unless one is loading or none remain. */
    fun loadComments() {
        if (isLoadingInProgress() || !canLoadMoreRows()) return
        val params = PostVotesUseCase.Params(postId = postIdOrZero(), endCursor = operationState)
        setLoading(isLoading = true)
        disposables.add(
            getComments.getComments(params)
                .toResult()
                .subscribeOn(Schedulers.io())
                .applySchedulers(getPostData.schedulers)
                .subscribe { result ->
                    if (result is Result.Success) {
                        val page = result.value
                        setLoading(page.pageInfo.endCursor, false, page.pageInfo.hasNextPage, false)
                        comments = ContentMappers.replaceCommentsReducer(currentComments(), page.commentsList, sortAscending, currentUserId)
                    } else {
                        setLoading(isLoading = false)
                    }
                }
        )
    }

    /** Likes the comment [commentId] (UserVote). */
    fun voteComment(commentId: String?) = changeVote(commentId, true)

    /** Takes the like back from the comment [commentId]. */
    fun unvoteComment(commentId: String?) = changeVote(commentId, false)

    private fun changeVote(commentId: String?, isVoted: Boolean) {
        val id = commentId?.toIntOrNull() ?: return
        val params = PostUseCase2.PostParams(topicId = topicId.orZero(), postId = id)
        val request = if (isVoted) likePost.reverse(params) else likePost.execute(params)
        disposables.add(
            request.subscribeOn(Schedulers.io())
                .observeOn(getPostData.schedulers)
                .subscribe({
                    comments = currentComments().map {
                        if (it is CommentRow && it.commentId == commentId && it.votedByUser != isVoted) {
                            it.copy(votedByUser = isVoted, likesCount = it.likesCount + if (isVoted) 1 else -1)
                        } else it
                    }
                }, { })
        )
    }

    /** Likes the post, or takes the like back when it is liked (UserVote). */
    fun votePost() {
        val header = currentComments().firstOrNull() as? CommentsHeaderRow ?: return
        val isVoted = !header.votedByUser
        val params = PostUseCase2.PostParams(topicId = topicId.orZero(), postId = postIdOrZero())
        val request = if (isVoted) likePost.reverse(params) else likePost.execute(params)
        disposables.add(
            request.subscribeOn(Schedulers.io())
                .observeOn(getPostData.schedulers)
                .subscribe({ comments = ContentMappers.visibilityReducer(currentComments(), isVoted) }, { })
        )
    }

    /** The comment at [position] shows its translation. */
    fun addLike(position: Int) = setInitialContentShown(position, false)

    /** The comment at [position] shows its original content again. */
    fun removeLike(position: Int) = setInitialContentShown(position, true)

    private fun setInitialContentShown(position: Int, isShown: Boolean) {
        val row = currentComments().getOrNull(position) as? CommentRow ?: return
        row.initialContentShown = isShown
        comments = currentComments()
    }

    /** Fetches the translation of the comment [commentId] (CommentTranslation), once. */
    fun loadFullTranslation(commentId: String?) {
        val id = commentId?.toIntOrNull() ?: return
        val row = currentComments().firstOrNull { it is CommentRow && it.commentId == commentId } as? CommentRow
        if (row != null && row.translatedContent.isNotEmpty()) return
        disposables.add(
            getCommentTranslation.repository.getContents(id)
                .toResult()
                .subscribeOn(Schedulers.io())
                .applySchedulers(getCommentTranslation.schedulers)
                .subscribe { result ->
                    if (result is Result.Success) {
                        comments = ContentMappers.translatedContentReducer(currentComments(), result.value, commentId)
                        mutableTranslation.value = PostEvent(commentId)
                    }
                    // Ends the loading and tells the screen that the translation request is over.
                    DispatchAction(this@PostCommentsViewModel, 7).invoke()
                }
        )
    }

    /** Removes the comment [commentId] (RemovePost); a failure offers to try again. */
    fun deleteComment(commentId: String) {
        val id = commentId.toIntOrNull() ?: return
        val params = RemovePostUseCase.RemovePostParams(topicId = topicId.orZero(), parentId = postIdOrZero(), postId = id)
        disposables.add(
            removeComment.repository.saveProgress(params.topicId, params.parentId, params.postId)
                .toResult()
                .subscribeOn(Schedulers.io())
                .applySchedulers(removeComment.schedulers)
                .subscribe { result ->
                    if (result is Result.Success) {
                        comments = currentComments().filterNot { it is CommentRow && it.commentId == commentId }
                        mutableCommentEvent.value = PlainNotification
                    } else {
                        mutableCommentEvent.value = ActionNotification(commentId)
                    }
                }
        )
    }

    companion object {
        /** The position of a row that is not in the list. */
        const val UNUSED_INDEX = -1
    }
}
