/*
 * Runs a search screen as a stand-alone activity. onCreate sets the bound toolbar layout as
 * content, wires the toolbar's left drawable to the injected navigator, and starts a search in the
 * hosted SearchFragment. The search is limited to the category from the intent. The binding,
 * navigator and category are lazy, so each is built on first use. Entering plays slide-up/fade-out
 * and the back key plays fade-in/slide-down.
 */
package org.dalririx.search.presentation.views

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import app.binding.ToolbarLayoutBinding
import app.progress2.VideoProgressListener
import org.dalririx.R
import org.dalririx.base.presentation.activity.BaseActivity
import org.dalririx.courses_core.domain.entities.Category
import org.dalririx.toolbar.ToolbarCustom
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import util.ViewUtils

class StandAloneSearchActivity : BaseActivity() {

    companion object

    /**
     * Koin resolves the listener with this activity as its parameter when value is first read.
     */
    private val navigator: Lazy<VideoProgressListener> = inject { parametersOf(this) }

    private val binding: Lazy<ToolbarLayoutBinding> = lazy {
        // Binds the layout, reporting the first required view that is missing
        val view = layoutInflater.inflate(2131558863, null, false)
        // missingId follows the view being checked, so the exception names the first ID not found.
        // The container is only checked; only the toolbar is kept in the binding.
        var missingId = 2131363230
        if (ViewUtils.findChildViewById<FragmentContainerView>(view, 2131363230) != null) {
            missingId = 2131363479
            val toolbar = ViewUtils.findChildViewById<ToolbarCustom>(view, 2131363479)
            if (toolbar != null) {
                return@lazy ToolbarLayoutBinding(view as ConstraintLayout, toolbar)
            }
        }
        // For example, when the container exists but the toolbar does not, missingId already holds
        // the toolbar's ID here.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    private val category: Lazy<Category?> = lazy {
        // Null when the intent carries no CATEGORY extra.
        intent.getParcelableExtra<Category>("CATEGORY")
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)

        // Takes the first SearchFragment among all attached fragments, which is not always the one
        // just attached. Its whole arguments bundle is replaced by one holding the bottom margin
        // flag as false.
        supportFragmentManager.fragments.filterIsInstance<SearchFragment>().firstOrNull()?.apply {
            arguments = bundleOf("SEARCH_FRAGMENT_BOTTOM_MARGIN_ARG" to false)
        }
    }

    override fun onBackPressed() {
        // super is not called, so going back is left wholly to the navigator.
        navigator.value.goBack()
        overridePendingTransition(R.anim.fade_in, R.anim.slide_down)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.slide_up, R.anim.fade_out)

        binding.value.let { layoutBinding ->
            setContentView(layoutBinding.root)

            // This path calls goBack without the slide-down transition that onBackPressed adds.
            layoutBinding.toolbar.setDrawableLeftOnClickListener {
                navigator.value.goBack()
            }

            supportFragmentManager.fragments.filterIsInstance<SearchFragment>().firstOrNull()?.apply {
                // An empty query, filtered by the category as a one-item list, or by null when no
                // category was passed.
                performSearch("", category.value?.let { listOf(it) })
            }
        }
    }
}
