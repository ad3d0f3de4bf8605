package dispatch

/**
 * A task waiting to be dispatched: [dispatch] runs it once, on the calling thread; later dispatches do nothing.
 */
class TaskHelper(private val task: Runnable) {

    private var dispatched = false

    companion object {
        @JvmStatic
        fun dispatch(helper: TaskHelper) {
            if (!helper.dispatched) {
                helper.dispatched = true
                helper.task.run()
            }
        }
    }
}
