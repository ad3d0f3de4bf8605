/*
 * Shows featured projects as two-column grid cards under a title, with a shimmer skeleton standing
 * in for the title until one is set. bind sets the title, builds the rows and then stores
 * hostingPage, while showPlaceholders fills the grid with four empty rows. The first set of rows
 * creates the adapter, and later sets are submitted to that same adapter. Card clicks come back
 * through accept, which dispatches the value with hostingPage to the Koin-resolved router.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package org.dalririx.carousels.norvonix.presentation.view

import ui.list.ItemAdapter
import android.content.ComponentCallbacks
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.course.handlers.CardBinding
import com.facebook.shimmer.ShimmerFrameLayout
import app.decoration2.SpacingDecoration
import app.factory.FactoryWrapper
import app.featured.FeaturedProject
import norvonix.FeaturedProjectItemRow
import app.listener.ValueListener
import app.content3.NavigationOrigin
import org.dalririx.carousels.R
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.parametersOf
import app.rows.factory.RowViewHolderFactory
import app.events2.EventSink
import app.paging.Labeled
import app.ui.clearItemDecorations
import app.ui.setGone
import app.ui.setPreventWhenEmpty
import app.ui.submitRenderables

class NorvoNixCarouselView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs), ValueListener {

    // Resolved from the hosting context's Koin scope; null when that context is not a ComponentCallbacks.
    private val router: EventSink? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (this.context as? ComponentCallbacks)
            ?.getKoinScope()
            ?.get<EventSink>(null) { parametersOf(context) }
    }

    private val binding: CardBinding

    init {
        // Inflated without attaching and then added by hand; every required child is then looked
        // up inside that inflated view.
        val view = LayoutInflater.from(context).inflate(
            R.layout.featured_projects_carousel_view,
            this,
            false
        )
        addView(view)
        binding = run {
            // id follows the lookup in progress, so the exception names the first missing view in
            // the order recyclerView, title, titleSkeleton.
            var id = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (recyclerView != null) {
                id = R.id.title
                val titleView = ViewBindings.findChildViewById<TextView>(view, id)
                if (titleView != null) {
                    id = R.id.titleSkeleton
                    val titleSkeleton = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, id)
                    if (titleSkeleton != null) {
                        return@run CardBinding(recyclerView, titleView, titleSkeleton)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }

    /**
     * Only bind assigns this, so accept, which reads it, must not run before bind has been called.
     */
    lateinit var hostingPage: NavigationOrigin
        private set

    private fun setProjects(projects: List<FeaturedProject?>) {
        // A null entry becomes a DefaultType row and any other entry becomes a Content row with
        // its id and cover URL; for example, four nulls give four DefaultType rows, two per grid
        // line.
        projects.map { project ->
            if (project == null) {
                FeaturedProjectItemRow(FeaturedProjectItemRow.Type.DefaultType)
            } else {
                FeaturedProjectItemRow(
                    FeaturedProjectItemRow.Type.Content(
                        id = project.id.toInt(),
                        imageUrl = project.coverUrl
                    )
                )
            }
        }.toMutableList().let { rows ->
            with(binding) {
                // A missing adapter means first use, so the grid is configured here; afterwards
                // rows go to the existing adapter, which keeps its layout manager and decoration.
                if ((subtitle as RecyclerView).adapter == null) {
                    setupRecyclerViewWithRows(rows)
                } else {
                    (subtitle as RecyclerView).submitRenderables(rows, null)
                }
            }
        }
    }

    private fun setViewTitle(title: String) {
        with(binding) {
            titleSkeleton.setGone()
            (this.title as TextView).text = title
        }
    }

    private fun setupRecyclerViewWithRows(rows: List<Labeled>) {
        with(binding.subtitle as RecyclerView) {
            // Clears any earlier decoration so a repeated setup does not add the spacing twice.
            clearItemDecorations()
            addItemDecoration(SpacingDecoration(resources.getDimensionPixelSize(R.dimen.space_medium)))
            setHasFixedSize(true)
            // Two spans with the default vertical orientation, so cards sit two per line.
            layoutManager = GridLayoutManager(context, 2)
            // The view itself is passed as the factory's dependencies, as the ValueListener that
            // accept implements.
            val itemAdapter = ItemAdapter(
                rows,
                FactoryWrapper(
                    RowViewHolderFactory(
                        dependencies = this@NorvoNixCarouselView
                    )
                )
            )
            itemAdapter.setPreventWhenEmpty()
            adapter = itemAdapter
        }
    }

    override fun accept(value: Int?) {
        // A null value becomes the string "null", and when router is null nothing is dispatched.
        router?.dispatch(value.toString(), hostingPage)
    }

    fun showPlaceholders() {
        setProjects(listOf(null, null, null, null))
    }

    fun bind(title: String, norvoNix: List<FeaturedProject?>, hostingPage: NavigationOrigin) {
        setViewTitle(title)
        setProjects(norvoNix)
        this.hostingPage = hostingPage
    }

    companion object
}
