/*
 * Shows one forum topic as a paged list of posts and routes taps on it to the navigator or to
 * TopicViewModel. onCreate must run first: it inflates the binding, reads the TopicDetailParams
 * extra, builds the RecyclerView and subscribes to the view model's LiveData, whose updates
 * rewrite the list, the toolbar title and the like button. Row callbacks either build EditorParams
 * or PostDetailParams from the stored params and hand them to the navigator, or call the view
 * model's like, vote and remove operations. The binding is shared by all these paths and lives
 * from onCreate to onDestroy, and requireBinding throws outside that span.
 */
package org.dalririx.community.presentation.view

import navigation.ProfileNavigator
import app.dispatch2.ActionDispatcher
import views.FloatingAction
import views.LikeButtonView
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.comments.ui.CommentOptionsListener
import app.comments.ui.CommentsCallbacks
import app.comments.ui.CommentsRepliesListener
import app.comments.ui.PostHeaderViewHolder
import app.callbacks.ListScreenBinding
import decor.SeparatorDecoration
import app.decoration2.LastItemBottomDecoration
import app.content3.ForumsDestination
import app.content3.PostDestination
import app.content3.TopicDestination
import app.ui.TopReachedListener
import app.ui.addLoadMoreListener
import listeners.preventWhenEmpty
import extensions.visible
import app.factory.FactoryWrapper
import community.fullscreen.CommunityFullScreenViewerParams
import app.course.mapping.orFalse
import app.course.mapping.runIf
import ui.list.ItemAdapter
import navigation.Navigator
import org.dalririx.base.presentation.activity.BaseActivity
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.community.R
import org.dalririx.community.presentation.view.dialogs.BottomSheetRemovePostDialog
import org.dalririx.components.dialogs.MultipleOptionDialog
import org.dalririx.courses_core.domain.entities.Post
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.course.models.EditorParams
import app.course.models.PostDetailParams
import app.course.models.TopicDetailParams
import app.adapters3.ImagePostItemFactory
import snackbar.SnackBarManager
import app.topic.ErrorHandler
import app.topic.ErrorIgnoringConsumer
import app.topic.ErrorOrResultHandler
import app.topic.ImagePostsViewModel
import app.topic.ResultHandler
import app.topic.TopicViewModel
import app.content.PostUseCase2
import util.isZero
import app.util.unboxOrZero

/**
 * The activity is itself the listener for list rows: it is passed twice to ImagePostItemFactory in
 * onCreate.
 */
