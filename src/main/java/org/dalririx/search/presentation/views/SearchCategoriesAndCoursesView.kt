/*
 * Shows search results in a layout of three child lists: a category list (list), a course list
 * (root) and a filter chip header (header), all fed by a SearchFiltersViewModel. onFinishInflate
 * must bind the three lists before observeViewModel runs, because the observers read the lateinit
 * binding. observeViewModel subscribes to four streams: listing state chooses which list is shown,
 * chip and category updates submit rows and then run any deferred work, and filter events go to
 * the SearchCategoriesListener or open the filter dialog. Requests that arrive before the view
 * model or the chips are ready wait in the two pending fields, and the matching update runs them
 * once. Row clicks come back through the CategoryCallbacks, CourseCardListener and
 * SearchChipsListener overrides and are passed on to the view model.
 */
package org.dalririx.search.presentation.views

import analytics.PrimaryTarget
import analytics.SecondaryTarget
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import animations.ShowCoursesAction
import callbacks.CoursesRenderedCallback
import app.courses.callbacks2.CategoryCallbacks
import app.aldaren.CourseCardListener
import app.aldaren.CourseItem
import app.course.handlers.ResultsBinding
import app.decoration2.LastItemBottomDecoration
import dialogs.FilterRowsChangedCallback
import extensions.isNotNullOrEmpty
import app.factory.FactoryWrapper
import app.filter.SearchFilterItem
import app.search.filters.NoCoursesFoundRow
import app.search.filters.SearchChipsListener
import app.search.filters.SearchFilterRow
import app.model.filter.FilterBase
import app.model.filter.ResetFilter
import app.model.filter.SelectAllFilter
import app.course.mapping.invokeIf
import app.course.mapping.orFalse
import ui.list.ItemAdapter
import listing.CoursesListingType
import listing.FilteredBy
import courses.filters.AttachmentItemPredicate
import courses.filters.EmbedItemPredicate
import courses.filters.ExtraItemPredicate
import org.dalririx.common_ui.recyclerview.scroller.LinearLayoutManagerWithSmoothScroller
import org.dalririx.courses_core.domain.entities.Category
import org.dalririx.search.R
import app.ui.factory.ButtonItemFactory
import app.ui.factory.ContentItemFactory
import app.search.ui.CategoriesScrollListener
import app.search.ui.CoursesScrollListener
import scrolling.FilterSelectionListener
import app.courses.directory.OpenFilterDialogEvent
import searchstate.SearchFiltersChipsState
import app.courses.directory.SearchQueryWithCategoriesEvent
import app.courses.directory.SearchResultsApplyCategoriesFiltersEvent
import app.courses.directory.SearchResultsApplyPlusFilterEvent
import app.courses.directory.SearchResultsCategoriesState
import app.courses.directory.SearchResultsCoursesState
import app.courses.directory.SearchResultsEmptyState
import app.courses.directory.SearchResultsEvent
import app.courses.directory.SearchResultsIdleEvent
import app.courses.directory.SearchResultsState
import app.courses.directory.SearchResultsTopWordClickedEvent
import transitions.ShowListAction
import app.ui.clearItemDecorations
import listeners.configure
import app.ui.setGone
import app.ui.setInvisible
import app.ui.setVisible
import app.ui.submitRenderables
import app.courses.search.SearchFiltersViewModel
import com.apollographql.apollo3.api.list

class SearchCategoriesAndCoursesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAG
) : ConstraintLayout(context, attrs, defStyleAttr), CategoryCallbacks, CourseCardListener, SearchChipsListener {

    companion object {
        /**
         * Used as the default defStyleAttr; 0 means no default style attribute is looked up.
         */
        const val DEFAULT_FLAG = 0
    }

    /**
     * observeViewModel sets this only while it is still null. If it is assigned directly before
     * that call, no observers are ever registered.
     */
    var viewModel: SearchFiltersViewModel? = null

    /** The filters' view model, under the name the discover screen reads it by. */
    val filtersViewModel: SearchFiltersViewModel? get() = viewModel
    /**
     * Assigned in onFinishInflate. The observers and setupDecoration read it, so they must not run
     * before that.
     */
    lateinit var binding: ResultsBinding
    private var listener: SearchCategoriesListener? = null

    /**
     * Each call builds a new runnable for the list it is given.
     */
    val scrollRunnable: (RecyclerView) -> Runnable = ScrollRunnableFactory

    // Deferred until the view model has been attached
    private var pendingSelectionAction: (() -> Unit)? = null

    // Deferred until the filter chips have been loaded
    private var pendingCategoriesAction: (() -> Unit)? = null

    /** Work left to run once the filters' view model is attached and its categories arrive. */
    var pendingAction: (() -> Any?)?
        get() = pendingSelectionAction
        set(action) {
            // The wrapper drops the action's return value so any function can be stored as a Unit
            // action. The getter returns the wrapper, not the function that was set.
            pendingSelectionAction = if (action == null) null else fun() { action() }
        }

    /** The search left for later, under the name the discover screen sets it by ([pendingAction]). */
    var pendingSearch: (() -> Any?)?
        get() = pendingAction
        set(action) { pendingAction = action }

    /**
     * The children that onFinishInflate looks up by ID come from this layout, which is inflated
     * into this view as parent.
     */
    init {
        inflate(context, R.layout.view_search_cats_and_courses, this)
    }

    /** The listener under the name the search and discover screens implement it by. */
    typealias Listener = SearchCategoriesListener

    /**
     * Callbacks to the host screen. View model filter events and row clicks reach the host only
     * through these.
     */
    interface SearchCategoriesListener {
        fun onCategoriesApplied(categories: List<Category>)
        fun onCategoriesCleared()
        fun onCategoriesQueryChanged(query: String, categories: List<Category>)
        fun onCourseActionTaken(courseId: Int, saved: Boolean)
        fun onTopWordClicked(word: String)
        fun onPlusFilterChanged(enabled: Boolean)
        fun onFilterDialogClosed()
    }

    fun setListener(listener: SearchCategoriesListener?) {
        this.listener = listener
    }

    /**
     * Observers are registered only on the first call made while no view model is set, and only
     * with a non-null owner. With a null owner the view model is kept but nothing is observed, and
     * later calls never register observers. Every call asks for categories while the filters state
     * holds no filters.
     */
    fun observeViewModel(viewModel: SearchFiltersViewModel?, owner: LifecycleOwner?) {
        if (this.viewModel == null) {
            this.viewModel = viewModel
            if (owner != null) {
                // The empty state shows the category list, hides the header, empties and hides the
                // course list, clears the category selection and scrolls categories to the top.
                // The courses state swaps the two lists. Other states change nothing.
                viewModel?.listingStateLiveData?.observe(owner, ObserverAdapter { state: SearchResultsState ->
                    when (state) {
                        is SearchResultsEmptyState -> {
                            invokeIf(ShowListAction(this), binding.list.visibility == View.GONE)
                            binding.list.setVisible()
                            binding.header.setGone()
                            ((binding.root as RecyclerView).adapter as? ItemAdapter)?.submitList(ArrayList(), null)
                            binding.root.setInvisible()
                            // Passing no ids applies ResetFilter with no values. If the chips have
                            // not arrived yet, this is deferred.
                            applyCategoryFilter(emptyList())
                            scrollToTop(binding.list)
                            listener?.onCategoriesCleared()
                        }
                        is SearchResultsCoursesState -> {
                            // Only the two lists swap here; the header's visibility is left as it
                            // was.
                            invokeIf(ShowCoursesAction(this), binding.header.visibility == View.GONE)
                            binding.root.setVisible()
                            binding.list.setGone()
                            (binding.root as RecyclerView).submitRenderables(state.content, CoursesRenderedCallback(this))
                        }

                        else -> {

                        }
                    }
                })
                // This stream carries the chip state. Its filters go to the header, then a
                // category selection deferred by applyCategoryFilter runs at most once.
                this.viewModel?.courseListLiveData?.observe(owner, ObserverAdapter { filters: SearchFiltersChipsState ->
                    (binding.header as RecyclerView).submitRenderables(filters.filters, null)
                    pendingCategoriesAction?.invoke()
                    pendingCategoriesAction = null
                })
                // This stream carries the category rows. After they are submitted, work deferred
                // by showCategories or pendingAction runs once and is cleared.
                this.viewModel?.categoryLiveData?.observe(owner, ObserverAdapter { courses: SearchResultsCategoriesState ->
                    binding.list.submitRenderables(courses.content, null)
                    pendingSelectionAction?.invoke()
                    pendingSelectionAction = null
                })
                // Most events are only forwarded to the listener. Category events also push their
                // ids into the chip selection.
                this.viewModel?.filterChipsLiveData?.observe(owner, ObserverAdapter { event: SearchResultsEvent ->
                    when (event) {
                        SearchResultsIdleEvent -> listener?.onFilterDialogClosed()
                        is SearchResultsApplyPlusFilterEvent -> listener?.onPlusFilterChanged(event.isPlusMember)
                        is SearchResultsApplyCategoriesFiltersEvent -> {
                            listener?.onCategoriesApplied(event.categories)
                            // mapNotNull drops categories whose id is null, so only real ids reach
                            // the chip selection.
                            applyCategoryFilter(event.categories.mapNotNull { it.id })
                        }

                        is SearchQueryWithCategoriesEvent -> {
                            listener?.onCategoriesQueryChanged(event.query, event.categories)
                            applyCategoryFilter(event.categories.mapNotNull { it.id })
                        }
                        is SearchResultsTopWordClickedEvent -> listener?.onTopWordClicked(event.topWord)

                        is OpenFilterDialogEvent -> {
                            // The dialog can only be shown when the view's context is an
                            // AppCompatActivity; otherwise this event does nothing.
                            val hostActivity = context as? AppCompatActivity
                            hostActivity?.supportFragmentManager?.let { fragmentManager ->
                                val dialog = SearchFilterDialog::class.java.newInstance().apply {
                                    arguments = bundleOf(
                                        "FILTER_DIALOG_ROWS" to event.rows,
                                        "FILTER_TYPE" to event.filterType,
                                        "FILTER_TITLE" to event.title
                                    )
                                    show(fragmentManager, "SearchFilterDialog")
                                }
                                // Both dialog callbacks wrap this view, so row and selection
                                // changes come back here.
                                dialog.rowsChangedCallback = FilterRowsChangedCallback(this@SearchCategoriesAndCoursesView)
                                dialog.selectionChangedCallback = FilterSelectionListener(this@SearchCategoriesAndCoursesView)
                            }
                        }
                        else -> {

                        }
                    }
                })
            }
        }
        // Categories are requested whenever the filters state holds no filters. Calling this again
        // after the filters have loaded does not request them again.
        val hasFiltersLoaded = this.viewModel?.let { (it.filtersState.value?.filters).isNotNullOrEmpty() }
        if (!hasFiltersLoaded.orFalse()) {
            this.viewModel?.loadCategories()
        }
    }

    /**
     * Does nothing without a view model, with an empty course list or with no active filters.
     * Otherwise it replaces the listing state with these courses before logging.
     */
    fun trackCoursesListingPageViewed(courses: List<CourseItem>) {
        val safeViewModel = viewModel ?: return
        if (courses.isEmpty() || !safeViewModel.hasActiveFilters()) return
        safeViewModel.listingState.value = SearchResultsCoursesState(courses)
        // With categories chosen, the event carries CATEGORIES and CATEGORY. With only other
        // filters it carries EMPTY and PLUS. With neither, it carries EMPTY and NONE.
        val coursesListingTypeValue =
            if (safeViewModel.hasCategories) CoursesListingType.CATEGORIES.type else CoursesListingType.EMPTY.type
        val filteredByValue =
            when {
                // The category check comes first, so when both flags are set the event reports
                // CATEGORY.
                safeViewModel.hasCategories -> FilteredBy.CATEGORY
                safeViewModel.hasFilters -> FilteredBy.PLUS
                else -> FilteredBy.NONE
            }.type
        safeViewModel.analyticsTracker.tracker.trackEvent(
            PrimaryTarget,
            "courses_listing_page_viewed",
            "total_products_available" to courses.size,
            "courses_listing_type" to coursesListingTypeValue,
            "filtered_by" to filteredByValue
        )
    }

    /**
     * search_completed is logged whenever a view model exists, even for empty results.
     * hasTextSearch is sent as search_term, and number_of_results is always 0.
     */
    fun trackSearchCompleted(courses: List<CourseItem>) {
        val safeViewModel = viewModel ?: return
        safeViewModel.analyticsTracker.tracker.trackEvent(
            PrimaryTarget,
            "search_completed",
            "top_search" to false,
            "search_term" to safeViewModel.hasTextSearch,
            "search_content_type" to "Courses",
            "categories_search" to safeViewModel.hasCategories,
            "number_of_results" to 0
        )
        if (courses.isEmpty()) return
        if (!safeViewModel.hasActiveFilters()) return
        // For non-empty results with active filters, the current course rows lose every row
        // matched by the three predicates and gain a NoCoursesFoundRow at the end. If the listing
        // state is not a courses state, the new state holds only that row.
        val currentList = (safeViewModel.listingState.value as? SearchResultsCoursesState)?.content.orEmpty()
        currentList.toMutableList().also {
            it.removeAll(ExtraItemPredicate)
            it.removeAll(AttachmentItemPredicate)
            it.removeAll(EmbedItemPredicate)
            it.add(NoCoursesFoundRow())
        }.let { SearchResultsCoursesState(it) }.apply { safeViewModel.listingState.value = this }
    }

    /**
     * Clears the three search flags, then applies SelectAllFilter and then ResetFilter, both with
     * no values. Each selectValues call reads currentFilters() again, after the update before it.
     */
    fun clearFilters() {
        val safeViewModel = viewModel ?: return
        safeViewModel.hasTextSearch = false
        safeViewModel.hasFilters = false
        safeViewModel.hasCategories = false
        val emptyList = emptyList<String>()
        safeViewModel.updateFilters(
            safeViewModel.mapper.selectValues(SelectAllFilter, emptyList, safeViewModel.currentFilters())
        )
        safeViewModel.updateFilters(
            safeViewModel.mapper.selectValues(ResetFilter, emptyList, safeViewModel.currentFilters())
        )
        safeViewModel.resetCourseListIfEmpty()
    }

    /** A refresh of the screen reloads the categories when asked to. */
    fun setRefresh(refresh: Boolean?) {
        // A null or false flag does nothing.
        if (refresh == true) viewModel?.loadCategories()
    }

    /**
     * Posts a scroll runnable through the list's handler to run 150 ms later. If the list has no
     * handler, as when it is not attached to a window, nothing is posted.
     */
    fun scrollToTop(recycler: RecyclerView) {
        recycler.handler?.removeCallbacks(scrollRunnable(recycler))
        recycler.handler?.postDelayed(scrollRunnable(recycler), 150L)
    }

    /**
     * With no chip value yet, or no view model, the call is stored for the chip observer to
     * replay, and a newer deferral replaces an older one. Otherwise ids become strings, for
     * example [3, 7] becomes ["3", "7"], and are applied as the ResetFilter selection.
     */
    private fun applyCategoryFilter(ids: List<Int>) {
        val currentFilters = viewModel?.courseListLiveData?.value
        if (currentFilters != null) {
            viewModel?.let { safeViewModel ->
                val values = ids.map { it.toString() }
                safeViewModel.updateFilters(
                    safeViewModel.mapper.selectValues(ResetFilter, values, safeViewModel.currentFilters())
                )
            }
        } else {
            pendingCategoriesAction = {
                applyCategoryFilter(ids)
            }
        }
    }

    /**
     * Clears the category list's decorations before adding one LastItemBottomDecoration.
     */
    fun setupDecoration() {
        binding.list.apply {
            clearItemDecorations()
            // toInt truncates the dimension's fraction, so 12.75 px becomes 12.
            val halfSpace = resources.getDimension(R.dimen.spacing_5qx).toInt()
            addItemDecoration(
                LastItemBottomDecoration(halfSpace)
            )
        }
    }

    /**
     * Filter clicks are ignored until a view model is attached.
     */
    override fun onFilterClick(filter: FilterBase) {
        val safeViewModel = viewModel ?: return
        safeViewModel.applyFilter(filter)
    }

    /**
     * The message is pushed to filterEventSource as a top-word click event. The view model is then
     * marked as having a text search, and its course list is reset if empty.
     */
    override fun showError(message: String) {
        val modified = viewModel ?: return
        with(modified) {
            val mutated = SearchResultsTopWordClickedEvent(message)
            filterEventSource.value = mutated
            hasTextSearch = true
            resetCourseListIfEmpty()
        }
    }

    override fun trackEvent(position: Int, properties: Map<String, Any?>) {
        // Nothing to do
    }

    /**
     * Looks up list, root and header by ID in that order and throws if any is missing. When all
     * three exist it builds the binding, passes this view to the header's setUp, and gives each
     * list a vertical layout manager, an adapter and a scroll listener.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // missingId is moved on before each lookup, so the exception names the first view that was
        // not found.
        var missingId = R.id.list
        val list = ViewBindings.findChildViewById<RecyclerView>(this, missingId)
        if (list != null) {
            missingId = R.id.root
            val root = ViewBindings.findChildViewById<RecyclerView>(this, missingId)
            if (root != null) {
                missingId = R.id.header
                val header = ViewBindings.findChildViewById<ResultFiltersHeaderView>(this, missingId)
                if (header != null) {
                    binding = ResultsBinding(list, root, header)
                    header.setUp(this)
                    binding.list.apply {
                        layoutManager = LinearLayoutManagerWithSmoothScroller(context, RecyclerView.VERTICAL, false)
                        // The category list gets ContentItemFactory rows and a
                        // CategoriesScrollListener.
                        val itemAdapter = ItemAdapter(
                            ArrayList(),
                            FactoryWrapper(ContentItemFactory(this@SearchCategoriesAndCoursesView))
                        )
                        itemAdapter.configure()
                        adapter = itemAdapter
                        addOnScrollListener(CategoriesScrollListener(this@SearchCategoriesAndCoursesView))
                    }
                    (binding.root as RecyclerView).apply {
                        // The course list gets the same setup as setupRecyclerView:
                        // ButtonItemFactory rows and a CoursesScrollListener.
                        layoutManager = LinearLayoutManagerWithSmoothScroller(context, RecyclerView.VERTICAL, false)
                        val itemAdapter = ItemAdapter(
                            ArrayList(),
                            FactoryWrapper(ButtonItemFactory(this@SearchCategoriesAndCoursesView))
                        )
                        itemAdapter.configure()
                        adapter = itemAdapter
                        addOnScrollListener(CoursesScrollListener(this@SearchCategoriesAndCoursesView))
                    }
                    return
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    /** Sets [recyclerView] up as a course results list: its layout, its course card adapter and its scroll tracking. */
    fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManagerWithSmoothScroller(context, RecyclerView.VERTICAL, false)
        val itemAdapter = ItemAdapter(
            ArrayList(),
            FactoryWrapper(ButtonItemFactory(this))
        )
        itemAdapter.configure()
        recyclerView.adapter = itemAdapter
        recyclerView.addOnScrollListener(CoursesScrollListener(this))
    }

    /**
     * For SelectAllFilter, if the first given item is not selected, one selected plus-course row
     * is applied; otherwise the filter is applied with no rows. For example, [selected=true]
     * applies no rows. For ResetFilter, a dialog event is sent with every item unselected. Other
     * filters do nothing. onFilterDialogClosed fires in every case, even without a view model.
     */
    override fun onChipClick(filter: FilterBase, selection: String, filters: List<SearchFilterItem>) {
        val safeViewModel = viewModel
        if (safeViewModel != null) {
            var rows: List<Any> = emptyList()
            if (filter == SelectAllFilter) {
                val isSelected = filters.firstOrNull()?.selected.orFalse()
                if (!isSelected) {
                    val stringProvider = safeViewModel.mapper.stringProvider
                    val title = stringProvider.getString(R.string.search_plus_course_info)
                    val value = stringProvider.getString(R.string.search_plus_course_info)
                    rows = listOf(SearchFilterItem(title, value, true))
                }
                safeViewModel.analyticsTracker.tracker.trackAction(SecondaryTarget, "SearchByFreeWithPlus")
                safeViewModel.applyFilter(filter, rows)
            } else if (filter == ResetFilter) {
                // Each row wraps a copy with selected set to false; the items passed in are not
                // changed.
                rows = filters.map { SearchFilterRow(it.copy(selected = false)) }
                safeViewModel.filterEventSource.value = OpenFilterDialogEvent(filter, selection, rows)
            }
        }
        listener?.onFilterDialogClosed()
    }

    override fun onCourseAction(courseId: Int, saved: Boolean?, courseName: String?, creator: String?) {
        // A null saved flag is reported as not saved.
        listener?.onCourseActionTaken(courseId, saved.orFalse())
    }

    /**
     * Without a view model, the categories wait in pendingSelectionAction, replacing any earlier
     * action. The category observer runs them after its next update, and the lambda reads
     * viewModel at that time.
     */
    override fun showCategories(categories: List<Category>) {
        val safeViewModel = viewModel
        if (safeViewModel == null) {
            pendingSelectionAction = { viewModel?.onCategoriesLoaded(categories) }
            return
        }
        safeViewModel.onCategoriesLoaded(categories)
    }

    override fun onPlaybackPosition(progress: Int, positionMs: Long) {
        // Nothing to do
    }
}
