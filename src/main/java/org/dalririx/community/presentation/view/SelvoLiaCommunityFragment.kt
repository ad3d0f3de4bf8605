/*
 * Shows a course's community topics in a RecyclerView and turns row events into view model calls,
 * analytics and navigation. The host calls setCourseInfo, directly or through onLessonChanged, to
 * store the course, category, page and purchase flag and to request topics. Those stored values
 * are later reused for the detail screen parameters, the analytics events and every reload.
 * onViewCreated builds the list and subscribes to the view model's streams for the view lifecycle.
 * Like, report, retry and dismiss callbacks pass the row position or topic id on to the view
 * model, and the host activity must implement TopicListener.
 */
package org.dalririx.community.presentation.view

import adapters.TopicAdapter
import analytics.AnalyticsEvents
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.CommunityListBinding
import app.decoration2.HorizontalSpacingDecoration
import app.decoration2.LinearDividerDecoration
import app.factory.FactoryWrapper
import app.comments.ui.CommentsVisibilityListener
import app.comments.ui.CommentLikeListener
import app.comments.ui.TopicRowListener
import app.ui.addLoadMoreListener
import app.ui.setPreventWhenEmpty
import app.course.models.TopicDetailParams
import app.util.unboxOrZero
import org.dalririx.community.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.course4.PageType
import pagination.OnLastItemListener
import app.adapters3.ChoiceItemFactory
import app.topic.TopicsViewModel
import app.storage4.AutoTranslationSettings
import views.findChildViewById
import com.apollographql.apollo3.api.list