class TopicDetailActivity :
    BaseActivity(),
    CommentOptionsListener,
    CommentsRepliesListener,
    CommentsCallbacks {

    /**
     * Set in onCreate and cleared in onDestroy. It is read through requireBinding, so a call
     * outside that span throws NullBindingException instead of returning null.
     */
    var binding: ListScreenBinding? = null
    /**
     * Read from the TOPIC_DETAIL_PARAMS intent extra and may be null, so most uses below fall back
     * through unboxOrZero or orFalse.
     */
    var topicParams: TopicDetailParams? = null
    /**
     * The navigator gets this activity as its injection parameter, and most screen changes and
     * error handling go through it.
     */
    val presenter: Navigator by inject { parametersOf(this) }
    val topicViewModel by viewModel<TopicViewModel>()

    /** The topic's view model, under the name the topic item handlers read it by. */
    val viewModel: TopicViewModel get() = topicViewModel
    /**
     * This is an ImagePostsViewModel handed to the item factory. Inside the RecyclerView block
     * below, the bare name adapter means the RecyclerView's adapter instead.
     */
    private val adapter by viewModel<ImagePostsViewModel>()
    val snackBarManager: SnackBarManager by inject()

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ListScreenBinding.inflate(layoutInflater).apply {
            binding = this
            setContentView(root)
        }
        // getParcelableExtra returns null when the extra is absent, which leaves topicParams null.
        topicParams = intent.getParcelableExtra("TOPIC_DETAIL_PARAMS")

        with(requireBinding().toolbar) {
            showLeftDrawable = true
            toolbarBinding?.leftIcon?.visible()
        }
        requireBinding().toolbar.setDrawableLeftOnClickListener(
            View.OnClickListener {
                onBackPressed()
            }
        )

        with(requireBinding().recyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The list starts empty, and the posts observer fills it through setList.
            adapter = ItemAdapter(
                ArrayList(),
                FactoryWrapper(
                    ImagePostItemFactory(
                        this@TopicDetailActivity,
                        this@TopicDetailActivity,
                        this@TopicDetailActivity.adapter
                    )
                )
            ).apply {
                preventWhenEmpty()
            }
            // With no item animator, setList, setItem and the full notifyDataSetChanged on
            // likeStatus redraw rows without change animations.
            itemAnimator = null

            // Scrolling to the end of the list calls onLastItemIsShow, which asks the view model
            // for the next page of posts.
            addLoadMoreListener(layoutManager as LinearLayoutManager, ::onLastItemIsShow)

            // The separator is added only when the drawable resolves. Its inset is keyline_1 in
            // pixels, truncated by toInt.
            ContextCompat.getDrawable(this@TopicDetailActivity, R.drawable.border_handle_smooth)?.let {
                val padding = this@TopicDetailActivity.resources.getDimension(R.dimen.keyline_1).toInt()
                SeparatorDecoration(it, padding)
            }?.also {
                addItemDecoration(it)
            }

            val dimen = resources.getDimension(R.dimen.keyline_3).toInt()
            addItemDecoration(
                LastItemBottomDecoration(dimen)
            )
            // The title threshold is read once, here, from the bottom of the header holder's title
            // at position 0. If no such holder is bound yet, unboxOrZero gives 0. The two lambdas
            // switch the binding's title between INVISIBLE and VISIBLE as the listener fires.
            addOnScrollListener(
                TopReachedListener(
                    this,
                    (findViewHolderForAdapterPosition(0) as? PostHeaderViewHolder)?.titleView?.bottom.unboxOrZero(),
                    { requireBinding().title.visibility = View.INVISIBLE },
                    { requireBinding().title.visibility = View.VISIBLE }
                )
            )
        }
        with(topicViewModel) {
            posts.observe(
                this@TopicDetailActivity,
                Observer { list ->
                    (requireBinding().recyclerView.adapter as? ItemAdapter)?.setList(list)
                }
            )

            // The toolbar title changes only when the topic and its title are both non-null;
            // otherwise the previous title stays.
            topicData.observe(
                this@TopicDetailActivity,
                Observer { topicEntity ->
                    topicEntity?.title?.let(requireBinding().toolbar::setTitle)
                }
            )

            // The emitted value is ignored, and each change rebinds every row.
            likeStatus.observe(
                this@TopicDetailActivity,
                Observer {
                    requireBinding().recyclerView.adapter?.notifyDataSetChanged()
                }
            )

            // votedByUser also decides, through voteStatus.value, whether the LIKE floating action
            // below likes or unlikes the topic.
            voteStatus.observe(
                this@TopicDetailActivity,
                Observer { pair ->
                    (requireBinding().floatingActions.findActionView() as? LikeButtonView)?.setLikedStatus(pair.votedByUser)
                }
            )

            // Each emission is destructured into an error type and an error body and passed to the
            // navigator's handleError.
            commentNavigation.observe(
                this@TopicDetailActivity,
                Observer { (errorType, errorBody) ->
                    presenter.handleError(errorType, errorBody)
                }
            )

            removePostEvents.observe(
                this@TopicDetailActivity,
                ActionDispatcher(this@TopicDetailActivity, 4)
            )
            updatedPost.observe(
                this@TopicDetailActivity,
                Observer { post ->
                    (requireBinding().recyclerView.adapter as? ItemAdapter)?.setItem(post)
                }
            )

            val id = topicParams?.topicId
            // Stored on the view model so onShareClick and onLinkClick can build PostParams from
            // it later.
            topicId = id
            // The topic is only loaded when a topic id was passed
            runIf({ loadTopic(id) }, !isZero(id))
            // Course and category fall back through unboxOrZero, while the topic id is logged as
            // given, possibly null.
            tracker.logCourseCommunityPageViewed(
                topicParams?.courseId.unboxOrZero(),
                topicParams?.categoryId.unboxOrZero(),
                topicParams?.topicId
            )
        }
        with(requireBinding().floatingActions) {
            setupOptions(listOf(FloatingAction.LIKE, FloatingAction.COMMENT))
            // COMMENT opens the editor. Every other action, including LIKE, goes to
            // onRepliesExpanded, or to onRepliesCollapsed when the topic is already liked.
            setFloatingActionListener { action ->
                when (action) {
                    !is LikeButtonView -> onReplyRetry()
                    is LikeButtonView if topicViewModel.voteStatus.value?.votedByUser == true -> onRepliesCollapsed()
                    else -> onRepliesExpanded()
                }
            }
        }
    }

    override fun onBackPressed() {
        // Navigation happens first, then the fade-out replaces the default exit animation. The
        // toolbar's left icon also ends up here.
        presenter.goBack()
        overridePendingTransition(R.animator.no_animator, R.animator.fade_out)
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy, so any later requireBinding call throws.
        binding = null
        super.onDestroy()
    }

    override fun showOptions(state: Bundle?, options: CommunityFullScreenViewerParams) {
        presenter.showOptionsFragment(state, options)
    }

    /**
     * Takes the same path as showOptions: both end in the navigator's showOptionsFragment.
     */
    override fun openFullScreenViewer(options: Bundle, params: CommunityFullScreenViewerParams) {
        showOptions(options, params)
    }

    fun requireBinding(): ListScreenBinding = binding ?: throw NullBindingException

    private fun onLastItemIsShow() {
        // Without a topic id, the page request is made with the unboxOrZero fallback as the id.
        topicParams?.topicId.unboxOrZero().let(topicViewModel::getPostsByPage)
    }

    /**
     * Opens the remove-post sheet. Confirming there leads to a second, non-cancelable dialog
     * before anything is removed.
     */
    override fun onProfileClick(postId: String) {
        BottomSheetRemovePostDialog.newInstance(this).apply {
            onRemoveConfirmed = {
                showRemovePostConfirmation(postId)
            }
        }.show(
            supportFragmentManager,
            BottomSheetRemovePostDialog.javaClass.simpleName
        )
    }

    /**
     * The post is removed only from the primary button. Both buttons dismiss the dialog first, and
     * isCancelable = false stops it from closing without a choice.
     */
    private fun showRemovePostConfirmation(postId: String) {
        val optionDialog = MultipleOptionDialog.Builder().apply {
            icon = null
            title = R.string.remove_post_title
            description = R.string.remove_post_message
            primaryButton(R.string.remove_post_confirm)
            secondaryButton(R.string.cancel, MultipleOptionDialog.Builder.ButtonColor.GRAY)
            isCancelable = false
        }.build()
        optionDialog.setListeners(
            {
                optionDialog.dismiss()
                topicViewModel.removePost(postId)
            },
            {
                optionDialog.dismiss()
            }
        )
        optionDialog.show(supportFragmentManager, "TopicDetailActivity")
    }

    override fun onEditClick(id: String?) {
        // A null id does nothing.
        id?.let(presenter::onValue)
    }

    /**
     * Opens the editor for a reply to one post: the post id goes first and pageSubtype is POST,
     * unlike onReplyRetry. toInt throws NumberFormatException if postId is not a decimal integer.
     */
    override fun onReportComment(postId: String) {
        with(presenter) {
            EditorParams(
                postId.toInt(),
                courseId = topicParams?.courseId.unboxOrZero(),
                categoryId = topicParams?.categoryId.unboxOrZero(),
                isBasic = topicParams?.isBasic.orFalse(),
                isExercise = topicParams?.isExercise.orFalse(),
                topicId = topicParams?.topicId.unboxOrZero(),
                pageType = ForumsDestination.FORUMS,
                pageSubtype = PostDestination.POST
            ).also {
                setContent(it)
                topicViewModel.tracker.logForumCommentStarted(it)
            }
        }
    }

    /**
     * Opens the editor for a comment on the topic itself. The topic id fills both the first
     * argument and topicId, with pageSubtype TOPIC. The floating action listener calls this for
     * any non-like action view.
     */
    override fun onReplyRetry() {
        with(presenter) {
            EditorParams(
                topicParams?.topicId.unboxOrZero(),
                courseId = topicParams?.courseId.unboxOrZero(),
                categoryId = topicParams?.categoryId.unboxOrZero(),
                isBasic = topicParams?.isBasic.orFalse(),
                isExercise = topicParams?.isExercise.orFalse(),
                topicId = topicParams?.topicId.unboxOrZero(),
                pageType = ForumsDestination.FORUMS,
                pageSubtype = TopicDestination.TOPIC
            ).also {
                setContent(it)
                topicViewModel.tracker.logForumCommentStarted(it)
            }
        }
    }

    /** Opens the tapped author's profile; a post without an author opens none. */
    override fun onUserClicked(userId: String?) {
        userId?.let { ProfileNavigator(this).openProfile(it) }
    }

    override fun onClickTopic(post: app.comments.ui.PostRow) = onUserClicked(post.user?.id)

    /**
     * Every PostDetailParams field after the post comes from topicParams with zero or false
     * fallbacks, and isTopic passes through unchanged.
     */
    override fun onPostUpdated(post: Post, isTopic: Boolean) {
        PostDetailParams(
            post,
            topicParams?.courseId.unboxOrZero(),
            topicParams?.categoryId.unboxOrZero(),
            topicParams?.isBasic.orFalse(),
            topicParams?.isExercise.orFalse(),
            topicParams?.topicId.unboxOrZero(),
            isTopic
        ).let {
            presenter.setExtra(it)
        }
    }

    /**
     * Builds PostParams from the view model's topicId, set in onCreate, and the parsed post id,
     * then runs votePost.execute and keeps the subscription in compositeDisposable. With topicId
     * 12 and postId "7", the params are (12, 7).
     */
    override fun onShareClick(postId: String) {
        with(topicViewModel) {
            topicId.unboxOrZero().let {
                PostUseCase2.PostParams(it, postId.toInt())
            }.let(votePost::execute)
                .subscribe(
                    ResultHandler,
                    ErrorHandler
                ).let(compositeDisposable::add)
        }
    }

    /**
     * The comment like is applied first, then translate gets the same id and btm.
     */
    override fun onLikeAdded(id: Int, btm: String?) {
        with(topicViewModel) {
            likeComment(id)
            translate(id, btm)
        }
    }

    /**
     * Mirrors onShareClick but calls votePost.reverse and handles errors with
     * ErrorIgnoringConsumer.
     */
    override fun onLinkClick(postId: String) {
        with(topicViewModel) {
            topicId.unboxOrZero().let {
                PostUseCase2.PostParams(it, postId.toInt())
            }.let(votePost::reverse)
                .subscribe(
                    ErrorOrResultHandler,
                    ErrorIgnoringConsumer
                ).let(compositeDisposable::add)
        }
    }

    /**
     * The mirror of onLikeAdded: the like is removed first, then translate runs with the same id
     * and btm.
     */
    override fun onLikeRemoved(id: Int, btm: String?) {
        with(topicViewModel) {
            unlikeComment(id)
            translate(id, btm)
        }
    }

    /**
     * Unlikes the topic, passing its id as text, which is "0" when there are no params. The LIKE
     * action calls this when voteStatus shows the user already voted.
     */
    override fun onRepliesCollapsed() {
        topicViewModel.unlikeTopic(topicParams?.topicId.unboxOrZero().toString())
    }

    /**
     * The LIKE action takes this path whenever voteStatus does not show a vote, including before
     * any vote status has arrived, because a null value fails the == true check.
     */
    override fun onRepliesExpanded() {
        topicViewModel.likeTopic(topicParams?.topicId.unboxOrZero().toString())
    }
}
