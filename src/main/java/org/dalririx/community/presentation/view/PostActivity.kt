/*
 * Shows a forum topic's posts in a vertical list and sends the user's actions to a view model or a
 * presenter. onCreate binds the layout, reads topic, course and category ids from the intent, and
 * sets up the list, its decorations and its scroll listeners. It then subscribes to seven view
 * model LiveData streams, starts the first load and sets up the floating actions. The list, item
 * and floating-action callbacks either post work to the view model or hand navigation and editing
 * to the presenter. Removing a post needs two confirmations: a bottom sheet, then an alert dialog.
 */
package org.dalririx.community.presentation.view

import adapterdelegates.DelegateProvider
import adapters.PostListAdapter
import analytics.AnalyticsProvider
import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import decoration.SpaceItemDecoration
import injection.activityParameters
import org.dalririx.R
import org.dalririx.base.presentation.activity.BaseActivity
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.community.presentation.view.dialogs.BottomSheetRemovePostDialog
import org.dalririx.components.dialogs.MultipleOptionDialog
import org.dalririx.floating_actions.presentation.view.FloatingActions
import org.dalririx.floating_actions.presentation.view.FloatingActionOption
import org.dalririx.toolbar.ToolbarCustom
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import postbinding.PostActivityBinding
import postdelegates.PostItemDelegate
import postdestinations.PostDestination
import postdivider.PostDividerDecoration
import postevents.PostFloatingListener
import postevents.PostInvisibleTask
import postevents.PostObserver
import postevents.PostRemoveCancel
import postevents.PostRemoveConfirm
import postevents.PostScrollListener
import postevents.PostVisibleTask
import postlist.PostFloatingActions
import postlist.PostItemActions
import postlist.PostListActions
import postlist.PostViewHolder
import postmodels.Post
import postnavigation.PostPresenter
import postrepository.PostActionRepository
import postviewmodel.PostItemMapper
import postviewmodel.PostViewModel
import recyclerextensions.PostListTracker
import recyclerextensions.PostVisibilityListener
import tracking.TrackingOrigin
import uievents.UiEvent
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class PostActivity : BaseActivity(), PostListActions, PostItemActions, PostFloatingActions {

    /**
     * Filled from intent extras in onCreate. getIntExtra never returns null, so these hold a value
     * (0 when the extra is missing) for the rest of the activity's life.
     */
    private var topicId: Int? = null
    private var courseId: Int? = null
    private var categoryId: Int? = null

    /**
     * Set only once every required child view is found in onCreate, and cleared in onDestroy; read
     * it through binding.
     */
    private var _binding: PostActivityBinding? = null

    /**
     * Koin builds the presenter with activityParameters(this), so it is tied to this activity
     * instance. It is created on first use.
     */
    private val presenter: PostPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<PostPresenter> { activityParameters(this) }
    }
    /**
     * NONE skips lazy locking, so these two must be first read from one thread.
     */
    private val viewModel: PostViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<PostViewModel>() }
    private val postItemMapper: PostItemMapper by lazy(LazyThreadSafetyMode.NONE) { getViewModel<PostItemMapper>() }
    private val analytics: AnalyticsProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AnalyticsProvider>() }

    /**
     * Throws NullBindingException if read before onCreate finishes binding or after onDestroy.
     */
    val binding: PostActivityBinding
        get() = _binding ?: throw NullBindingException

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent and bound by hand. Each lookup below must
        // succeed before the next one runs.
        val view = layoutInflater.inflate(R.layout.post_activity, null, false)
        // Holds the id being looked up. If a lookup returns null, it names the missing view in the
        // exception at the end of onCreate.
        var missingViewId = R.id.post_list_closed_topic_message
        val closedTopicMessage = ViewBindings.findChildViewById<TextView>(view, R.id.post_list_closed_topic_message)
        if (closedTopicMessage != null) {
            missingViewId = R.id.post_list_floating_actions
            val floatingActions = ViewBindings.findChildViewById<FloatingActions>(view, R.id.post_list_floating_actions)
            if (floatingActions != null) {
                missingViewId = R.id.post_list_recyclerview
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.post_list_recyclerview)
                if (recyclerView != null) {
                    missingViewId = R.id.post_list_toolbar
                    val toolbar = ViewBindings.findChildViewById<ToolbarCustom>(view, R.id.post_list_toolbar)
                    if (toolbar != null) {
                        _binding = PostActivityBinding(
                            view as ConstraintLayout,
                            closedTopicMessage,
                            floatingActions,
                            recyclerView,
                            toolbar,
                            1
                        )
                        setContentView(binding.root)
                        // A missing extra becomes 0, not null.
                        this.topicId = intent.getIntExtra("TOPIC_ID", 0)
                        this.courseId = intent.getIntExtra("COURSE_ID", 0)
                        this.categoryId = intent.getIntExtra("CATEGORY_ID", 0)
                        binding.toolbar.showBackButton()
                        // The toolbar's back icon goes through onBackPressed, so it gets the same
                        // presenter navigation and transition as the system back button.
                        binding.toolbar.setDrawableLeftOnClickListener { onBackPressed() }
                        binding.recyclerView.run {
                            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                            adapter = PostListAdapter(
                                arrayListOf(),
                                DelegateProvider(PostItemDelegate(this@PostActivity, this@PostActivity, postItemMapper))
                            ).also {
                                PostListTracker.track(it)
                            }
                            // With the item animator off, list updates show without change
                            // animations.
                            itemAnimator = null
                            // The scroll listener reports back to this activity; 7 is passed to
                            // PostListTracker.bind unchanged.
                            PostListTracker.bind(this, layoutManager as LinearLayoutManager, PostScrollListener(this@PostActivity), 7)
                            ContextCompat.getDrawable(this@PostActivity, R.drawable.recyclerview_divider_grey_light)?.let { divider ->
                                addItemDecoration(
                                    PostDividerDecoration(divider, this@PostActivity.resources.getDimension(R.dimen.size_m).toInt())
                                )
                            }
                            addItemDecoration(SpaceItemDecoration(resources.getDimension(R.dimen.space_xxl).toInt()))
                            // This runs before the list has any items or layout, so no view holder
                            // is usually found at index 0 and messageTop falls back to 0.
                            val messageTop = (findViewHolderForAdapterPosition(DEFAULT_INDEX) as? PostViewHolder)?.messageView?.bottom ?: 0
                            addOnScrollListener(
                                PostVisibilityListener(
                                    this,
                                    messageTop,
                                    PostVisibleTask(this@PostActivity),
                                    PostInvisibleTask(this@PostActivity)
                                )
                            )
                        }
                        // Each stream gets its own PostObserver, told apart by the integer 0 to 6.
                        // Observing with this activity as owner stops delivery once it is
                        // destroyed.
                        viewModel.topic.observe(this, PostObserver(this, 0))
                        viewModel.nextEvent.observe(this, PostObserver(this, 1))
                        viewModel.events.observe(this, PostObserver(this, 2))
                        viewModel.posts.observe(this, PostObserver(this, 3))
                        viewModel.avatar.observe(this, PostObserver(this, 4))
                        viewModel.postCreated.observe(this, PostObserver(this, 5))
                        viewModel.isLoading.observe(this, PostObserver(this, 6))
                        // The view model gets the id before load, and later calls such as
                        // onMarkPost read it back.
                        viewModel.topicId = topicId
                        topicId?.also {
                            viewModel.load(topicId = it)
                        }
                        // A missing course or category id is tracked as 0.
                        viewModel.tracker.trackTopicView(courseId ?: 0, categoryId ?: 0, topicId)
                        binding.floatingActions.run {
                            setupOptions(
                                listOf(
                                    FloatingActionOption.LIKE,
                                    FloatingActionOption.COMMENT
                                )
                            )
                            setFloatingActionListener(PostFloatingListener(this@PostActivity))
                        }
                        return
                    }
                }
            }
        }
        // Reached only when one of the four required views is absent. getResourceName turns the
        // saved id into a readable resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
    }

    override fun onDestroy() {
        // The binding is dropped before super.onDestroy, so any later read of binding throws.
        this._binding = null
        super.onDestroy()
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called: the presenter handles leaving, and then the exit
        // transition is applied.
        presenter.back()
        overridePendingTransition(R.anim.fade_in, R.anim.slide_left_right)
    }

    override fun onOptionUnchecked(text: String?, position: Int) {
        // Order: select the position, post the unchecked state on the event bus, then update the
        // option text. onOptionChecked follows the same order with true.
        viewModel.selectPosition(position)
        viewModel.eventBus.post(UiEvent.Checked(false))
        viewModel.updateOption(text, position)
    }

    override fun onOptionChecked(text: String?, position: Int) {
        viewModel.selectPosition(position)
        viewModel.eventBus.post(UiEvent.Checked(true))
        viewModel.updateOption(text, position)
    }

    override fun onMarkPost(postId: String) {
        // postId.toInt() throws NumberFormatException for text that is not a number. Success and
        // error are both ignored, and the subscription is handed to the view model to dispose.
        viewModel.addDisposable(
            viewModel.postRepository.mark(PostActionRepository.Params(viewModel.topicId ?: 0, postId.toInt()))
                .subscribe({}, {})
        )
    }

    override fun onUnmarkPost(postId: String) {
        viewModel.addDisposable(
            viewModel.postRepository.unmark(PostActionRepository.Params(viewModel.topicId ?: 0, postId.toInt()))
                .subscribe({}, {})
        )
    }

    override fun onNavigate(bundle: Bundle?, destination: PostDestination?) {
        presenter.navigate(bundle, destination)
    }

    override fun onEditTopic() {
        viewModel.tracker.trackAction(TrackingOrigin.COURSE_FORUM, courseId ?: 0, categoryId ?: 0, topicId ?: 0)
        // For a topic, the topic id is passed as both the first and the last argument. onEditPost
        // passes the post id first.
        presenter.edit(topicId ?: 0, courseId ?: 0, categoryId ?: 0, "Topic", topicId ?: 0)
    }

    override fun onRemovePost(postId: String) {
        // First step of removal: the alert dialog opens only when the bottom sheet's onConfirm
        // runs. Dismissing the sheet in any other way removes nothing.
        BottomSheetRemovePostDialog.newInstance(this).apply {
            this.onConfirm = {
                showDialogToConfirmPostRemoval(postId)
            }
        }.show(supportFragmentManager, BottomSheetRemovePostDialog.javaClass.simpleName)
    }

    /**
     * Second step: PostRemoveConfirm gets this dialog, this activity and the postId, and
     * PostRemoveCancel gets only the dialog.
     */
    private fun showDialogToConfirmPostRemoval(postId: String) {
        MultipleOptionDialog.Builder().apply {
            image = null
            title = R.string.community_remove_alert_title
            subtitle = R.string.community_remove_alert_body
            setFirstOption(R.string.community_remove_confirm)
            setSecondOption(R.string.general_view_cancel_button, MultipleOptionDialog.Builder.OptionStyle.GRAY)
            // Not cancelable, so the user has to pick one of the two options to leave the dialog.
            isCancelable = false
        }.build().apply {
            setClickListeners(PostRemoveConfirm(this, this@PostActivity, postId), PostRemoveCancel(this))
        }.show(supportFragmentManager, PostActivity::class.java.simpleName)
    }

    /**
     * A null postId is ignored, and the presenter is not told.
     */
    override fun onPostDeleted(postId: String?) {
        postId?.let {
            presenter.onDeleted(it)
        }
    }

    override fun onEditPost(postId: String) {
        // Example: postId "42" with topicId 7 calls edit(42, courseId, categoryId, "Post", 7).
        // Text that is not a number throws NumberFormatException.
        presenter.edit(postId.toInt(), courseId ?: 0, categoryId ?: 0, "Post", topicId ?: 0)
    }

    override fun onBottomActions(post: Post, value: Boolean) {
        presenter.updatePost(post, value, courseId ?: 0, categoryId ?: 0, topicId ?: 0)
    }

    override fun onTopicLoaded() {
        // Unlike the Int load in onCreate, this call passes the id as text. Example: topicId 15
        // becomes "15".
        viewModel.load(topicId = (topicId ?: 0).toString())
    }

    override fun onRefresh() {
        // Refreshes with the same text form of the id, so a missing id refreshes topic "0".
        viewModel.refresh((topicId ?: 0).toString())
    }

    companion object {
        /**
         * Adapter position of the first row, used when looking for its view holder in onCreate.
         */
        private const val DEFAULT_INDEX = 0
    }
}