class SelvoLiaCommunityFragment :
    Fragment(),
    TopicRowListener,
    comments.CommentsFragmentListener,
    CommentsVisibilityListener,
    OnLastItemListener, CommentLikeListener {
    /**
     * Assigned in onViewCreated and set back to null in onDestroyView, so it is null whenever no
     * view exists.
     */
    var binding: CommunityListBinding? = null
    private var listener: TopicListener? = null
    /**
     * Resolved lazily by Koin on first access and scoped to this fragment.
     */
    private val viewModel: TopicsViewModel by viewModel()

    /** The topics view model, for the observers that update its rows. */
    @JvmName("getViewModelOf")
    fun getViewModel(): TopicsViewModel = viewModel
    /**
     * These four fields hold 0 or false until setCourseInfo runs, so a reload from
     * onVisibilityChanged before then asks for course 0 and page 0.
     */
    private var courseId = 0
    private var categoryId = 0
    private var pageNumber = 0
    private var isPurchased: Boolean = false

    fun setCourseInfo(
        courseId: Int,
        categoryId: Int,
        isPurchased: Boolean,
        pageNumber: Int
    ) {
        this.courseId = courseId
        this.categoryId = categoryId
        this.pageNumber = pageNumber
        this.isPurchased = isPurchased

        // Topics are requested before the page view is logged; the ids go through unboxOrZero and
        // the tracker's third argument is null.
        viewModel.loadTopics(courseId, pageNumber)
        viewModel.tracker.logCourseCommunityPageViewed(
            courseId.unboxOrZero(),
            categoryId.unboxOrZero(),
            null,
        )
    }

    /** The course player loaded a course: this tab shows its topics ([setCourseInfo]). */
    override fun onLessonChanged(courseId: Int, categoryId: Int, isPurchased: Boolean, pageNumber: Int) =
        setCourseInfo(courseId, categoryId, isPurchased, pageNumber)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is a hard cast, so attaching to a host that does not implement TopicListener fails
        // with ClassCastException; onViewCreated uses a safe cast instead.
        listener = context as TopicListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.community_list, container, false)

    override fun onDestroyView() {
        // Both are cleared before super; onViewCreated picks the listener up again for a new view.
        binding = null
        listener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listener = context as? TopicListener

        // A layout without R.id.list fails here with a NullPointerException whose message names
        // the missing resource.
        val recyclerView = findChildViewById(view, R.id.list) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.list),
            )
        // The layout root is expected to be a ConstraintLayout.
        view as ConstraintLayout
        binding = CommunityListBinding(recyclerView, 0)

        with(recyclerView) {
            layoutManager = LinearLayoutManager(context)

            val topicAdapter = TopicAdapter(
                arrayListOf(),
                FactoryWrapper(ChoiceItemFactory(this@SelvoLiaCommunityFragment)),
            )
            topicAdapter.setPreventWhenEmpty()
            adapter = topicAdapter

            // With no item animator, rows changed by the observers are redrawn in place without
            // change animations.
            itemAnimator = null

            // getDimension returns pixels as a float and toInt truncates it, so 16.8 px becomes
            // 16.
            val spacing = resources.getDimension(R.dimen.margin_medium).toInt()
            addItemDecoration(
                HorizontalSpacingDecoration(horizontalSpacing = spacing),
            )

            // The divider stays null when the fragment has no context or the drawable cannot be
            // loaded, and the list is then shown without it.
            val divider =
                this@SelvoLiaCommunityFragment.context
                    ?.let { ContextCompat.getDrawable(it, R.drawable.c_divider) }
                    ?.let { LinearDividerDecoration(it) }

            divider?.let(recyclerView::addItemDecoration)

            // The cast holds because the layout manager was set to a LinearLayoutManager at the
            // start of this block.
            addLoadMoreListener(
                layoutManager as LinearLayoutManager,
                ::onLastItemIsShow,
                7,
            )
            // Tells the RecyclerView that adapter changes do not alter its own size, so it need
            // not re-measure itself on each update.
            setHasFixedSize(true)
        }

        // The empty observer only keeps the LiveData active for the view lifecycle; the rows and
        // the translations go to the merged observers.
        viewModel.topicsLiveData.observe(viewLifecycleOwner) { }
        viewModel.viewState.observe(viewLifecycleOwner, app.observers.UiEventObserver(this, 3))
        viewModel.translation.observe(viewLifecycleOwner, app.observers.UiStateObserver(this, 1))
    }

    override fun onLikeAdded(
        position: Int,
        id: String?,
    ) {
        // The like is applied by adapter position and a translation is requested by id;
        // onLikeRemoved makes no translation request.
        viewModel.addLike(position)
        viewModel.loadTopicTranslation(id)
    }

    override fun onLikeRemoved(
        position: Int,
        commentId: String?,
    ) {
        viewModel.removeLike(position)
    }

    override fun onReportComment(
        position: Int,
        id: String?,
    ) {
        viewModel.reportComment(position)
        viewModel.loadTopicTranslation(id)
    }

    override fun onItemSelected(id: String) {
        // After onDestroyView the listener is null, so a selection made then is ignored.
        listener?.onTopicOpened(id)
    }

    override fun onItemToggled(
        itemId: String,
        isActive: Boolean,
    ) {
        // A non-numeric id throws NumberFormatException here before anything is logged; for
        // example "42" is logged as topic_id 42.
        val topicId = itemId?.toInt()
        viewModel.tracker.analytics.logEvent(
            AnalyticsEvents,
            "forum_topic_clicked",
            "course_id" to courseId.unboxOrZero(),
            "category_id" to categoryId.unboxOrZero(),
            "topic_id" to topicId.unboxOrZero(),
            "page_type" to PageType.COURSE_FORUM.value,
        )
        // With no context, as after detaching, no screen opens, but the analytics event has
        // already been logged.
        context?.let {
            val intent = Intent(it, TopicDetailActivity::class.java)
            // isBasic receives the purchase flag and isExercise the toggle state, and the id is
            // parsed a second time for topicId.
            intent.putExtras(
                bundleOf(
                    "TOPIC_DETAIL_PARAMS" to TopicDetailParams(
                        courseId = courseId,
                        categoryId = categoryId,
                        isBasic = isPurchased,
                        isExercise = isActive,
                        topicId = itemId?.toInt().unboxOrZero(),
                    ),
                ),
            )
            // This flag lets startActivity work even when the context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            it.startActivity(intent)
        }
    }

    override fun onDismissError(itemId: Long, topicId: String?) {
        // Dismissing a translation error asks the view model to show the topic's original content.
        viewModel.showOriginalContent(topicId)
    }

    override fun onRetry(itemId: Long, topicId: String?) {
        // Retry repeats the translation request for the same topic id.
        viewModel.loadTopicTranslation(topicId)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // The list is cleared, the auto-translation setting is set to the new value and the
        // paginator is reset, all before loadTopics runs with the stored courseId and pageNumber.
        viewModel.clearTopics()
        viewModel.autoTranslationSettings.update(AutoTranslationSettings.Params(visible))
        viewModel.paginator.reset()
        viewModel.loadTopics(courseId, pageNumber)
    }

    override fun onLastItemIsShow() {
    }

    interface TopicListener {
        /**
         * The id is nullable here, although onItemSelected always passes a non-null one.
         */
        fun onTopicOpened(topicId: String?)
    }
}
