/*
 * Hosts the course directory screen as a Compose view and wires it to an activity-scoped search
 * state holder, an injected results view model and a fragment-scoped filters view model. When the
 * screen asks for a filter, a SearchFilterDialog is built from the filter's rows, type and title.
 * The dialog's callbacks push promos, explore collections and choice chips from the shared search
 * state into the results view model.
 */
package org.dalririx.search.presentation.views

import bundles.BundleFactory
import types.FilterType
import Tp.ResultsViewModel
import Yp.SearchStateHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import app.courses.search.FiltersViewModel
import org.koin.core.parameter.parametersOf
import org.dalririx.base.presentation.fragment.BaseFragment
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CourseDirectoryFragment : BaseFragment() {
    // ------------------------------------------------------------------------
    // --- region Private properties ---
    // ------------------------------------------------------------------------
    val activityViewModel: SearchStateHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        requireActivity().get<SearchStateHolder> { parametersOf(context) }
    }

    /**
     * The JvmName keeps the generated getter from clashing with getResultsViewModel below, which
     * has the same JVM signature.
     */
    @get:JvmName("getResultsViewModelValue")
    val resultsViewModel: ResultsViewModel by inject()

    @get:JvmName("getFiltersViewModelValue")
    val filtersViewModel: FiltersViewModel by viewModel()

    // ------------------------------------------------------------------------
    // --- region Fragment Lifecycle ---
    // ------------------------------------------------------------------------
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val ctx = requireContext()

        // Observed with viewLifecycleOwner, so page-subject tracking stops relaying when the view
        // is destroyed, even if the fragment survives.
        getFiltersViewModel().pageSubjectView.observe(viewLifecycleOwner) {
            activityViewModel.onPageSubjectViewTracked(it)
        }
        val view = ComposeView(ctx).apply {
            setContent {
                CourseDirectoryScreenLoader(
                    initialState = activityViewModel.selectedFilters,
                    onDispatchClose = {},
                    onDispatchShowFilter = ::showFilterDialog
                )
            }
        }

        return view
    }

    // ------------------------------------------------------------------------
    // --- region Public methods ---
    // ------------------------------------------------------------------------
    fun getResultsViewModel(): ResultsViewModel = resultsViewModel

    fun getFiltersViewModel(): FiltersViewModel = filtersViewModel
    /**
     * Does nothing unless the context is an AppCompatActivity, because the dialog is shown through
     * that activity's supportFragmentManager.
     */
    fun showFilterDialog(filterID: FilterType, filterTitle: String, filterData: ArrayList<*>) {
        val ctx = context
        if (ctx is AppCompatActivity) {
            val filterDialogPairs = arrayOf<Pair<String, Any?>>(
                "FILTER_DIALOG_ROWS" to filterData,
                "FILTER_TYPE" to filterID,
                "FILTER_TITLE" to filterTitle
            )

            val dialog = SearchFilterDialog::class.java.newInstance()
                .apply {
                    arguments = BundleFactory.create(*filterDialogPairs)
                    show(ctx.supportFragmentManager, "SearchFilterDialog")
                }
            // Both callbacks re-read the search state holder when they run, so they publish
            // results for the selections current at that moment.
            dialog.rowsChangedCallback = {
                resultsViewModel.publishPromos(activityViewModel.getSearchResults())
                resultsViewModel.publishExploreCollections(activityViewModel.getSearchResults())
            }
            dialog.selectionChangedCallback = {
                resultsViewModel.publishChipsList(activityViewModel.choiceChips)
            }
        }
    }

}
