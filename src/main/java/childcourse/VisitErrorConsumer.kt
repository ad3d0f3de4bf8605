package childcourse

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

/** A course visit that could not be recorded is only logged: the screen goes on without it. */
object VisitErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Log.w("ChildCourse", "course visit not recorded", error)
    }
}
