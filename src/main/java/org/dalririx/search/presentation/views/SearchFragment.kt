/*
 * Runs the search screen, joining a search bar and a categories-and-courses results view to three
 * Koin view models and a shared VideoProgressListener. The fragment listens to both views and
 * passes each callback either to a view model or to the other view. Search states from
 * CourseSearchViewModel go through setupEvents, which either posts a new resolver back to that
 * view model or reports a results page. The binding is valid only between onViewCreated and
 * onDestroyView, and the view listeners are attached on resume or when shown, and detached on
 * pause.
 */
package org.dalririx.search.presentation.views

import analytics.AnalyticsEvents
import analytics.AppDestination
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.aldaren.CourseItem
import app.content3.NavigationOrigin
import C0.PriceConverter
import app.courses.directory.GoToMiveRo
import app.courses.directory.GoToSelvoLia
import app.course.mapping.invokeIf
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.base.presentation.fragment.BaseFragment
import org.dalririx.courses_core.domain.entities.Category
import org.dalririx.search.R
import org.dalririx.search.databinding.FragmentSearchBinding
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.progress2.VideoProgressListener
import app.courses.search.CourseSearchViewModel
import app.courses.results.CourseSearchResults
import app.courses.search.EmptyStateViewModel
import app.courses.search.SearchFiltersViewModel
import search.SearchLoadingEvent
import searchstate.PerformSearch
import app.search.SearchStateFactory
import searchstate.SearchStateResolver
import statusbar.setStatusBarColor

