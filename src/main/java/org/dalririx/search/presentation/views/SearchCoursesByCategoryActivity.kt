/*
 * Screen listing the courses of one category passed in the intent, with an optional horizontal
 * filter row above a vertical, paged course list. onCreate builds the binding from the inflated
 * layout, sets the title and back action, and configures both lists. It then registers four
 * observers on the CategoryCoursesViewModel and fetches categories once to seed it through
 * CategorySelectedConsumer. Filter taps and reaching the end of the list both call
 * requestCategoryCourses, while course taps post a page request and start a tracked course load.
 * The binding exists only between onCreate and onDestroy.
 */
package org.dalririx.search.presentation.views

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchCoursesByCategoryBinding as PaymentResultCallback
import app.aldaren.CourseCardListener
import app.content3.NavigationOrigin
import app.course.mapping.CommonUtils
import app.courses.directory.GoToMiveRo
import app.courses.directory.GoToSelvoLia
import app.courses.search.CategoryCoursesViewModel
import app.courses.search.CategorySelectedConsumer
import app.courses.search.ErrorIgnoringConsumer
import app.courses.search.NullConsumer
import app.decoration2.RightSpacingDecoration
import app.factory.FactoryWrapper
import app.filter.SearchFilter
import app.observers.DispatchingObserver
import app.observers.UiEventObserver
import app.observers.UiStateObserver
import app.observers.ViewStateObserver
import app.search.filters.RowActionListener
import app.search.ui.ItemDiffCallback
import app.ui.factory.ButtonItemFactory
import app.ui.factory.ProfileItemFactory
import C0.PriceConverter
import app.ui.addLoadMoreListener
import app.ui.gone
import listeners.preventWhenEmpty
import extensions.visible
import navigation.CategoryNavigator
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.courses_core.domain.entities.Category
import org.dalririx.search.R
import org.dalririx.toolbar.ToolbarCustom
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.ScopeActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.list.ItemAdapter

