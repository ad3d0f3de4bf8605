/*
 * Shows one forum post with its comment list and relays the user's actions to a shared view model
 * and an injected activity listener. onCreate reads PostDetailParams from the intent, sets up the
 * toolbar, list and floating actions, subscribes four observers to the view model's live data, and
 * seeds the view model with sort order, post id and topic id before building the post header.
 * Comment-row callbacks and the floating actions then go to the view model's vote, like, delete
 * and load calls or to the listener. Report and vote requests keep their subscriptions in the view
 * model's disposables.
 */
package org.dalririx.community.presentation.view

import app.comments.ui.CommentRow
import navigation.ProfileNavigator
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters3.ContentItemFactory
import app.callbacks.ListScreenBinding
import app.callbacks2.MultiCallback
import app.comments.ui.CommentActions
import app.comments.ui.CommentsRowListener
import app.content.PostUseCase2
import app.content3.ForumsDestination
import app.content3.PostDestination
import app.course.mapping.orFalse
import app.course.mapping.orTrue
import app.course.models.CallbackHelper
import app.course.models.EditorParams
import app.course.models.PostDetailParams
import app.dispatch2.ActionDispatcher
import app.dispatch2.ScreenEventHandler
import app.factory.FactoryWrapper
import app.feed.ContentMappers
import app.presenter.contract.ActivityListener
import app.support.ActionHandler
import app.topic.ErrorHandler
import app.topic.ErrorOrResultHandler
import app.topic.PostCommentsViewModel
import app.topic.ResultHandler
import app.topic.ResultIgnorer
import app.ui.actions.ActionLambda
import app.ui.addLoadMoreListener
import app.ui.handlers.ViewEventHandler
import app.ui.setPreventWhenEmpty
import app.util.orZero
import community.fullscreen.CommunityFullScreenViewerParams
import decor.HeaderDividerDecoration
import org.dalririx.base.presentation.activity.BaseActivity
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.community.R
import org.dalririx.community.presentation.view.dialogs.BottomSheetRemovePostDialog
import org.dalririx.floating_actions.presentation.view.FloatingActions
import org.dalririx.toolbar.ToolbarCustom
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import snackbar.SnackBarManager
import ui.list.ItemAdapter
import views.FloatingAction
import views.LikeButtonView

@Suppress("TooManyFunctions")
class PostDetailActivity : BaseActivity(), CommentActions, CommentsRowListener {

    /**
     * Null until onCreate inflates it; requireBinding throws NullBindingException when it is read
     * before then.
     */
    var binding: ListScreenBinding? = null
    val requireBinding: ListScreenBinding
        get() = binding ?: throw NullBindingException

    /**
     * Read from the intent on every access, so it is null whenever the activity was started
     * without the "POST_DETAIL_PARAMS" extra.
     */
    private val postParams: PostDetailParams?
        get() {
            return intent.getParcelableExtra("POST_DETAIL_PARAMS")
        }

    /**
     * Resolved lazily by Koin with this activity as its parameter, so the listener acts on this
     * screen.
     */
    private val activityListener: ActivityListener by inject {
        parametersOf(this)
    }

    private val viewModel: PostCommentsViewModel by viewModel()

    private val snackBarManager: SnackBarManager by inject()

    /** The snackbars of this screen, as the comment event observer shows them. */
    val snackbarManager: SnackBarManager
        get() = snackBarManager

    /** The screen's binding, where the comment event observer anchors its snackbars. */
    fun screenBinding(): ListScreenBinding = requireBinding

    /** Deletes the comment [commentId] again, from the snackbar that tells its deletion failed. */
    fun retryDeleteComment(commentId: String) = viewModel.deleteComment(commentId)

    override fun onImageClick(imageUrl: String) {
        imageUrl?.let {
            activityListener.onValue(it)
        }
    }

    override fun onProfileClick(userId: String) {
        viewModel.voteComment(userId)
    }

    override fun onReplyClick(commentId: String) {
        viewModel.unvoteComment(commentId)
    }

    /**
     * The like is applied at the row position first, then the translation is requested by id; a
     * null commentId is still passed on.
     */
    override fun onLikeAdded(
        position: Int,
        commentId: String?
    ) {
        viewModel.addLike(position)
        viewModel.loadFullTranslation(commentId)
    }

    override fun onLikeRemoved(
        position: Int,
        commentId: String?
    ) {
        viewModel.removeLike(position)
        viewModel.loadFullTranslation(commentId)
    }

    /** Opens the profile of the comment's author; a comment without an author opens none. */
    override fun onUserClick(row: CommentRow) {
        row.user?.id?.let { ProfileNavigator(this).openProfile(it) }
    }

    override fun onLike(position: Int, commentId: String?) = viewModel.voteComment(commentId)

    override fun onUnlike(position: Int, commentId: String?) = viewModel.unvoteComment(commentId)

    /**
     * Deletion runs only from the bottom sheet's confirm callback, so dismissing the sheet leaves
     * the comment untouched.
     */
    override fun onCommentClicked(commentId: String) {
        BottomSheetRemovePostDialog.newInstance(this)
            .apply {
                onRemoveConfirmed = {
                    viewModel.deleteComment(commentId)
                }
            }.show(supportFragmentManager, BottomSheetRemovePostDialog.javaClass.simpleName)
    }

    /**
     * With no saved state, nothing is handed to the listener.
     */
    override fun restoreState(savedInstanceState: Bundle?, communityFullScreenViewerParams: CommunityFullScreenViewerParams) {
        savedInstanceState?.let { activityListener.restoreState2(it, communityFullScreenViewerParams) }
    }

