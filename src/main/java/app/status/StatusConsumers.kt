package app.status

import app.course.mapping.CommonUtils
import io.reactivex.rxjava3.functions.Consumer

/** The end of an empty My courses list's reload: its page is already shown, so only the load is logged. */
object StatusLoadedConsumer : Consumer<Any> {
    override fun accept(page: Any) {
        CommonUtils.makeLog("MY COURSES", "reloaded: $page")
    }
}

/** A failed reload of an empty My courses list: the list stays as it was and the error is logged. */
object StatusErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        CommonUtils.makeLog("ERROR MY COURSES", throwable.toString())
    }
}
