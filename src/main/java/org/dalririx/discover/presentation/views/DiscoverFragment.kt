/*
 * Runs the Discover screen: a recycler list fed by DiscoverViewModel, plus a search bar and a
 * categories-and-courses search view that appears only in search mode. The fragment listens to the
 * search bar, the search view, countdown renderables, alert rows and child-fragment attachment,
 * and forwards each callback to DiscoverViewModel, CourseSearchViewModel, SearchFiltersViewModel
 * or the activity-shared MainViewModel. onViewCreated subscribes the views to the view models'
 * LiveData so changes flow back into the layout. The binding lives from onCreateView to
 * onDestroyView, and the view listeners are attached only between onResume and onPause, so
 * callbacks never reach a destroyed view.
 */
package org.dalririx.discover.presentation.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.alerts.AlertRow
import app.banners.tracking.BannerAction
import app.content3.NavigationOrigin
import app.countdown.CountdownRenderableFactory
import app.countdown.CountdownTimers
import app.aldaren.CourseItem
import app.courses.search.CourseSearchViewModel
import app.courses.results.CourseSearchResults
import app.dispatch3.ScreenEventObserver
import app.observers.UiEventObserver
import app.courses.search.SearchFiltersViewModel
import app.courses.view.CourseListView
import app.viewmodel4.MainViewModel
import app.decoration2.LastItemBottomDecoration
import app.discover.databinding.DiscoverBinding
import app.discover.presentation.DiscoverAction
import app.discover.presentation.DiscoverViewModel
import app.discover.state.CloseBottomSheetCommand
import app.discover.state.ScrollToPosition
import app.discover.state.DiscoverBackSignal
import app.discover.state.DiscoverContent
import app.discover.state.DiscoverLoginBottomSheetViewState
import app.discover.state.SearchModeState
import app.factory.FactoryWrapper
import app.navigation.AppNavigator
import rx.RxUtils
import search.SearchLoadingEvent
import app.tracking.PriceConverter
import analytics.PrimaryTarget
import analytics.SecondaryTarget
import ui.list.ItemAdapter
import app.ui.recycler.AdapterUtils
import app.ui.ScrollOffsetListener

import java.util.Objects
import java.util.concurrent.TimeUnit

import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.base.presentation.fragment.BaseFragment
import org.dalririx.courses_core.domain.entities.Category
import org.dalririx.search.presentation.views.SearchBar
import org.dalririx.search.presentation.views.SearchCategoriesAndCoursesView
import org.dalririx.signInUp.presentation.customViews.LoginBottomSheetDialogFragment

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver

