package lambdas

import app.downloads.viewmodel.MyCourseResults
import app.downloads.viewmodel.MyCoursesViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * A step of a load, for the view model that [kind] names. Kind 16: a page of My courses reloaded
 * for an empty list is shown by [target], a MyCoursesViewModel, and passed on.
 */
class MergedFunction(private val target: Any, private val kind: Int) : Function<Any, SingleSource<Any>> {
    override fun apply(value: Any): SingleSource<Any> {
        (target as MyCoursesViewModel).showMyCourses(value as MyCourseResults)
        return Single.just(value)
    }
}
