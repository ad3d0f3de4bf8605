/*
 * A LinearLayout that inflates the categories carousel layout into itself, binds its recycler view
 * and title, and handles category clicks as a CategoriesCarouselListener. A click turns the
 * category id into an Int, records it as the selected category through selectionListener, then
 * asks the router to open that category's subcategories. The router is resolved lazily on the
 * first click and stays null when the view's context is not a ComponentCallbacks. adapter and
 * selectionListener are assigned from outside and may be null.
 */
package org.dalririx.carousels.categories.presentation.view

import adapters.CategoriesCarouselAdapter
import android.content.ComponentCallbacks
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import carouselbinding.CategoriesCarouselViewBinding
import carousellistener.CategoriesCarouselListener
import carouselrouter.CategoriesRouter
import carouselselection.SelectionListener
import kotlin.LazyThreadSafetyMode
import org.dalririx.R
import org.dalririx.courses_core.domain.entities.Category

class CategoriesCarouselView(context: Context, attrs: AttributeSet) :
        LinearLayout(context, attrs), CategoriesCarouselListener {

    /**
     * Assigned from outside this class and cleared in onViewRemoved.
     */
    var adapter: CategoriesCarouselAdapter? = null
    var binding: CategoriesCarouselViewBinding? = null
    /**
     * Optional. When it is null, a click still navigates but records no selection.
     */
    var selectionListener: SelectionListener? = null

    // The router is only resolved when the view's context can provide the dependency container
    private val routerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (this.context as? ComponentCallbacks)?.let { callbacks ->
            dc0.a_2.c(callbacks).b<CategoriesRouter>(CategoriesRouter::class, null) { gg0.a_2.d(context) }
        }
    }
    /**
     * Reads through routerLazy, so resolution runs once under a lock on first access. A null
     * result is cached and not retried.
     */
    private val router: CategoriesRouter? by routerLazy

    init {
        // Inflated with attachToRoot false and then added by hand, so the inflated root, later
        // cast to ConstraintLayout, becomes a child of this layout.
        val view = LayoutInflater.from(context).inflate(R.layout.categories_carousel_view, this, false)
        addView(view)
        // A null result ends construction with a NullPointerException naming the missing resource,
        // so the binding is never built with an absent view.
        val recyclerView = e.a_2.b<RecyclerView>(view, R.id.recyclerview)
                ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerview)
                )
        val title = e.a_2.b<TextView>(view, R.id.title)
                ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.title)
                )
        binding = CategoriesCarouselViewBinding(
                view as ConstraintLayout,
                recyclerView,
                title,
                1
        )
    }

    override fun onCategoryClicked(category: Category) {
        // When category.id is null the click is ignored. Otherwise the same Int is used first for
        // the selection and then for navigation.
        category.id?.toInt()?.let {
            selectionListener?.selection?.setSelectedCategory(it)
            router?.goToSubcategories(it)
        }
    }

    fun setViewTitle(viewTitle: String) {
        binding?.title?.text = viewTitle
    }

    /**
     * Drops the adapter reference whenever any child is removed, before the framework's own
     * removal handling runs.
     */
    override fun onViewRemoved(child: View?) {
        adapter = null
        super.onViewRemoved(child)
    }
}
