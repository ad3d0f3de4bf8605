/*
 * A custom layout that inflates slider_view into itself and keeps a course title, subtitle and
 * opening-time text in step with a ViewPager. Pager positions can run past the course count and
 * are wrapped by the adapter's realCount() into an index of courses. onPageScrolled fades the
 * texts during a swipe, and onPageSelected stores the wrapped index, selects the matching tab and
 * refreshes the texts. Removing a child clears pending handler work, the page listener and the
 * adapter, and detaching clears the disposables.
 */
package org.dalririx.discoverslider.presentation.views

import android.content.ComponentCallbacks
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import io.reactivex.disposables.CompositeDisposable
import org.dalririx.R
import org.dalririx.common.extensions.hide
import org.dalririx.common.utils.DateUtils
import org.dalririx.common.utils.toPosition
import org.dalririx.discoverslider.databinding.SliderViewBinding
import org.dalririx.discoverslider.domain.SliderType
import org.dalririx.discoverslider.presentation.adapters.CoursesAdapter
import org.dalririx.discoverslider.presentation.models.Course
import org.dalririx.discoverslider.presentation.routing.Router
import org.dalririx.discoverslider.tracking.CommonCourseTracker
import org.dalririx.discoverslider.tracking.Tracker
import org.koin.android.ext.android.get
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class SliderView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), ViewPager.OnPageChangeListener, KoinComponent {

    private val handler: Handler = Handler(Looper.getMainLooper())
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Assigned in init right after the layout is inflated and added.
     */
    private var binding: SliderViewBinding?

    internal var adapter: CoursesAdapter? = null
    internal var sliderType: SliderType = SliderType.OTHER
    internal var courses: List<Course> = emptyList()
    /**
     * Wrapped index into courses, so courses must hold at least realCount() entries.
     */
    internal var currentPosition = 0

    private val commonCourseTracker: CommonCourseTracker
            by inject()

    private val dateUtils: DateUtils
            by inject()

    // Resolved through the hosting context's Koin scope; null when the context offers none
    private val router: Router?
            by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                (this.context as? ComponentCallbacks)?.get<Router>(parameters = { parametersOf(context) })
            }

    private val tracker: Tracker
            by inject()

    private fun getOpenInDaysText(): String {
        // A missing release date is passed as 0 before the days are counted.
        val days = dateUtils.daysUntil((courses[currentPosition].releaseDate ?: 0).toLong())
        return when {
            days == 0 ->
                context.getString(R.string.discover_recent_courses_slider_now_available)
            // Negative day counts fail this test and fall through to the else branch.
            days >= 0 && days < MINIMUM_COURSE_OPEN_IN_DAYS_TEXT_VIEW_SHOWN ->
                context.getString(R.string.discover_recent_courses_slider_opens_in_a_few_hours)
            days == 1 ->
                context.getString(R.string.discover_recent_courses_slider_opens_one_day, days.toString())
            else ->
                context.getString(R.string.discover_recent_courses_slider_opens_x_days, days.toString())
        }
    }

    override fun onDetachedFromWindow() {
        disposables.clear()
        super.onDetachedFromWindow()
    }

    /**
     * This runs for every child removed, not only the inflated root.
     */
    override fun onViewRemoved(child: View?) {
        handler.removeCallbacksAndMessages(null)
        binding?.viewPager?.removeOnPageChangeListener(this)
        adapter = null
        super.onViewRemoved(child)
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val oldCurrentPage = currentPosition
        val newPage = position

        // Texts fade out towards the middle of a swipe and back in on the next page
        val alpha = 1f - when(oldCurrentPage == adapter?.let { newPage % it.realCount() }) {
            true -> positionOffset
            else -> 1 - positionOffset
        }.times(2)

        binding?.courseName?.alpha = alpha
        binding?.courseOpensIn?.alpha = alpha
        binding?.teacherNameText?.alpha = alpha
    }

    override fun onPageSelected(newItemPosition: Int) {
        // Example: with realCount() of 4, pager position 9 becomes index 1.
        currentPosition = adapter?.let { newItemPosition % it.realCount() }.toPosition()
        binding?.tabLayout?.getTabAt(currentPosition)?.select()
        binding?.courseName?.text = courses[currentPosition].title
        binding?.teacherNameText?.text = courses[currentPosition].subtitle
        // The subtitle text is still set, but its view is hidden on every selection.
        binding?.teacherNameText?.let { hide(it) }
        binding?.courseOpensIn?.text = getOpenInDaysText()
    }

    init {
        // Passing false and then calling addView attaches the inflated root exactly once before it
        // is bound.
        val view = LayoutInflater.from(this.context).inflate(R.layout.slider_view, this, false)
        addView(view)
        binding = SliderViewBinding.bind(view)
    }

    companion object {
        private const val MINIMUM_COURSE_OPEN_IN_DAYS_TEXT_VIEW_SHOWN = 2
    }
}
