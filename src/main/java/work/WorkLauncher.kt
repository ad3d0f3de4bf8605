package work

import io.reactivex.rxjava3.functions.Action
import java.util.concurrent.Executor

/** Starts background work: its steps run on [taskExecutor]'s thread. */
class WorkLauncher(executor: Executor) {

    val taskExecutor = TaskExecutor { step -> executor.execute { step.run() } }

    /** Runs one step of the work. */
    fun interface TaskExecutor {
        fun execute(step: Action)
    }
}
