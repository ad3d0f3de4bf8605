/*
 * An activity that shows a post and its paginated comments, backed by a CommentsViewModel and a
 * CommentsPresenter that are both resolved lazily. onCreate builds the binding and reads the post,
 * the topic-closed flag and the ids from the intent. It then configures the toolbar, list,
 * pagination and floating actions, observes four view model streams, and seeds the view model;
 * when a post was passed, it shows the post and starts loading comments. Comment actions from list
 * items arrive through CommentActionsListener and go to the view model, while screen tracking,
 * back navigation, submission and state restore go to the presenter. A closed topic hides the
 * floating actions and shows a message instead.
 */
package org.dalririx.community.presentation.view

import adapterdelegates.AdapterDelegates
import adapters.CategoriesCarouselAdapter
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.SavedStateRegistryOwner
import commentactions.CommentActions
import commentdelegates.CommentItemListener
import commentevents.CommentEvent
import commentlisteners.CommentActionsListener
import commentlisteners.PostScreenTracker
import commentmappers.buildPostItems
import commentsbinding.CommentsActivityViewBinding
import commentscallbacks.CommentsObserver
import commentscallbacks.CommentsPaginationListener
import commentscallbacks.FloatingActionClickListener
import commentscallbacks.ToolbarBackClickListener
import commentspresenter.CommentsPresenter
import commentsviewmodel.CommentsMappers
import commentsviewmodel.CommentsViewModel
import commentsviewmodel.CommentsViewModelCallbacks
import commenttext.TextRange
import extensions.orZero
import itemdecorations.DrawableDividerDecoration
import kotlin.LazyThreadSafetyMode
import org.dalririx.R
import org.dalririx.base.presentation.activity.BaseActivity
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.community.presentation.view.dialogs.BottomSheetRemovePostDialog
import org.dalririx.floating_actions.presentation.view.FloatingAction
import org.dalririx.floating_actions.presentation.view.FloatingActions
import org.dalririx.toolbar.ToolbarCustom
import posts.Post
import recyclerviewutils.addPagination
import recyclerviewutils.configureAdapter
import resulthandlers.ErrorHandlers
import resulthandlers.ResultHandlers
import services.AppServices
import successhandlers.SuccessHandlers

class CommentsActivity : BaseActivity(), PostScreenTracker, CommentActionsListener {

