package tasks

import yb.B_2

/**
 * TaskStates
 *
 * Defines possible states for a task.
 *
 */

object TaskStates {
    /**
     * These are built once, on first access to TaskStates, so every caller shares the same
     * instances.
     */
    val stateRegistered = B_2("STATE_REG")
    val stateCompleted = B_2("STATE_COMPLETED")
    val stateCancelled = B_2("STATE_CANCELLED")

    init {
        B_2("NO_RESULT")
        B_2("PARAM_CLAUSE_0")
    }
}