class DiscoverFragment :
    BaseFragment(),
    SearchBar.SearchBarListener,
    SearchCategoriesAndCoursesView.Listener,
    CountdownRenderableFactory.CountdownRenderableListener,
    AlertRow.AlertListener,
    FragmentOnAttachListener {

    /**
     * Scoped to this fragment by Koin, as are searchViewModel and filtersViewModel.
     */
    val viewModel by viewModel<DiscoverViewModel>()
    private val searchViewModel by viewModel<CourseSearchViewModel>()
    val filtersViewModel by viewModel<SearchFiltersViewModel>()
    /**
     * Activity-scoped MainViewModel shared with other fragments; used here to open links and to
     * navigate from a banner.
     */
    private val courseListView by sharedViewModel<MainViewModel>()
    /**
     * Handed to each CountdownRenderableFactory the adapter uses; onDestroyView cancels every
     * timer in its container so none keeps ticking without a view.
     */
    private val disposables by inject<CountdownTimers>()

    /**
     * Shared by the recycler view and the scroll sampler, which reads findFirstVisibleItemPosition
     * from it.
     */
    val layoutManager by lazy {
        LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    /**
     * Lazy because resources can only be read once the fragment is attached.
     */
    private val lastItemDecoration by lazy {
        LastItemBottomDecoration(resources.getDimension(2131165400).toInt())
    }

    private val bottomDecoration by lazy {
        LastItemBottomDecoration(resources.getDimension(2131165455).toInt())
    }

    /** The list's bottom spacing in discover mode, and in search mode; the screen swaps them as it changes mode. */
    val discoverBehavior: LastItemBottomDecoration get() = bottomDecoration
    val searchBehavior: LastItemBottomDecoration get() = lastItemDecoration

    /**
     * The only store behind binding and requireBinding; set in onCreateView and cleared in
     * onDestroyView.
     */
    var bindingOrNull: DiscoverBinding? = null
    /**
     * Goes through binding, so both accessors throw NullBindingException outside the view's
     * lifetime.
     */
    private val requireBinding get() = binding ?: throw NullBindingException

    /** The binding; throws NullBindingException while the view is not created. */
    val binding: DiscoverBinding get() = bindingOrNull ?: throw NullBindingException

    /** The search bar's view model, for the observers that drive the search. */
    @JvmName("getSearchViewModelOf")
    fun getSearchViewModel(): CourseSearchViewModel = searchViewModel

    /**
     * Function form of the requireBinding property, with the same throwing rule.
     */
    fun requireBinding(): DiscoverBinding = requireBinding

    /** Call forms of [binding] and [viewModel] for the screen's observers (JVM names apart from the getters). */
    @JvmName("bindingForObservers")
    fun getBinding(): DiscoverBinding = binding

    @JvmName("viewModelForObservers")
    fun getViewModel(): DiscoverViewModel = viewModel

    /** Opens the screens the Discover list links to (a see-more category's courses). */
    fun getNavigator(): AppNavigator = AppNavigator(requireActivity())

    /**
     * Scroll-sampling subscription, created per view in onViewCreated and disposed in
     * onDestroyView so a recreated view does not stack a second one.
     */
    private var subscription: Disposable? = null

    /**
     * Kept apart from the view model's composite so onDestroy can remove exactly this
     * subscription.
     */
    private var loginChangesSubscription: Disposable? = null

    /** The row the view model asked to scroll to, once its rows are shown (the signed-in alert's, at 0). */
    private var pendingScroll: Int? = null

    /**
     * Clearing the bar clears the categories view's filters; onCategoriesCleared does the reverse.
     */
    override fun onSearchCleared() {
        requireBinding.searchCategoriesView.clearFilters()
    }

    /**
     * The search view model filters on both the text and the chosen categories together.
     */
    override fun onCategoriesQueryChanged(query: String, categories: List<Category>) {
        searchViewModel.applyFilters(query, categories)
    }

    override fun onCategoriesSelected(coursesList: List<CourseItem>) {
        requireBinding.searchCategoriesView.trackCoursesListingPageViewed(coursesList)
    }

    override fun onCategoriesChanged(coursesList: List<CourseItem>) {
        requireBinding.searchCategoriesView.trackSearchCompleted(coursesList)
    }

    override fun onCategoriesCleared() {
        requireBinding.searchBar.viewModel?.clearFilters()
    }

    /**
     * While the bar has focus the filters stop scrolling; onSearchUnfocused turns scrolling back
     * on.
     */
    override fun onSearchFocused() {
        requireBinding.searchCategoriesView.filtersViewModel?.let {
            it.scrollable = false
            it.updateState()
        }
    }

    /**
     * Marks the search as loading; does nothing if the bar has no view model or status.
     */
    override fun onSearchSubmitted() {
        requireBinding.searchBar.viewModel?.searchStatus?.value = SearchLoadingEvent
    }

    /**
     * Gives focus back to the bar once the filter dialog closes.
     */
    override fun onFilterDialogClosed() {
        requireBinding.searchBar.setIsFocused(true)
    }

    /**
     * Any countdown expiring reloads the whole screen, whatever its id.
     */
    override fun onExpired(id: String) {
        viewModel.reload(true)
    }

    /**
     * The row is dropped from the shown list at once, before the server call; rows that are not
     * AlertRow survive because their null id never equals id. Example: [Alert a, Course, Alert b]
     * with id a becomes [Course, Alert b].
     */
    override fun onDismiss(id: String) {
        val content = viewModel.content.value
        if (content != null) {
            // Drop the dismissed alert row from the current list
            val items = content.items.filter { (it as? AlertRow)?.alertId != id }
            viewModel.content.setValue(DiscoverContent(items, content.extra))
        }
        viewModel.actions.setValue(viewModel.actionMapper.map(DiscoverAction.BannerDismissed(null)))
        // Errors go to onBannerDismissFailed (first callback), completion to onBannerDismissed;
        // the observer joins the view model's composite so it is disposed with it.
        val dismissal = RxUtils.applySchedulers(viewModel.bannerRepository.dataSource.dismissBanner(id))
        val observer = CallbackCompletableObserver(
            { viewModel.onBannerDismissFailed(id) },
            { viewModel.onBannerDismissed(id) }
        )
        dismissal.subscribe(observer)
        viewModel.compositeDisposable.add(observer)
        viewModel.bannerTracker.track(BannerAction.CLOSE, id)
    }

    /**
     * The link opens only when url is non-null, but the click is tracked either way.
     */
    override fun onLinkClicked(id: String, url: String?) {
        url?.let { courseListView.openLink(it) }
        viewModel.bannerTracker.track(BannerAction.CLICK, id)
    }

    override fun onPlusFilterChanged(trackingKey: Boolean) {
        requireBinding.searchBar.setCampaignFilter(trackingKey)
    }

    /**
     * Opens the course, then tracks the click as a search-result origin; both tracking callbacks
     * are empty, so a tracking error is dropped.
     */
    override fun onCourseActionTaken(courseId: Int, offlined: Boolean) {
        filtersViewModel.openCourse(courseId, offlined)
        val courseIdText = courseId.toString()
        val origin = PriceConverter.toTrackingOrigin(NavigationOrigin.SEARCH_RESULT)
        val tracking = viewModel.courseClickTracker.execute(courseIdText, origin, null).subscribe({ }, { })
        viewModel.compositeDisposable.add(tracking)
    }

    /**
     * Banner clicks navigate with the DISCOVER_BANNER origin.
     */
    override fun onClick() {
        courseListView.navigateFrom(NavigationOrigin.DISCOVER_BANNER)
    }

    override fun onCategoriesApplied(categories: List<Category>) {
        requireBinding.searchBar.updateCategories(categories)
    }

    /**
     * Also fed by the emptyTag observer, so a suggested word fills the bar like a typed one.
     */
    override fun onTopWordClicked(word: String) {
        requireBinding.searchBar.setSearchText(word)
    }

    override fun onSearchUnfocused() {
        requireBinding.searchCategoriesView.filtersViewModel?.let {
            it.scrollable = true
            it.updateState()
        }
    }

    override fun onFilterOpened() {
        // The page view is sent as an event to both targets and as a screen to the secondary one
        // only.
        val analytics = searchViewModel.searchTracker.analytics
        analytics.track(PrimaryTarget, "search_page_viewed")
        analytics.trackEvent(SecondaryTarget, "search_page_viewed")
        analytics.trackScreen(SecondaryTarget, "Search")
        viewModel.onSearchPageViewed()
        // The search page is open, as a search link opens it (its initial event): the bar's focus reaches the results.
        searchViewModel.onSearchEvent()
    }

    /**
     * Closes the sheet, then marks its current state dismissed (null if there is none), then
     * reports it hidden, in that order.
     */
    override fun onFilterClosed() {
        viewModel._closeBottomSheet.setValue(CloseBottomSheetCommand)
        viewModel._showBottomSpace.setValue(viewModel.bottomSheetState.value?.copy(dismissed = true))
        viewModel.actions.setValue(viewModel.actionMapper.map(DiscoverAction.SheetVisibility(false)))
    }

    /**
     * Any login change reloads the screen; errors are ignored.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val loginChanges = viewModel.loginRepository.observeLoginChanges().subscribe({ viewModel.reload(true) }, { })
        viewModel.compositeDisposable.add(loginChanges)
        loginChangesSubscription = loginChanges
        // Registered here so child fragments attached later, including restored ones, pass through
        // onAttachFragment.
        childFragmentManager.addFragmentOnAttachListener(this)
    }

    /**
     * Inflated without attaching to the container, as Fragment requires.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DiscoverBinding.inflate(inflater, container, false)
        .also { bindingOrNull = it }
        .root

    /**
     * Disposes the scroll sampling and cancels the timers before the binding is dropped.
     */
    override fun onDestroyView() {
        subscription?.let { it.dispose() }
        disposables.container.iterator().forEach {
            it.cancel()
        }
        bindingOrNull = null
        subscription = null
        super.onDestroyView()
    }

    /**
     * Removes only the login subscription; the view model's other disposables stay.
     */
    override fun onDestroy() {
        loginChangesSubscription?.let { viewModel.compositeDisposable.remove(it) }
        loginChangesSubscription = null
        super.onDestroy()
    }

    /**
     * Pairs with the registration in onCreate.
     */
    override fun onDetach() {
        childFragmentManager.removeFragmentOnAttachListener(this)
        super.onDetach()
    }

    /**
     * Becoming visible tracks impressions; hiding while in search mode leaves search through the
     * back signal; visibility is reported in both cases.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel.bannerTracker.trackImpressions()
        }
        if (hidden && viewModel.latestCommandSent.value is SearchModeState) {
            viewModel._navigateBack.setValue(DiscoverBackSignal)
        }
        viewModel.actions.setValue(viewModel.actionMapper.map(DiscoverAction.ScreenVisibility(!hidden)))
    }

    /**
     * Detaching here keeps callbacks from using requireBinding while the fragment is not resumed.
     */
    override fun onPause() {
        requireBinding.searchBar.setListener(null)
        requireBinding.searchCategoriesView.setListener(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        requireBinding.searchBar.setListener(this)
        requireBinding.searchCategoriesView.setListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window pans rather than resizes when the keyboard opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        requireBinding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = this@DiscoverFragment.layoutManager
            // Starts empty; rows arrive through discoverItems, and countdown rows report back to
            // this fragment.
            val itemAdapter = ItemAdapter(
                ArrayList(),
                FactoryWrapper(
                    CountdownRenderableFactory(
                        this@DiscoverFragment,
                        disposables
                    )
                )
            )
            AdapterUtils.configure(itemAdapter)
            adapter = itemAdapter
            setHasFixedSize(true)
        }

        // Scroll events are throttled before they update the back-to-top state
        val scrollEvents = BehaviorSubject.createDefault(0)
        requireBinding.recyclerView.addOnScrollListener(ScrollOffsetListener(scrollEvents))
        val scrollSource = scrollEvents.hide()
        val unit = TimeUnit.MILLISECONDS
        val scheduler = Schedulers.computation()
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(scheduler, "scheduler is null")
        // Passes on the latest offset at most every 200 ms, computed off the main thread, then
        // returns to the main thread for the view check.
        val throttled = scrollSource.sample(200L, unit, scheduler).observeOn(AndroidSchedulers.mainThread())
        // True once the first visible row is past 0; distinctUntilChanged calls manageFab only on
        // changes. Example: positions 0, 0, 3, 5, 0 give false, true, false. The subject's default
        // 0 gives an initial false.
        subscription = throttled.map { _: Any -> layoutManager.findFirstVisibleItemPosition() > 0 }
            .distinctUntilChanged()
            .subscribe({ available: Boolean -> backToTopAvailable(available) }, Functions.ON_ERROR_MISSING)

        viewModel.apply {
            discoverItems.observe(viewLifecycleOwner) {
                (requireBinding.recyclerView.adapter as? ItemAdapter)?.submitList(it) {
                    pendingScroll?.let { position -> bindingOrNull?.recyclerView?.scrollToPosition(position) }
                    pendingScroll = null
                }
            }
            // Any other event clears the pending scroll; it must arrive before the list it applies
            // to.
            scrollEventsView.observe(viewLifecycleOwner) { pendingScroll = (it as? ScrollToPosition)?.position }
            // Only an explicit true shows the loader; null hides it.
            loading.observe(viewLifecycleOwner) {
                requireBinding.loadingContainer.visibility = if (it == true) View.VISIBLE else View.GONE
            }
            errorState.observe(viewLifecycleOwner) {
                requireBinding.fragmentContainer.visibility = if (it != null) View.VISIBLE else View.GONE
            }
            // The search view shows only while the latest command is SearchModeState.
            latestCommandSent.observe(viewLifecycleOwner) {
                requireBinding.searchCategoriesView.visibility =
                    if (it is SearchModeState) View.VISIBLE else View.GONE
            }
            // Null ids and null triples are ignored by the handlers.
            deleteAlert.observe(viewLifecycleOwner) { onDeleteAlert(it) }
            updateAlert.observe(viewLifecycleOwner) { updatePredefinedAlert(it) }
            setRefresh.observe(viewLifecycleOwner) { requireBinding.searchCategoriesView.setRefresh(it) }
            bottomSheetState.observe(viewLifecycleOwner) { onBottomSheetStateChanged(it) }
            // A search result opens the course's content when the user has it, else its landing.
            courseOpened.observe(viewLifecycleOwner) { (courseId, owned) ->
                if (owned) getNavigator().openSelvoLia(courseId) else getNavigator().openCourseDetail(courseId)
            }
        }

        searchViewModel.emptyTag.observe(viewLifecycleOwner) { tag -> tag?.let { onTopWordClicked(it) } }

        requireBinding.searchBar.initialize(searchViewModel, viewLifecycleOwner)
        // Search mode opens the results view on its filters' view model; each search's courses go to it.
        viewModel.errorLiveData.observe(viewLifecycleOwner, ScreenEventObserver(this, 7))
        // A search asked for from outside the screen (a link's software name) goes to the search bar.
        viewModel.searchState.observe(viewLifecycleOwner, UiEventObserver(this, 8))
        // Only CourseItem cards of a result are tracked as a viewed listing page.
        searchViewModel.searchEventsExposed.observe(viewLifecycleOwner) { state ->
            if (state is CourseSearchResults) onCategoriesSelected(state.courseCards.filterIsInstance<CourseItem>())
        }

        setWindowInsetsListener(requireBinding.root)

        // Reports the current visibility once per view; onHiddenChanged reports later changes.
        viewModel.actions.setValue(viewModel.actionMapper.map(DiscoverAction.ScreenVisibility(!isHidden)))
        // Set on every view creation, not only the first.
        viewModel.preferences.putBoolean("USER_RECURRENT", true)
        if (!isHidden) {
            viewModel.bannerTracker.trackImpressions()
        }
    }

    /**
     * A null id deletes nothing.
     */
    @JvmName("deleteAlertOf")
    private fun onDeleteAlert(alertId: String?) {
        alertId?.let {
            viewModel.deleteAlert(it)
        }
    }

    /**
     * The triple's first, second and third values go to updateAlertRow in that order.
     */
    private fun updatePredefinedAlert(data: Triple<String, String?, String?>?) {
        data?.let {
            viewModel.updateAlertRow(it.first, it.second, it.third)
        }
    }

    /** A pull to refresh on the discover list reloads it from the network. */
    override fun onRefresh() {
        viewModel.reload(true)
    }

    /** The login sheet's container and overlay follow its state (DispatchingObserver's login-container branch). */
    private fun onBottomSheetStateChanged(state: DiscoverLoginBottomSheetViewState?) {
        // A new observer is built for each state change.
        app.observers.DispatchingObserver(this, 6).onChanged(state)
    }

    /** The screen's view model, for the login sheet it hosts. */
    fun getDiscoverViewModel(): DiscoverViewModel = viewModel

    /**
     * true shows the back-to-top control through the view model.
     */
    private fun backToTopAvailable(available: Boolean) {
        viewModel.manageFab(available)
    }

    /**
     * Only the login sheet gets a back reference to this fragment; other child fragments are
     * ignored.
     */
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment is LoginBottomSheetDialogFragment) {
            fragment.discoverFragment = this
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /** An observer that hands each value to [handler], under the name the discover observers use. */
        fun FunctionObserver(handler: (Any?) -> Any?) = org.dalririx.mycourses.presentation.views.FunctionObserver(handler)
    }
}
