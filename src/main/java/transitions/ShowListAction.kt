package transitions

import org.dalririx.search.presentation.views.SearchCategoriesAndCoursesView

/** Fades the category list of [view] in when it is shown again. */
class ShowListAction(private val view: SearchCategoriesAndCoursesView) : () -> Unit {
    override fun invoke() {
        val list = view.binding.list
        list.alpha = 0f
        list.animate().alpha(1f).setDuration(DURATION).start()
    }

    companion object {
        const val DURATION = 200L
    }
}
