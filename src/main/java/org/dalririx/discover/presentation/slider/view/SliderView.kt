/*
 * Drives a looping carousel of course and banner items. setItems builds a pager adapter, links it
 * to the tab strip and jumps to a page that maps to the first item. Page events then keep the
 * current index, the selected tab and the course text in step, reducing page numbers modulo the
 * item count. Clicks report analytics, start a course load and hand off to the router. Detaching
 * saves the page, stops animations and drops subscriptions and the adapter.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package org.dalririx.discover.presentation.slider.view

import app.analytics5.AnalyticsTrackerHolder
import android.content.ComponentCallbacks
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import app.tracking10.LessonTracker
import app.callbacks.LoadingBinding
import databinding.DiscoverSliderViewBinding
import analytics.AnalyticsEvents
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import listeners.CategoryItemListener
import app.content3.NavigationOrigin
import org.dalririx.courses_core.domain.entities.Category
import org.dalririx.courses_core.domain.entities.CategoryOrder
import org.dalririx.discover.R
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import discover.slider.ui.SliderPagerAdapter
import app.slider.BannerSliderViewItem
import app.slider.CourseSliderViewItem
import app.slider.SliderViewItem
import tracking.toTrackingSource
import app.util.unboxOrZero
import app.ui.setGone
import app.ui.setVisible

/**
 * A view that shows a carousel with courses/banners. It has a ViewPager and a linked tab layout.
 */
class SliderView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    ViewPager.OnPageChangeListener, KoinComponent {

    /**
     * Resolved from the hosting context's Koin scope only when that context implements
     * ComponentCallbacks; otherwise it is null and clicks skip navigation.
     */
    private val router by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (this.context as? ComponentCallbacks)?.getKoinScope()
            ?.get<CategoryItemListener>(parameters = { parametersOf(context) })
    }
    private val sliderTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AnalyticsTrackerHolder>() }
    private val commonCourseTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<LessonTracker>() }

    var pagerAdapter: SliderPagerAdapter? = null
    private var currentPosition: Int = 0
    /**
     * Page to show after setItems or a re-attach; null means realPagePosition computes a fresh
     * start page.
     */
    private var cachedPagePosition: Int? = null
    private var navigationOrigin: NavigationOrigin = NavigationOrigin.OTHER

    private val disposables = CompositeDisposable()

    private var sliderViewItems: List<SliderViewItem> = emptyList()

    /**
     * The start page is the first multiple of the item count at or above MAX_PAGES_COUNT / count,
     * so it maps to item 0 with room to swipe both ways. With 7 items, 1000 / 7 = 142 climbs to
     * 147, and 147 % 7 = 0. The value is 0 when there is no adapter.
     */
    private val realPagePosition: Int
        get() = cachedPagePosition ?: pagerAdapter?.run {
            // if the pager adapter is empty then we just keep cached position at 0
            val startPosition = if (count == 0) {
                0
            } else {
                // here we make start position near to the 1000 (or nearest to)
                // so we don't have to scroll and later will be in the middle of the adapter
                val startingValue = MAX_PAGES_COUNT / count
                var startPosition = startingValue
                while (startPosition % count != 0) startPosition++
                startPosition
            }
            cachedPagePosition = startPosition
            startPosition
        }.unboxOrZero()

    private val views: DiscoverSliderViewBinding = DiscoverSliderViewBinding.inflate(LayoutInflater.from(context), this)

    fun onSeeAllClicked() {
        router?.onCategoryFilterApplied(
            Category(
                title = views.root.context?.getString(R.string.discover_carousel_deals_category) ?: "",
                order = CategoryOrder.POPULAR
            ),
            NavigationOrigin.DISCOVER_CAROUSEL,
            true
        )
    }

    fun onItemClicked(courseId: Int) {
        // The tab index is zero-based, so the reported position starts at 1.
        val carouselPosition = views.subtitleText.selectedTabPosition + 1
        sliderTracker.tracker.track(
            AnalyticsEvents,
            "discovery_carousel_clicked",
            Pair("carousel_position", carouselPosition)
        )
        // Both outcomes of the course load are ignored, and the subscription lives in disposables
        // so detaching cancels it.
        commonCourseTracker
            .loadCourse(
                courseId.toString(),
                navigationOrigin.toTrackingSource(),
                null
            )
            .subscribe({ }, { })
            .addTo(disposables)

        router?.onProgress(courseId)
    }

    fun setItems(sliderViewItems: List<SliderViewItem>, navigationOrigin: NavigationOrigin) {
        this.navigationOrigin = navigationOrigin
        // A list of another size starts again from its own first item.
        if (sliderViewItems.size != this.sliderViewItems.size) cachedPagePosition = null
        this.sliderViewItems = sliderViewItems
        // A fresh adapter is made on each call and pointed back at this view; detaching clears
        // that link.
        val adapter = SliderPagerAdapter(sliderViewItems).apply { sliderView = this@SliderView }
        pagerAdapter = adapter
        views.shimmerLayout.adapter = adapter
        views.subtitleText.setupWithAdapter(adapter)
        // Setting currentItem before the listener is added does not reach onPageSelected, so it is
        // called directly below.
        views.shimmerLayout.currentItem = realPagePosition
        views.shimmerLayout.addOnPageChangeListener(this)
        onPageSelected(realPagePosition)
    }

    override fun onDetachedFromWindow() {
        // Saving the page lets a later setItems with a list of the same size resume here instead
        // of at item 0.
        cachedPagePosition = views.shimmerLayout.currentItem
        disposables.clear()
        pagerAdapter?.sliderView = null
        pagerAdapter?.runningAnimators?.run {
            // Listeners are removed before cancel so cancelling fires no callbacks.
            for (animator in values) {
                animator.removeAllListeners()
                animator.cancel()
            }
            clear()
        }
        pagerAdapter = null
        views.shimmerLayout.removeOnPageChangeListener(this)
        super.onDetachedFromWindow()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (sliderViewItems[currentPosition] is CourseSliderViewItem) {
            val adapter = pagerAdapter
            // When position maps to the current item, the pager is moving toward the next page.
            // Otherwise it sits on the previous page, and 1 - positionOffset is the distance from
            // the current one. An offset of 0.25 gives alpha 0.5, and 0.5 or more gives 0.
            val offset = if (adapter != null && currentPosition == position % adapter.items.size) {
                positionOffset
            } else {
                1 - positionOffset
            }
            // multiply by 2 so the fade ends at the middle of the scroll
            val alpha = (1 - offset * 2).coerceIn(0f, 1f)
            views.recyclerView.alpha = alpha
            views.titleText.alpha = alpha
        }
    }

    override fun onPageScrollStateChanged(state: Int) = Unit

    override fun onPageSelected(position: Int) {
        // Reduces the pager page to an item index, so page 149 with 7 items is item 2; the result
        // is 0 when there is no adapter.
        currentPosition = pagerAdapter?.let { position % it.items.size }.unboxOrZero()
        val item = sliderViewItems[currentPosition]
        with(views) {
            if (item is CourseSliderViewItem) {
                recyclerView.alpha = 1f
                titleText.alpha = 1f
                titleText.setVisible()
                recyclerView.setVisible()
                recyclerView.text = item.teacherName
                titleText.text = item.title
            } else if (item is BannerSliderViewItem) {
                recyclerView.setGone()
                titleText.setGone()
            }

            // Keeps the tab strip's selected tab in step with the item shown.
            subtitleText.getTabAt(currentPosition)?.select()
        }
    }

    private companion object {
        const val MAX_PAGES_COUNT = 1000
    }
}
