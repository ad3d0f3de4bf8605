package reactive

import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import signals.CompletionSignal

/** Runs tasks on its own thread: at once ([execute]) or after a delay ([schedule], cancelled through the signal it returns). */
interface TaskScheduler : Executor {
    fun schedule(task: Runnable, delay: Long, unit: TimeUnit): CompletionSignal
}
