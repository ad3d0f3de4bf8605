package sliderviewmodel

import analytics.AnalyticsEvents
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.tracking9.EventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.discoverslider.presentation.views.CategoryViewRecyclerItem
import org.dalririx.discoverslider.presentation.views.CourseState
import org.dalririx.discoverslider.presentation.views.CourseViewRecyclerItem
import org.dalririx.discoverslider.presentation.views.SliderCourse

/**
 * State of a slider's detail screen: the rows of its courses and of their categories, and how far
 * the content has scrolled over the player header.
 */
class SliderDetailViewModel(
    val coursesRepository: SliderCoursesRepository,
    val analytics: EventTracker,
) : ViewModel() {

    val disposables = CompositeDisposable()

    private val categoriesData = MutableLiveData<MutableList<Any>>()
    private val headerData = MutableLiveData<Float>()
    private val coursesData = MutableLiveData<MutableList<Any>>()

    /** The category rows of the slider's courses. */
    val categories: LiveData<MutableList<Any>> get() = categoriesData

    /** The scrolled share of the header, from 0 at the top to 1 once scrolled past [HEADER_SCROLL_RANGE]. */
    val header: LiveData<Float> get() = headerData

    /** The course rows of the slider. */
    val courses: LiveData<MutableList<Any>> get() = coursesData

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun onScrolled(scrollY: Int) {
        headerData.value = (scrollY / HEADER_SCROLL_RANGE).coerceIn(0f, 1f)
    }

    /** Shows [loaded] as the course rows and their categories as category rows; it may run off the main thread. */
    fun onCoursesLoaded(loaded: List<Course>) {
        coursesData.postValue(loaded.map { CourseViewRecyclerItem(SliderCourse.from(it)) }.toMutableList())
        categoriesData.postValue(loaded.flatMap { it.categories.orEmpty() }.map { it.title }.filter { it.isNotEmpty() }
            .distinct().map { CategoryViewRecyclerItem(it) }.toMutableList())
    }

    fun trackCategoryOpen(position: Int) {
        val category = categoriesData.value?.getOrNull(position) as? CategoryViewRecyclerItem ?: return
        analytics.track(AnalyticsEvents, "slider_category_opened", "category" to category.title, "position" to position)
    }

    fun trackCourseAlready(slugName: String) =
        analytics.track(AnalyticsEvents, "slider_course_action", "slug_name" to slugName)

    /** Follows the course of [followState]: its row turns to followed. */
    fun registerToCourseFollow(followState: CourseViewRecyclerItem) {
        val followed = when (followState.model.state) {
            CourseState.COMING_SOON_FOLLOW -> CourseState.COMING_SOON_FOLLOWED
            else -> CourseState.FOLLOWED
        }
        analytics.track(AnalyticsEvents, "slider_course_followed", "slug_name" to followState.model.unit.slug.value)
        coursesData.value = coursesData.value.orEmpty().map {
            if (it == followState) followState.copy(model = followState.model.copy(state = followed)) else it
        }.toMutableList()
    }

    /** A course coming soon that is already followed: the user is told again when it comes out. */
    fun registerToCourseFollowed() = analytics.track(AnalyticsEvents, "slider_course_already_followed")

    override fun onCleared() {
        disposables.clear()
    }

    companion object {
        /** Pixels of scrolling over which the header goes from fully shown to fully scrolled. */
        const val HEADER_SCROLL_RANGE = 600f
    }
}
