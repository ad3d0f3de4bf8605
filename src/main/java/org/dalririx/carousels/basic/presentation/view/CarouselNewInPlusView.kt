/*
 * Shows courses as a horizontal carousel whose cards report scroll and settle events back to this
 * view as their CarouselEventListener. The view model and router are looked up lazily in the scope
 * of the hosting context. Both stay null when the context is not a ComponentCallbacks, and every
 * use goes through a safe call, so the view then only displays. bind stores the carousel type,
 * navigation origin and section index that title-click navigation and tracking read later, and
 * hands the courses to the view model rather than to the adapter.
 */
package org.dalririx.carousels.basic.presentation.view

import adapters.CarouselNewInAdapter
import app.callbacks2.MultiCallback
import tracking.toTrackingSource
import app.course.mapping.getScopeOf
import app.ui.listeners.ScreenEventObserver
import courses.viewmodel.UpdatedCoursesWithFlagCombiner
import courses.viewmodel.UserAccessViewModel
import app.carousel.CarouselViewType
import filters.toFilterList
import app.callbacks.LoadingBinding
import app.course.item.CarouselEventListener
import app.course.categories.CategoryCallbacks
import org.dalririx.courses_core.domain.entities.Category
import org.dalririx.courses_core.domain.entities.Course
import app.content3.NavigationOrigin
import app.factory.FactoryWrapper
import ui.list.ItemAdapter
import app.decoration2.SectionSpacingDecoration
import app.ui.clearItemDecorations
import app.ui.setPreventWhenEmpty
import logging.ErrorLogger
import io.reactivex.rxjava3.core.Single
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

class CarouselNewInPlusView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), CarouselEventListener {

    companion object {
        const val INITIAL_POSITION = 0

        /**
         * Builds a Category from the stored carousel type, so nothing happens until bind has set
         * viewType; nothing happens either when the router did not resolve.
         */
        fun navigateToCategory(view: CarouselNewInPlusView) {
            view.viewType?.run {
                view.router?.onCategoryFilterApplied(
                    category = Category(
                        title = title,
                        filter = filter?.toFilterList(),
                        filterParams = filterParams,
                        order = order,
                        fullCoursesList = viewMoreCoursesList,
                        catalog = catalog
                    ),
                    navigationOrigin = view.navigationOrigin,
                    false
                )
            }
        }
    }

    /**
     * Inflates the loading layout with this view as its parent, so the recycler view and texts
     * live inside this ConstraintLayout.
     */
    val binding = LoadingBinding.inflate(LayoutInflater.from(context), this)

    // Resolved from the scope of the hosting context (parameters, type, qualifier)
    private val viewModel: UserAccessViewModel? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (context as? ComponentCallbacks)?.getScopeOf()?.get(UserAccessViewModel::class, null, null)
    }

    /**
     * Unlike the view model, the router is resolved with the hosting context passed as a
     * parameter.
     */
    private val router: CategoryCallbacks? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (context as? ComponentCallbacks)?.getScopeOf()
            ?.get(CategoryCallbacks::class, null, { parametersOf(context) })
    }

    /**
     * These three fields are set only by bind. Until then, tracking reports origin OTHER with a
     * null section, and title clicks do nothing.
     */
    private var viewType: CarouselViewType? = null
    private var navigationOrigin = NavigationOrigin.OTHER
    private var selectedIndex: Int? = null

    init {
        // Existing decorations are cleared first, so only the two spacing decorations added here
        // apply.
        with(binding.recyclerView as RecyclerView) {
            clearItemDecorations()
            addItemDecoration(
                SectionSpacingDecoration(
                    resources.getDimension(R.dimen.default_section_spacing).toInt(),
                    2131558774
                )
            )
            addItemDecoration(
                SectionSpacingDecoration(
                    resources.getDimension(R.dimen.default_section_spacing).toInt(),
                    2131558775
                )
            )
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Starts with an empty list, which setPreventWhenEmpty is applied to; the inner
            // adapter reports item changes back to this view.
            adapter = ItemAdapter(
                mutableListOf(),
                FactoryWrapper(
                    CarouselNewInAdapter(
                        carouselListener = this@CarouselNewInPlusView
                    )
                )
            ).also { it.setPreventWhenEmpty() }
        }

        binding.titleText.setOnClickListener {
            navigateToCategory(this)
        }

        // When the view model resolves, the context must also be a LifecycleOwner, and the
        // observation lasts as long as that lifecycle.
        viewModel?.stateFlow?.observe(context as LifecycleOwner, ScreenEventObserver(this, 0))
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

        // The subscription joins the view model's disposables, so it lives as long as the view
        // model. onErrorComplete turns a failure of either source into plain completion, so
        // MultiCallback then receives nothing.
        viewModel?.run {
            disposables.add(
                Single.zip(
                    updateUserHasAccessInfo(courses),
                    getUserUseCase(),
                    UpdatedCoursesWithFlagCombiner
                ).onErrorComplete().subscribe(MultiCallback(this, 1))
            )
        }
    }

    /**
     * A settled change goes to onStateChanged and any other change to onProgress; pageIndex is not
     * used here.
     */
    override fun onItemChanged(index: Int, pageIndex: Int, isSettled: Boolean) {
        if (isSettled) router?.onStateChanged(index)
        else if (!isSettled) router?.onProgress(index)

        // The item index is sent as text, so index 3 is tracked as itemId "3", with the section
        // index from the last bind.
        viewModel?.run {
            disposables.add(
                commonCourseTracker.track(
                    itemId = index.toString(),
                    trackingSource = navigationOrigin.toTrackingSource(),
                    sectionId = selectedIndex
                )
                    .onErrorComplete()
                    .subscribe(ErrorLogger)
            )
        }
    }

    /**
     * Layouts without a subtitle view leave the title unset and return quietly.
     */
    fun setViewTitle(viewTitle: String) {
        binding.subtitleText ?: return

        // Setting item title
        (binding.subtitleText as TextView).text = viewTitle
    }
}
