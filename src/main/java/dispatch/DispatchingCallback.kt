package dispatch

import app.downloads.viewmodel.MyCoursesViewModel
import io.reactivex.rxjava3.functions.Consumer

/** The session changed (sign-in or sign-out; [kind] 15, the My courses list): the user's courses load again. */
class DispatchingCallback(private val target: Any, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        (target as MyCoursesViewModel).loadCourses()
    }
}
