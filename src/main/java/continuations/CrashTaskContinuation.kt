package continuations

import app.core.ActionHandler
import app.core.CrashReportController
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * The step after the cached crash reports were approved for sending, for the [handler] whose payload
 * is the CrashReportController. Kind 1 marks the unsent reports handled; each kind passes the value on.
 */
class CrashTaskContinuation(private val handler: ActionHandler, private val kind: Int) : SuccessContinuation<Any?, Any?> {
    override fun then(value: Any?): Task<Any?> {
        if (kind == 1) {
            (handler.payload as CrashReportController).unsentReportsHandled.complete(null)
        }
        return Tasks.forResult(value)
    }
}