internal class SearchFragment : BaseFragment(),
    SearchBar.SearchBarListener,
    SearchCategoriesAndCoursesView.Listener {

    /**
     * Set in onViewCreated and reset to null in onDestroyView, so it is non-null only while the
     * view exists.
     */
    private var _binding: FragmentSearchBinding? = null

    // Resolved from the activity's Koin scope, with the fragment's context as parameter
    private val sharedViewModel: VideoProgressListener? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        requireActivity().get<VideoProgressListener> { parametersOf(context) }
    }
    /** The screen's navigator (the app navigator of the activity), as the results observer reaches it. */
    val videoProgressListener: VideoProgressListener? get() = sharedViewModel

    /**
     * Read once, on first use; it is true when there are no arguments or no such key, so the
     * margin is cleared only when a caller passes false.
     */
    private val bottomMarginEnabled by lazy {
        arguments?.getBoolean(SEARCH_FRAGMENT_BOTTOM_MARGIN_ARG, true) ?: true
    }

    /**
     * Throws NullBindingException when read outside the view's lifetime, for example from a
     * callback that arrives after onDestroyView.
     */
    val binding: FragmentSearchBinding
        get() = _binding ?: throw NullBindingException

    /**
     * Resolved through Koin's viewModel delegate on this fragment.
     */
    private val searchViewModel by viewModel<CourseSearchViewModel>()
    private val categoriesViewModel by viewModel<SearchFiltersViewModel>()
    private val resultsViewModel by viewModel<EmptyStateViewModel>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the view already inflated in onCreateView instead of inflating it again.
        _binding = FragmentSearchBinding.bind(view)
        // Both observers use viewLifecycleOwner, so they stop delivering when the view is
        // destroyed.
        observerEmptyView()
        observerEventsViewModel()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The binding is already set here because onViewCreated runs before onActivityCreated.
        setWindowInsetsListener(binding.searchBar)
    }

    override fun onDestroyView() {
        // Cleared before super so the binding does not hold the destroyed view.
        _binding = null
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // All of this work runs only when the fragment becomes visible, not when it is hidden.
        if (!hidden) {
            val tracker = searchViewModel.trackEvents
            val analytics = tracker.analytics
            // The same event name goes through both trackEvent and logEvent, and the screen is
            // recorded as "Search".
            analytics.trackEvent(AnalyticsEvents, "search_page_viewed")
            analytics.logEvent(AppDestination, "search_page_viewed")
            analytics.trackScreen(AppDestination, "Search")
            searchViewModel.toggleFilters()
            binding.searchBar.bind(searchViewModel, viewLifecycleOwner)
            observeViewModels()
            binding.searchBar.setListener(this)
            binding.searchCoursesView.setListener(this)
        }
        // Runs in both directions; the last argument is true only when the fragment is being
        // shown.
        setStatusBarColor(true, R.color.white, !hidden)
    }

    override fun onPause() {
        // While paused, no search bar or results callbacks reach the fragment; onResume attaches
        // both listeners again.
        binding.searchBar.setListener(null)
        binding.searchCoursesView.setListener(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.searchBar.setListener(this)
        binding.searchCoursesView.setListener(this)
        binding.searchBar.bind(searchViewModel, viewLifecycleOwner)
        observeViewModels()
        // The block is tied to !bottomMarginEnabled, so it only applies when the argument was
        // passed as false.
        invokeIf({
            val lp =
                binding.searchCoursesView.layoutParams as ConstraintLayout.LayoutParams
            // Zeroes all four margins of the results view, which includes its bottom margin.
            lp.setMargins(0, 0, 0, 0)
        }, !bottomMarginEnabled)
    }

    private fun observeViewModels() {
        binding.searchCoursesView.observeViewModel(categoriesViewModel, viewLifecycleOwner)
        binding.searchCoursesView.setupDecoration()
        // GoToMiveRo goes to onProgress and GoToSelvoLia goes to onStateChanged, each with the
        // course id; other values are ignored, and nothing happens while sharedViewModel is null.
        categoriesViewModel.navigationLiveData.observe(viewLifecycleOwner) { navigation ->
            when (navigation) {
                is GoToMiveRo -> sharedViewModel?.onProgress(navigation.courseId)
                is GoToSelvoLia -> sharedViewModel?.onStateChanged(navigation.courseId)
            }
        }
    }

    private fun observerEventsViewModel() {
        searchViewModel.searchEventsExposed.observe(viewLifecycleOwner) { state ->
            setupEvents(state)
        }
    }

    private fun observerEmptyView() {
        resultsViewModel.emptyState.observe(viewLifecycleOwner) { isEmpty ->
            observeEmptyView(isEmpty)
        }
    }

    private fun observeEmptyView(isEmpty: Boolean) {
    }


    private fun setupEvents(state: SearchStateResolver) {
        // A PerformSearch state becomes a new resolver, while CourseSearchResults keeps only its
        // CourseItem cards for listing tracking; any other state is dropped.
        when (state) {
            is PerformSearch -> performSearch(state.query, state.languages)
            is CourseSearchResults -> onCategoriesSelected(state.courseCards.filterIsInstance<CourseItem>())
        }
    }

    fun performSearch(query: String, languages: List<Category>?) {
        // Replaces the current value of searchEvents with a resolver built from the query and the
        // optional languages.
        searchViewModel.searchEvents.value = SearchStateFactory.resolver(query, languages)
    }

    override fun onSearchCleared() {
        binding.searchCoursesView.clearFilters()
    }

    override fun onSearchSubmitted() {
        // Only marks the search as loading; this does nothing when the search bar has no view
        // model or no status.
        binding.searchBar.viewModel?.searchStatus?.value = SearchLoadingEvent
    }

    override fun onCategoriesSelected(coursesList: List<CourseItem>) {
        binding.searchCoursesView.trackCoursesListingPageViewed(coursesList)
    }

    override fun onCategoriesChanged(coursesList: List<CourseItem>) {
        binding.searchCoursesView.trackSearchCompleted(coursesList)
    }

    override fun onSearchFocused() {
        // The flag is set before resetCourseListIfEmpty, so the reset runs with the new focus
        // state; the same order is used on unfocus.
        binding.searchCoursesView.viewModel?.let {
            it.hasTextSearch = true
            it.resetCourseListIfEmpty()
        }
    }

    override fun onSearchUnfocused() {
        binding.searchCoursesView.viewModel?.let {
            it.hasTextSearch = false
            it.resetCourseListIfEmpty()
        }
    }

    override fun onFilterDialogClosed() {
        binding.searchBar.viewModel?.refresh()
    }

    override fun onCategoriesApplied(categories: List<Category>) {
        binding.searchBar.updateCategories(categories)
    }

    override fun onPlusFilterChanged(loading: Boolean) {
        binding.searchBar.setCampaignFilter(loading)
    }

    override fun onTopWordClicked(searchText: String) {
        binding.searchBar.setSearchText(searchText)
    }

    override fun onCourseActionTaken(id: Int, isPremium: Boolean) {
        // Opens the course first and then records the click; the id is turned into a string for
        // tracking, for example 42 becomes "42".
        categoriesViewModel.openCourse(id, isPremium)
        // Records the opened course as coming from the search results
        val viewModel = categoriesViewModel
        val disposable = viewModel.courseTracker
            .trackCourseClick(id.toString(), PriceConverter.toTrackingOrigin(NavigationOrigin.SEARCH_RESULT), null)
            .subscribe({}, {})
        // The subscription is kept in the view model's disposables, not in the fragment; its
        // success and error callbacks both do nothing.
        viewModel.disposables.add(disposable)
    }

    /** Clearing the categories in the results view clears the search bar's filters too. */
    override fun onCategoriesCleared() {
        binding.searchBar.viewModel?.clearFilters()
    }

    override fun onFilterOpened() {
    }

    override fun onFilterClosed() {
    }

    /**
     * This applies the query and categories, while onSearchSubmitted without arguments only marks
     * the search as loading.
     */
    override fun onCategoriesQueryChanged(query: String, categories: List<Category>) {
        // Passes the query and categories together to the search view model in a single call.
        searchViewModel.applyFilters(query, categories)
    }

    companion object {
        private const val SEARCH_FRAGMENT_BOTTOM_MARGIN_ARG = "SEARCH_FRAGMENT_BOTTOM_MARGIN_ARG"
    }
}
