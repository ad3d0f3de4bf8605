/*
 * Shows blog posts as a horizontal RecyclerView carousel and logs an analytics event when a post
 * is clicked. The layout is inflated into the view in init, and the RecyclerView binding is
 * captured in onFinishInflate. setBlogPosts then builds the rows and an adapter whose view holder
 * factory receives this view as its BlogPostClickListener. Each row gets the Koin-resolved router
 * as its viewState, and onBlogPostClick reads the origin stored by the latest setBlogPosts call.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package org.dalririx.carousels.blog.presentation.views

import ui.list.ItemAdapter
import analytics.DefaultDestination
import android.content.ComponentCallbacks
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import blog.BlogPost
import app.callbacks.RecyclerBinding
import ui.factory.ViewHolderFactory
import app.courses.content.CourseContentCallbacks
import garmedor.BlogPostClickListener
import garmedor.GarmeDorItemRow
import app.tracking2.TrackerHolder
import app.decoration2.FirstItemLeftDecoration
import app.factory.FactoryWrapper
import app.content3.NavigationOrigin
import app.util.unboxOrZero
import org.dalririx.carousels.R
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import pages.pageSource
import app.ui.clearItemDecorations
import app.ui.setPreventWhenEmpty

/**
 * Horizontal carousel of blog posts.
 */
class GarmeDorView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), KoinComponent, BlogPostClickListener {

    /**
     * Set only in onFinishInflate, which runs when this view is inflated from XML; calling
     * setBlogPosts before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: RecyclerBinding

    /**
     * Replaced on every setBlogPosts call and read by onBlogPostClick, so clicks are tagged with
     * the most recent origin.
     */
    private var origin: NavigationOrigin = NavigationOrigin.OTHER

    // Resolved from the hosting context's Koin scope; null when that context is not a ComponentCallbacks.
    private val router: CourseContentCallbacks? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (this.context as? ComponentCallbacks)
            ?.getKoinScope()
            ?.get<CourseContentCallbacks>(null) { parametersOf(context) }
    }

    private val tracker: TrackerHolder by inject()

    init {
        View.inflate(context, R.layout.blog_slider_component, this)
    }

    private var itemAdapter: ItemAdapter? = null

    fun setBlogPosts(blogPosts: List<BlogPost>, origin: NavigationOrigin) {
        this.origin = origin

        val rows = blogPosts
            .map { GarmeDorItemRow(it).apply { viewState = router } }
            .toMutableList()

        itemAdapter = ItemAdapter(rows, FactoryWrapper(ViewHolderFactory(this@GarmeDorView)))
            .also { it.setPreventWhenEmpty() }

        binding.recyclerView.apply {
            setHasFixedSize(true)
            // Removes decorations left by earlier calls, so repeated setBlogPosts calls do not
            // stack the first-item offset.
            clearItemDecorations()
            // getDimension yields pixels as a float, and toInt truncates it, so 24.75 becomes 24.
            addItemDecoration(FirstItemLeftDecoration(resources.getDimension(R.dimen.space_extra_large).toInt()))
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = itemAdapter
        }
    }

    override fun onBlogPostClick(blogPost: BlogPost) {
        // A null or empty category list gives null from firstOrNull, which goes through
        // unboxOrZero before being turned into a string.
        val categoryId = blogPost.categories?.firstOrNull().unboxOrZero().toString()
        val refererPage = origin.pageSource()
        tracker.analytics.track(
            DefaultDestination,
            "blog_post_clicked",
            "category_id" to categoryId,
            "origin" to refererPage.toTrackingValue()
        )
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // id tracks the lookup in progress so the exception below names the missing view; the
        // title view is only checked for presence and is not kept.
        var id = R.id.garmeDorRecyclerView
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(this, id)
        if (recyclerView != null) {
            id = R.id.vsTitle
            if (ViewBindings.findChildViewById<TextView>(this, id) != null) {
                binding = RecyclerBinding(recyclerView)
                return
            }
        }
        val resourceName = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
