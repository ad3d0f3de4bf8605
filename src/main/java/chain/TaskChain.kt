package chain

import com.google.android.gms.tasks.Task

/** Steps of a Play services task chain. */
object TaskChain {
    /** Runs after the previous task succeeds and gives the next task, or null when there is none. */
    interface Step {
        fun then(obj: Any?): Task<Any?>?
    }
}
