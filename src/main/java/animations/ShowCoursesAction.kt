package animations

import org.dalririx.search.presentation.views.SearchCategoriesAndCoursesView

/** Fades the course results and the filter chips of [view] in when the results first appear. */
class ShowCoursesAction(private val view: SearchCategoriesAndCoursesView) : () -> Unit {
    override fun invoke() {
        listOf(view.binding.root, view.binding.header).forEach {
            it.visibility = android.view.View.VISIBLE
            it.alpha = 0f
            it.animate().alpha(1f).setDuration(DURATION).start()
        }
    }

    companion object {
        const val DURATION = 200L
    }
}