class SearchCoursesByCategoryActivity : ScopeActivity(), CourseCardListener,
    RowActionListener {
    /**
     * Set in onCreate and cleared in onDestroy; read through requireBinding.
     */
    private var binding: PaymentResultCallback? = null

    /**
     * Koin resolves the navigator lazily, passing this activity as its parameter.
     */
    private val navigatorLazy = inject<CategoryNavigator> { parametersOf(this) }
    private val currentNavigator by navigatorLazy

    private var category: Category? = null

    private val viewModelLazy = viewModel<CategoryCoursesViewModel>()
    private val viewModel: CategoryCoursesViewModel by viewModelLazy

    /**
     * Selects the filter and then reloads the category's courses.
     */
    override fun onRowAction(filter: SearchFilter) {
        viewModel.selectFilter(filter)
        viewModel.requestCategoryCourses()
    }


    /**
     * Read from the intent once, on first use; a missing extra means filters are shown.
     */
    private val areFiltersEnabled = lazy {
        intent.getBooleanExtra(
            "ARE_FILTERS_ENABLED",
            true,
        )
    }
    /**
     * Item list passed to the adapters created in onCreate.
     */
    private val items = mutableListOf<app.paging.Labeled>()

    /**
     * Throws NullBindingException before onCreate builds the binding or after onDestroy clears it.
     */
    fun requireBinding(): PaymentResultCallback = binding ?: throw NullBindingException

    /** The binding, under the name the screen's observers read it by. */
    fun getBinding(): PaymentResultCallback = requireBinding()

    /** The navigator the search results open courses with. */
    val navigator: CategoryNavigator get() = currentNavigator

    override fun trackEvent(id: Int, params: Map<String, Any?>) {
        // Skippable
    }

    override fun onCourseAction(
        id: Int,
        isPurchased: Boolean?,
        eventName: String?,
        progressName: String?,
    ) {
        with(viewModel) {
            // isPurchased is reduced to a Boolean by CommonUtils.orFalse. True posts GoToSelvoLia
            // and false posts GoToMiveRo, each for this course id.
            val isPurchasedBool = CommonUtils.orFalse(isPurchased)

            when {
                isPurchasedBool -> {
                    pageRequests.setValue(
                        GoToSelvoLia(
                            courseId = id
                        ),
                    )
                }

                !isPurchasedBool -> {
                    pageRequests.setValue(
                        GoToMiveRo(
                            courseId = id
                        ),
                    )
                }
            }

            // Maps the origin passed by ordinal to the origin reported for tracking
            val navigationOrigin = when (
                NavigationOrigin.values()[
                    intent.getIntExtra(
                        "NAVIGATION_ORIGIN",
                        28
                    )
                ].ordinal
            ) {
                // Indexing values() and then taking ordinal returns the extra itself. An extra of
                // 5 gives DISCOVER_SEE_MORE, 8 or 9 give CATEGORY_SEE_MORE, and the default 28 or
                // any other value gives OTHER.
                5 -> NavigationOrigin.DISCOVER_SEE_MORE
                16 -> NavigationOrigin.MY_COURSES_RECOMMENDED
                23 -> NavigationOrigin.WISHLIST_DETAIL_SUGGESTIONS
                8, 9 -> NavigationOrigin.CATEGORY_SEE_MORE
                else -> NavigationOrigin.OTHER
            }

            // The course load has one consumer for success and one for errors. Its disposable
            // joins the view model's disposables, so it is disposed with them.
            disposables.add(
                courseTracker.loadCourse(
                    courseId = id.toString(),
                    source = PriceConverter.toTrackingSource(navigationOrigin),
                    listId = null,
                ).subscribe(NullConsumer, ErrorIgnoringConsumer),
            )
        }
    }

    override fun onPlaybackPosition(id: Int, position: Long) {
        // Skippable
    }

    @Suppress("MagicNumber")
    override fun onBackPressed() {
        // Navigation goes through the navigator, and the transition reverses the one set in
        // onCreate.
        currentNavigator.goBack()
        overridePendingTransition(
            R.anim.enter_from_left,
            R.anim.exit_to_right,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
        )
        // The layout is inflated with no parent, and its root must be a ConstraintLayout for the
        // cast below.
        val view = layoutInflater.inflate(R.layout.activity_search_courses_by_category, null, false)
        val filtersList = CommonUtils.findChildViewById<RecyclerView>(view, R.id.filtersRecyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.filtersRecyclerView)
            )
        val coursesList = CommonUtils.findChildViewById<RecyclerView>(view, R.id.recyclerViewCourses)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerViewCourses)
            )
        val toolbar = CommonUtils.findChildViewById<ToolbarCustom>(view, R.id.toolbar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar)
            )
        // Below, callback becomes the content view, client takes the title and back action, host
        // is set up as the vertical paged list and config as the filter row.
        binding = PaymentResultCallback(view as ConstraintLayout, filtersList, coursesList, toolbar)
        setContentView(requireBinding().callback)

        // A missing CATEGORY extra leaves category null, and the title then gets null.
        this@SearchCoursesByCategoryActivity.category =
            intent.getParcelableExtra("CATEGORY")

        requireBinding().client.setupTitle(this@SearchCoursesByCategoryActivity.category?.title)
        requireBinding().client.setDrawableLeftOnClickListener {
            onBackPressed()
        }

        requireBinding().host.apply {
            layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false,
            )
            val coursesAdapter = ItemAdapter(
                items,
                FactoryWrapper(
                    ButtonItemFactory(this@SearchCoursesByCategoryActivity)
                ),
            )
            coursesAdapter.preventWhenEmpty()
            adapter = coursesAdapter
            // Item change animations are turned off for this list.
            itemAnimator = null
            // Reaching the end of the list calls onLastItemIsShow, which requests category courses
            // again.
            addLoadMoreListener(
                layoutManager as LinearLayoutManager,
                ::onLastItemIsShow,
                7,
            )
        }

        // Without filters, the row is hidden and gets no layout manager or adapter.
        if (areFiltersEnabled.value) {
            requireBinding().config.apply {
                visible()
                layoutManager = LinearLayoutManager(
                    context,
                    RecyclerView.HORIZONTAL,
                    false,
                )
                adapter = ItemAdapter(
                    items,
                    FactoryWrapper(
                        ProfileItemFactory(this@SearchCoursesByCategoryActivity)
                    ),
                    ItemDiffCallback,
                ).also {
                    // The spacing is the margin_xxxlarge dimension truncated to whole pixels.
                    addItemDecoration(
                        RightSpacingDecoration(
                            resources.getDimension(
                                R.dimen.margin_xxxlarge
                            ).toInt()
                        )
                    )
                    it.preventWhenEmpty()
                }
            }
        } else {
            requireBinding().config.gone()
        }

        // All four observers use this activity as owner, so they follow its lifecycle.
        viewModel.coursesStateExposed.observe(
            this,
            UiEventObserver(this, 5)
        )
        viewModel.filtersStateExposed.observe(
            this,
            UiStateObserver(this, 3)
        )
        viewModel.errorEventsExposed.observe(
            this,
            DispatchingObserver(this, 2)
        )
        viewModel.pageRequestsExposed.observe(
            this,
            ViewStateObserver(this, 4)
        )
        // firstOrError takes only the first categories emission and signals an error if the stream
        // completes without one. The consumer receives the view model, the intent's category and
        // the filters flag.
        viewModel.disposables.add(
            viewModel.categoriesUseCase.execute().firstOrError().subscribe(
                CategorySelectedConsumer(viewModel, category, areFiltersEnabled.value),
            ),
        )
    }

    /**
     * Called by the load-more listener on the course list.
     */
    private fun onLastItemIsShow() {
        viewModel.requestCategoryCourses()
    }

    override fun onDestroy() {
        // Clearing the binding before super.onDestroy makes any later requireBinding call throw.
        binding = null
        super.onDestroy()
    }
}
