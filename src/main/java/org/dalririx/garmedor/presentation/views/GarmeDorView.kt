/*
 * A horizontal strip of blog posts. init inflates blog_slider_view into this view, and
 * onFinishInflate binds its recycler view and title. setupView wraps each BlogPost in a
 * BlogPostViewItem carrying a shared BlogRouter, builds a delegation adapter for the items, and
 * sets up the recycler view to scroll sideways. setupView needs the binding, so it must not be
 * called before onFinishInflate has run.
 */
package org.dalririx.garmedor.presentation.views

import adapters.DelegationAdapter
import android.content.ComponentCallbacks
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import blogadapter.BlogPostAdapterDelegate
import blogbinding.GarmeDorViewBinding
import blogitems.BlogPostViewItem
import blognavigation.BlogRouter
import blogposts.BlogPost
import decorations.SpacingItemDecoration
import delegation.DelegatesManager
import extensions.configureAdapter
import extensions.configureRecyclerView
import nn.x_2
import org.dalririx.R
import org.koin.android.ext.android.getKoin
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

class GarmeDorView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), KoinComponent {

    /**
     * Assigned in onFinishInflate; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: GarmeDorViewBinding
    /**
     * Resolved once, under a lock, from the Koin instance of the hosting context with that context
     * as a parameter; it stays null when the context is not a ComponentCallbacks.
     */
    private val router: BlogRouter? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (this.context as? ComponentCallbacks)?.getKoin()?.get<BlogRouter>(BlogRouter::class, null) {
            parametersOf(context)
        }
    }

    private var adapter: DelegationAdapter? = null

    init {
        inflate(context, R.layout.blog_slider_view, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Id reported when a required view is missing
        var missingId = R.id.blog_slider_recyclerview
        // missingId names the view being looked up, for the exception message below.
        val recyclerView = e.a_2.b(this, R.id.blog_slider_recyclerview) as RecyclerView?
        if (recyclerView != null) {
            missingId = R.id.blog_slider_title
            val title = e.a_2.b(this, R.id.blog_slider_title) as TextView?
            if (title != null) {
                binding = GarmeDorViewBinding(this, recyclerView, title, 0)
                return
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + resources.getResourceName(missingId)
        )
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
    }

    fun setupView(blogPosts: List<BlogPost>) {
        // Each item receives the same router, which may be null.
        val viewItems = x_2.d0(blogPosts.map {
            BlogPostViewItem(it).apply {
                router = this@GarmeDorView.router
            }
        })

        val blogAdapter = DelegationAdapter(
            viewItems,
            DelegatesManager(BlogPostAdapterDelegate())
        )
        blogAdapter.configureAdapter()
        adapter = blogAdapter
        binding.recyclerView.apply {
            setHasFixedSize(true)
            configureRecyclerView()
            addItemDecoration(
                SpacingItemDecoration(resources.getDimension(R.dimen.space_m).toInt())
            )
            // Horizontal scrolling, without reversed order.
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            // The qualifier is needed because a bare adapter inside apply would mean the
            // RecyclerView's own adapter.
            adapter = this@GarmeDorView.adapter
        }
    }
}
