/*
 * Holds kotlinx.coroutines internal Symbol markers for registered, completed and cancelled task
 * states. The file-level suppression permits using that internal class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package tasks

import kotlinx.coroutines.internal.Symbol

/**
 * TaskStates
 *
 * Defines possible states for a task.
 *
 */

internal object TaskStates {
    val stateRegistered = Symbol("STATE_REG")
    val stateCompleted = Symbol("STATE_COMPLETED")
    val stateCancelled = Symbol("STATE_CANCELLED")

    init {
        Symbol("NO_RESULT")
        Symbol("PARAM_CLAUSE_0")
    }
}
