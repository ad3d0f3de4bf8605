package app.callbacks

import app.downloads.viewmodel.MyCourseResults
import app.downloads.viewmodel.MyCoursesViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * One consumer for the screens' Rx results; [kind] picks what a result does to [target]:
 * 18 shows a page of purchased courses on the my-courses list.
 */
class BindingCallback(private val target: Any, private val kind: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        when (kind) {
            18 -> (target as MyCoursesViewModel).showMyCourses(value as MyCourseResults)
            else -> throw IllegalArgumentException("BindingCallback has no kind $kind")
        }
    }
}
