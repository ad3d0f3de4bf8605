/*
 * Shows a topic's image posts in a horizontal, paginated list fed by an ImagePostsViewModel.
 * onFinishInflate checks the required views and keeps the recycler in binding. bind then builds a
 * fresh adapter, sets up the list, optionally resets and reloads the posts, and registers a posts
 * observer. When the load-more listener fires, the view asks the view model for the next page
 * while it reports more to load. The getters read links, avatars and names from the posts the view
 * model currently holds.
 */
package org.dalririx.community.presentation.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters3.ImageItemFactory
import app.callbacks.RecyclerBinding
import app.comments.ui.CommentActionListener
import app.comments.ui.TopicRow
import decor.SpacingItemDecoration
import app.extensions.findChildViewById
import app.factory.FactoryWrapper
import app.feed.avatarUrlsExtractor
import app.feed.fullNamesExtractor
import app.feed.permalinksExtractor
import app.state.ImagePostSuccessState
import app.topic.ImagePostsViewModel
import app.ui.addLoadMoreListener
import app.ui.bindings2.ObserverAdapter
import app.ui.clearItemDecorations
import app.ui.setPreventWhenEmpty
import org.dalririx.R as IR
import org.dalririx.community.R
import ui.list.ItemAdapter

class PaginatedCarouselView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    companion object {
        const val NO_ID = 0
    }

    private var rowListener: CommentActionListener? = null
    private var adapter: ItemAdapter? = null
    private var topicId = NO_ID
    var binding: RecyclerBinding? = null
    var viewModel: ImagePostsViewModel? = null
    private var removePostsObserver: (() -> Unit)? = null

    init {
        inflate(context, R.layout.carousel_topic_images_view, this)
    }

    fun bind(topicId: Int, lifecycleOwner: LifecycleOwner,
             imagePostViewModel: ImagePostsViewModel, forceCall: Boolean, listener: CommentActionListener?) {
        // The observer of the previous bind is removed before this bind registers its own.
        removePostsObserver?.invoke()
        this.rowListener = listener
        this.topicId = topicId
        val itemAdapter = ItemAdapter(
            ArrayList(),
            FactoryWrapper(ImageItemFactory(this.rowListener))
        )
        itemAdapter.setPreventWhenEmpty()
        this.adapter = itemAdapter
        val manager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )
        // Skipped while binding is null, which is before onFinishInflate or after any child is
        // removed; the observer is still registered below.
        binding?.recyclerView?.apply {
            setHasFixedSize(true)
            clearItemDecorations()
            addItemDecoration(SpacingItemDecoration(
                horizontalOffset = this.resources.getDimension(IR.dimen.uv_spacing_04).toInt(),
                verticalOffset = this.resources.getDimension(IR.dimen.uv_spacing_05).toInt()
            ))
            layoutManager = manager
            // Qualified because inside apply an unqualified adapter means the RecyclerView's own.
            adapter = this@PaginatedCarouselView.adapter
            itemAnimator = null // no animations are needed here
            addLoadMoreListener(layoutManager as LinearLayoutManager, ::onLastItemIsShow, 7)
        }
        this.viewModel = imagePostViewModel
        // With forceCall, the shown posts are first replaced by an empty success state and
        // cleared, then the first page for the new topicId is loaded.
        if (forceCall) imagePostViewModel.apply {
            mutablePosts.setValue(ImagePostSuccessState(emptyList()))
            clearPosts()
            loadPosts(this@PaginatedCarouselView.topicId)
        }
        val observer = ObserverAdapter(this, 0)
        viewModel?.posts?.observe(lifecycleOwner, observer)
        // Captures this view model and observer, so the next bind detaches them even if it gets a
        // different view model.
        removePostsObserver = { imagePostViewModel.posts.removeObserver(observer) }
    }

    private fun onLastItemIsShow() {
        val viewModel = viewModel ?: return
        // No request is made when there is no view model or it reports nothing more to load.
        if (viewModel.canLoadMoreAtEnd()) {
            viewModel.loadPosts(topicId)
        }
    }

    fun getCurrentImages(): List<String> {
        // Each getter returns an empty list before the first bind.
        return viewModel?.let { it.getCurrentPosts().permalinksExtractor() } ?: emptyList()
    }

    fun getCurrentAvatars(): List<String> {
        return viewModel?.let { it.getCurrentPosts().avatarUrlsExtractor() } ?: emptyList()
    }

    fun getCurrentNames(): List<String> {
        return viewModel?.let { it.getCurrentPosts().fullNamesExtractor() } ?: emptyList()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        var id = R.id.topic_recyclerView
        val recyclerView = findChildViewById<RecyclerView>(this, id)
        if (recyclerView != null) {
            id = R.id.empty_state_topic_recyclerView
            // Both views must exist, but only the recycler is kept in binding.
            if (findChildViewById<TextView>(this, id) != null) {
                binding = RecyclerBinding(recyclerView)
                return
            }
        }
        val resourceName = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewRemoved(child: View?) {
        // Drops the adapter, listener and binding when any child is removed; a later bind then
        // skips the list setup.
        adapter = null
        rowListener = null
        binding = null
        super.onViewRemoved(child)
    }
}