    /**
     * commentId is parsed with toInt, so an id that is not a number throws NumberFormatException
     * before any request is made.
     */
    override fun openReport(commentId: String) {
        val params = PostUseCase2.PostParams(
            topicId = viewModel.topicId.orZero(),
            postId = commentId?.toInt().orZero()
        )
        viewModel.votePostUseCase.report(params).subscribe(
            ResultHandler,
            ErrorHandler
        ).also {
            // The subscription is kept in the view model's disposables rather than in this
            // activity.
            viewModel.disposables.add(it)
        }
    }

    /**
     * Uses the same id parsing as openReport, so the same NumberFormatException applies.
     */
    override fun openEditor(commentId: String) {
        val params = PostUseCase2.PostParams(
            topicId = viewModel.topicId.orZero(),
            postId = commentId?.toInt().orZero()
        )
        viewModel.votePostUseCase.vote(params)
            .subscribe(
                ResultIgnorer,
                ErrorOrResultHandler
            ).also {
                viewModel.disposables.add(it)
            }
    }

    /**
     * Runs when the comment floating action is tapped; it builds the editor parameters from the
     * intent's post, course, category and topic fields, tracks them, and then passes them to the
     * listener.
     */
    fun onLastItemIsShow() {
        // The parent id is the post's id parsed as an integer, so the new content is attached to
        // this post.
        val editorParams = EditorParams(
            parentId = postParams?.post?.id?.toInt().orZero(),
            courseId = postParams?.courseId.orZero(),
            categoryId = postParams?.categoryId.orZero(),
            isBasic = postParams?.isBasic.orFalse(),
            isExercise = postParams?.isExercise.orFalse(),
            topicId = postParams?.topicId.orZero(),
            pageType = ForumsDestination.FORUMS,
            pageSubtype = PostDestination.POST
        )

        viewModel.tracker.track(editorParams)
        activityListener.setContent(editorParams)
    }

    override fun onRetry() {
        viewModel.loadComments()
    }

    override fun openFullScreenViewer(options: Bundle, params: CommunityFullScreenViewerParams) {
        activityListener.restoreState2(options, params)
    }

    /**
     * Back handling is delegated to the listener; the toolbar's left icon routes here as well, and
     * both get the same exit animation.
     */
    override fun onBackPressed() {
        activityListener.goBack()
        overridePendingTransition(R.anim.anim_fade_scale, R.anim.anim_fade_out)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before requireBinding is read below, otherwise
        // NullBindingException is thrown.
        binding = ListScreenBinding.inflate(layoutInflater)
        overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_fade_in)
        setContentView(requireBinding.root)

        requireBinding.toolbar.setupTitle(getString(R.string.screen_post_detail_toolbar_title))
        requireBinding.toolbar.setDrawableLeftOnClickListener {
            onBackPressed()
        }

        requireBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            val itemAdapter = ItemAdapter(
                mutableListOf(),
                FactoryWrapper(ContentItemFactory(this@PostDetailActivity))
            )
            // The adapter starts with an empty list and is filled later by the comments observer.
            itemAdapter.setPreventWhenEmpty()
            adapter = itemAdapter

            itemAnimator = null
            ContextCompat.getDrawable(this@PostDetailActivity, R.drawable.rectangle_with_rounded_border)?.let {
                val decor = HeaderDividerDecoration(it)
                addItemDecoration(decor)
            }
            // When scrolling nears the end of the list, loadComments is called again; the same
            // call backs onRetry.
            addLoadMoreListener(
                layoutManager as LinearLayoutManager,
                callback = { viewModel.loadComments() },
                threshold = 7
            )
        }

        requireBinding.floatingActions.apply {
            setupOptions(
                listOf(
                    FloatingAction.LIKE,
                    FloatingAction.COMMENT
                )
            )
            // A tap on the like view votes for the post; every other action, including COMMENT,
            // goes to onLastItemIsShow.
            setFloatingActionListener { action -> if (action is LikeButtonView) viewModel.votePost() else onLastItemIsShow() }
        }

        viewModel.commentsLiveData.observe(this, ScreenEventHandler(this, 2))
        viewModel.voteLiveData.observe(this, ActionDispatcher(this, 3))
        viewModel.translationLiveData.observe(this, ActionHandler(this, 4))
        viewModel.commentEventLiveData.observe(this, ViewEventHandler(this, 6))
        val post = postParams?.post
        // The sort order follows the closed flag: a closed topic sorts ascending, and a missing
        // flag goes through orTrue.
        val isSortAscending = postParams?.isTopicClosed.orTrue()
        // These fields must be set before the header reducer below, because it reads
        // viewModel.sortAscending.
        viewModel.run {
            sortAscending = isSortAscending
            postId = post?.id
            topicId = postParams?.topicId
        }
        // Without a post in the params, no header is built and the current user is not loaded.
        post?.let {
            viewModel.run {
                comments = ContentMappers.addPostHeaderReducer
                    .invoke(
                        viewModel.currentComments(),
                        post,
                        dateUtils,
                        viewModel.sortAscending
                    )
                // If loading the user fails, the value built by CallbackHelper(6) is cast to
                // String and used as the user id; a non-String value throws ClassCastException.
                userRepository.getUser(true)
                    .onErrorReturn { CallbackHelper(6).apply(it) as String }
                    .subscribe { viewModel.currentUserId = it }
                    .also {
                        disposables.add(it)
                    }
            }
        }

        // For a closed topic the floating actions are hidden and the title is shown; for an open
        // topic it is the other way round.
        requireBinding.floatingActions.isVisible = postParams?.isTopicClosed?.not().orFalse()
        requireBinding.title.isVisible = postParams?.isTopicClosed.orTrue()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
