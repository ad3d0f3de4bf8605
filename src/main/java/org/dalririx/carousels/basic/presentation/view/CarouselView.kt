/*
 * Shows courses as a horizontal carousel of checkmark cards, with the view model and router
 * resolved lazily from the hosting context's scope. Both are null outside such a scope, and the
 * view then only displays. bind records the carousel type, origin and section index, then zips
 * access info with the user into the view model. Failures there are handed to ThrowableConsumer,
 * and tracking failures to ErrorConsumer. Each item change first reaches the optional
 * IndexListener, then the router, then tracking. cancel detaches the adapter so the list stops
 * showing items.
 */
package org.dalririx.carousels.basic.presentation.view

import adapters.CarouselCheckmarkAdapter
import app.course.item.CarouselEventListener
import app.course.item.IndexListener
import Bq.CallbackDispatcher
import tracking.toTrackingSource
import app.course.categories.CategoryCallbacks
import app.course.mapping.getScopeOf
import app.ui.listeners.StateObserver
import courses.viewmodel.CoursesListViewModel
import courses.viewmodel.ErrorConsumer
import courses.viewmodel.ResultConsumer
import courses.viewmodel.ThrowableConsumer
import courses.viewmodel.UpdatedCoursesCombiner
import app.carousel.CarouselViewType
import app.callbacks.LoadingBinding
import app.content3.NavigationOrigin
import app.factory.FactoryWrapper
import ui.list.ItemAdapter
import app.decoration2.SectionSpacingDecoration
import app.ui.clearItemDecorations
import app.ui.setPreventWhenEmpty
import app.ui.setGone
import io.reactivex.rxjava3.core.Single
import cancelable.CancelableView
import org.koin.core.parameter.parametersOf
import android.content.ComponentCallbacks
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.dalririx.courses_core.domain.entities.Course

class CarouselView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), CarouselEventListener, CancelableView {

    companion object {
        const val INITIAL_POSITION = 0

        /** The carousel's router, resolved from its context's scope; null outside one. */
        fun getRouterOf(view: CarouselView): CategoryCallbacks? = view.router
    }

    /**
     * Inflated with this view as parent; cancel and setViewTitle work on the views it holds.
     */
    val binding = LoadingBinding.inflate(LayoutInflater.from(context), this)

    // Resolved from the scope of the hosting context (parameters, type, qualifier)
    private val viewModel: CoursesListViewModel? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (context as? ComponentCallbacks)?.getScopeOf()?.get(CoursesListViewModel::class, null, null)
    }

    /**
     * Resolved with the hosting context passed as a parameter; getRouterOf exposes it to callers.
     */
    private val router: CategoryCallbacks? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (context as? ComponentCallbacks)?.getScopeOf()
            ?.get(CategoryCallbacks::class, null, { parametersOf(context) })
    }

    /**
     * viewType and navigationOrigin are public and can be changed outside bind; tracking reads
     * navigationOrigin at each item change.
     */
    var viewType: CarouselViewType? = null
    var navigationOrigin = NavigationOrigin.OTHER
    private var selectedIndex: Int? = null

    /**
     * Optional listener; when it is null, page changes reach only the router and tracker.
     */
    var listener: IndexListener? = null

    init {
        (binding.recyclerView as RecyclerView).run {
            // Clears existing decorations so only the two spacing decorations below are used.
            clearItemDecorations()
            addItemDecoration(
                SectionSpacingDecoration(
                    resources.getDimension(R.dimen.default_section_spacing).toInt(),
                    2131558703
                )
            )
            addItemDecoration(
                SectionSpacingDecoration(
                    resources.getDimension(R.dimen.default_section_spacing).toInt(),
                    2131558714
                )
            )
            // Horizontal and not reversed, so index 0 (INITIAL_POSITION) is the leftmost card.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = ItemAdapter(
                mutableListOf(),
                FactoryWrapper(
                    CarouselCheckmarkAdapter(
                        carouselListener = this@CarouselView
                    )
                )
            ).also { it.setPreventWhenEmpty() }
        }

        // Requires the context to be a LifecycleOwner whenever the view model resolves.
        viewModel?.stateFlow?.observe(context as LifecycleOwner, StateObserver(this, 0))
    }

    fun bind(
        carouselViewType: CarouselViewType,
        courses: List<Course>,
        navigationOrigin: NavigationOrigin,
        selectedIndex: Int?
    ) {
        this.navigationOrigin = navigationOrigin
        viewType = carouselViewType
        this.selectedIndex = selectedIndex

        // The courses reach the screen through the view model's state, which the init observer
        // receives, not through this adapter directly.
        viewModel?.run {
            disposables.add(
                Single.zip(
                    updateUserHasAccessInfo(courses),
                    getUserUseCase(),
                    UpdatedCoursesCombiner
                ).subscribe(
                    CallbackDispatcher(this, 1),
                    ThrowableConsumer
                )
            )
        }
    }

    /** Shows [courses] as a carousel of [config], as [bind] does. */
    fun showCourses(config: CarouselViewType, courses: List<Course>, navigationOrigin: NavigationOrigin, selectedIndex: Int?) =
        bind(config, courses, navigationOrigin, selectedIndex)

    /** Sets the listener told of every page change. */
    @JvmName("assignListener")
    fun setListener(listener: IndexListener) {
        this.listener = listener
    }

    override fun onItemChanged(index: Int, pageIndex: Int, isSettled: Boolean) {
        // The listener gets the page index, while the router and tracker get the item index.
        listener?.onPageChanged(pageIndex)

        // true goes to onStateChanged and false to onProgress.
        if (isSettled) router?.onStateChanged(index)
        else if (!isSettled) router?.onProgress(index)

        // Runs on every change, settled or not, so one swipe can track the same index several
        // times.
        viewModel?.run {
            disposables.add(
                commonCourseTracker.track(
                    itemId = index.toString(),
                    trackingSource = navigationOrigin.toTrackingSource(),
                    sectionId = selectedIndex
                )
                    .subscribe(
                        ResultConsumer,
                        ErrorConsumer
                    )
            )
        }
    }

    override fun cancel() {
        with(binding) {
            (recyclerView as? RecyclerView)?.let {
                // Removing the adapter empties the list; a later bind does not restore it, because
                // nothing here sets a new adapter.
                it.adapter = null
            }
        }
    }

    fun setViewTitle(viewTitle: String) {
        with(binding) {
            // The shimmer placeholder is hidden before the subtitle check, so it goes away even
            // when the layout has no subtitle.
            shimmerLayout?.setGone()
            subtitleText ?: return

            // Setting item title
            (subtitleText as TextView).text = viewTitle
        }
    }
}
