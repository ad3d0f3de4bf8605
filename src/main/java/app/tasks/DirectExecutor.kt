package app.tasks

import java.util.concurrent.Executor

/**
 * Stateless singleton; submitted work runs to completion before execute returns.
 */
object DirectExecutor : Executor {
    override fun execute(command: Runnable) {
        // Runs the command on the calling thread
        command.run()
    }
}
