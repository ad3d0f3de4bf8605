package callbacks

import androidx.recyclerview.widget.RecyclerView
import org.dalririx.search.presentation.views.SearchCategoriesAndCoursesView

/** Once new course results are shown, scrolls the results list of [view] back to its top. */
class CoursesRenderedCallback(private val view: SearchCategoriesAndCoursesView) : () -> Unit {
    override fun invoke() {
        view.scrollToTop(view.binding.root as RecyclerView)
    }
}