    /**
     * post and the fields below are filled from intent extras in onCreate. The three ids fall back
     * to DEFAULT_VALUE when an extra is missing, so they are non-null after onCreate.
     */
    var post: Post? = null
    var topicClosed: Boolean = false
    var courseId: Int? = null
    var categoryId: Int? = null
    var topicId: Int? = null
    var viewBinding: CommentsActivityViewBinding? = null
    /**
     * Throws NullBindingException if read before onCreate assigns viewBinding.
     */
    val binding: CommentsActivityViewBinding
        get() = viewBinding ?: throw NullBindingException
    private val presenterLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        dc0.a_2.c(this).b<CommentsPresenter>(CommentsPresenter::class, null) { gg0.a_2.d(this) }
    }
    /**
     * Uses LazyThreadSafetyMode.NONE, unlike the other two lazies, so the first access is
     * unsynchronized and must not race across threads.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        dc0.a_2.d<CommentsViewModel>(
                this,
                null,
                CommentsViewModel::class,
                { jj0.a_2.c.a(this, this as? SavedStateRegistryOwner) },
                null
        )
    }
    private val servicesLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        dc0.a_2.c(this).b<AppServices>(AppServices::class, null, null)
    }
    val presenter: CommentsPresenter by presenterLazy
    val viewModel: CommentsViewModel by viewModelLazy
    val services: AppServices by servicesLazy

    companion object {
        /**
         * Fallback for the integer extras COURSE_ID, CATEGORY_ID and TOPIC_ID.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Converts the post id to Int and sends it together with the course, category and topic ids
     * and the fixed screen name "Post"; each value passes through orZero.
     */
    override fun trackPostScreen() {
        presenter.trackScreen(
                post?.id?.toInt().orZero(),
                courseId.orZero(),
                categoryId.orZero(),
                "Post",
                topicId.orZero()
        )
    }

    /**
     * Delegates navigation to the presenter without calling super, then plays the fade-in and
     * slide exit transition.
     */
    override fun onBackPressed() {
        presenter.navigateBack()
        overridePendingTransition(R.anim.fade_in, R.anim.slide_left_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent; the root is cast to ConstraintLayout when the binding is built.
        val view = layoutInflater.inflate(R.layout.comments_activity_view, null, false)
        // Each of the four required views is checked. A null result throws NullPointerException
        // with the resource name before any binding exists.
        val closedTopicMessage = e.a_2.b<TextView>(view, R.id.comments_list_closed_topic_message)
                ?: throw NullPointerException(
                        "Missing required view with ID: " +
                                view.resources.getResourceName(R.id.comments_list_closed_topic_message)
                )
        val floatingActions = e.a_2.b<FloatingActions>(view, R.id.comments_list_floating_actions)
                ?: throw NullPointerException(
                        "Missing required view with ID: " +
                                view.resources.getResourceName(R.id.comments_list_floating_actions)
                )
        val recyclerView = e.a_2.b<RecyclerView>(view, R.id.comments_recyclerview)
                ?: throw NullPointerException(
                        "Missing required view with ID: " +
                                view.resources.getResourceName(R.id.comments_recyclerview)
                )
        val toolbar = e.a_2.b<ToolbarCustom>(view, R.id.comments_toolbar)
                ?: throw NullPointerException(
                        "Missing required view with ID: " +
                                view.resources.getResourceName(R.id.comments_toolbar)
                )
        viewBinding = CommentsActivityViewBinding(
                view as ConstraintLayout,
                closedTopicMessage,
                floatingActions,
                recyclerView,
                toolbar,
                0
        )
        // The enter transition is set before setContentView and pairs with the reverse animation
        // in onBackPressed.
        overridePendingTransition(R.anim.slide_right_left, R.anim.fade_out)
        // From here on, binding no longer throws, because viewBinding was just assigned.
        setContentView(binding.root)
        // A missing POST leaves post null, which later skips showing the post and loading
        // comments. A missing closed flag becomes false.
        post = intent.getParcelableExtra("POST")
        topicClosed = intent.getBooleanExtra("IS_TOPIC_CLOSED", false)
        courseId = intent.getIntExtra("COURSE_ID", DEFAULT_VALUE)
        categoryId = intent.getIntExtra("CATEGORY_ID", DEFAULT_VALUE)
        topicId = intent.getIntExtra("TOPIC_ID", DEFAULT_VALUE)

        binding.commentsToolbar.setupTitle(getString(R.string.community_comments_title))
        binding.commentsToolbar.setDrawableLeftOnClickListener(ToolbarBackClickListener(this))

        binding.commentsRecyclerview.layoutManager =
                LinearLayoutManager(binding.commentsRecyclerview.context, RecyclerView.VERTICAL, false)
        // The list starts empty and reuses CategoriesCarouselAdapter, with delegates that report
        // item interactions back to this activity through CommentItemListener.
        val adapter = CategoriesCarouselAdapter(ArrayList(), AdapterDelegates(CommentItemListener(this)))
        configureAdapter(adapter)
        binding.commentsRecyclerview.adapter = adapter
        // With the item animator removed, item updates redraw without change animations.
        binding.commentsRecyclerview.itemAnimator = null
        // When the divider drawable resolves to null, no divider decoration is added.
        h0.a_2.c_2.b(this, R.drawable.recyclerview_divider_grey_light)?.let {
            DrawableDividerDecoration(it)
        }?.let {
            binding.commentsRecyclerview.h(it)
        }

        // The cast relies on the LinearLayoutManager set above; a different layout manager would
        // fail here.
        addPagination(
            binding.commentsRecyclerview,
            binding.commentsRecyclerview.layoutManager as LinearLayoutManager,
            CommentsPaginationListener(this),
            7
        )

        binding.commentsListFloatingActions.setupOptions(
            listOf(
                FloatingAction.LIKE,
                FloatingAction.COMMENT
            )
        )

        binding.commentsListFloatingActions.setFloatingActionListener(FloatingActionClickListener(this))

        // Each stream gets its own CommentsObserver instance, told apart only by the integer
        // argument 0 to 3.
        viewModel.comments.observe(this, CommentsObserver(this, 0))
        viewModel.presentation.observe(this, CommentsObserver(this, 1))
        viewModel.loadingState.observe(this, CommentsObserver(this, 2))
        viewModel.commands.observe(this, CommentsObserver(this, 3))

        // Hand the post and topic state to the view model, then show the post and load its comments
        val currentPost = post
        // These are set before showItems because buildPostItems reads viewModel.isTopicClosed, and
        // the comments pipeline runs with the current ids.
        viewModel.isTopicClosed = topicClosed
        viewModel.postId = currentPost?.id
        viewModel.topicId = topicId
        if (currentPost != null) {
            viewModel.showItems(
                buildPostItems(viewModel.currentItems(), currentPost, viewModel.user, viewModel.isTopicClosed)
            )
            // Comments load only when a post exists. The result passes through MAP_COMMENTS before
            // reaching CommentsViewModelCallbacks, and the subscription is registered with
            // addDisposable.
            viewModel.addDisposable(
                viewModel.commentsRepository.getComments()
                    .p(CommentsMappers.MAP_COMMENTS)
                    .u(CommentsViewModelCallbacks(viewModel, 3), jm.a_2.e)
            )
        }

        // Exactly one of the floating actions and the closed-topic message is visible.
        if (topicClosed) {
            binding.commentsListFloatingActions.visibility = View.GONE
            binding.commentsListClosedTopicMessage.visibility = View.VISIBLE
        } else {
            binding.commentsListFloatingActions.visibility = View.VISIBLE
            binding.commentsListClosedTopicMessage.visibility = View.GONE
        }
    }

    override fun onRestoreCommentState(state: Bundle?, textRangeState: TextRange) {
        presenter.restoreCommentState(state, textRangeState)
    }

    /**
     * commentId is parsed with toInt, so a non-numeric id throws NumberFormatException, while a
     * null id is passed through orZero. The topic id comes from the view model, not from the
     * activity field.
     */
    override fun onCommentFlagged(commentId: String?) {
        viewModel.addDisposable(
                viewModel.commentActions.flag(
                        CommentActions.Params(
                                viewModel.topicId.orZero(),
                                commentId?.toInt().orZero()
                        )
                )
                        .u(SuccessHandlers.ON_FLAG_SUCCESS, ResultHandlers.ON_FLAG_ERROR)
        )
    }

    /**
     * Like and dislike share toggleLike and differ only in the tracked LikeToggled flag: true for
     * like, false for dislike. The position is recorded before tracking and toggling.
     */
    override fun onCommentLiked(commentId: String, commentPosition: Int) {
        viewModel.setSelectedPosition(commentPosition)
        viewModel.tracker.track(CommentEvent.LikeToggled(true))
        viewModel.toggleLike(commentId)
    }

    override fun onCommentDisliked(commentId: String, commentPosition: Int) {
        viewModel.setSelectedPosition(commentPosition)
        viewModel.tracker.track(CommentEvent.LikeToggled(false))
        viewModel.toggleLike(commentId)
    }

    override fun onCommentLikeRequested(commentId: String) {
        viewModel.requestLike(commentId)
    }

    /**
     * Builds Params the same way as flagging, from the view model's topic id and the parsed
     * comment id, but with its own success and error handlers.
     */
    override fun onCommentUnliked(commentId: String?) {
        viewModel.addDisposable(
                viewModel.commentActions.unlike(
                        CommentActions.Params(
                                viewModel.topicId.orZero(),
                                commentId?.toInt().orZero()
                        )
                )
                        .u(ResultHandlers.ON_UNLIKE_SUCCESS, ErrorHandlers.ON_UNLIKE_ERROR)
        )
    }

    override fun onCommentRemoved(commentId: String) {
        viewModel.handleRemovedComment(commentId)
    }

    /**
     * The comment id is captured in the callback, so removeComment runs only if the dialog invokes
     * onRemoveConfirmed.
     */
    override fun showRemoveCommentDialog(commentId: String) {
        val dialog = BottomSheetRemovePostDialog.newInstance(this)
        dialog.onRemoveConfirmed = fun() {
            viewModel.removeComment(commentId)
        }
        dialog.show(supportFragmentManager, BottomSheetRemovePostDialog.Companion::class.java.simpleName)
    }

    /**
     * Null text is ignored; any non-null string, including an empty one, goes to the presenter.
     */
    override fun onCommentTextEntered(comment: String?) {
        if (comment == null) return

        presenter.submitComment(comment)
    }

}
