/*
 * A reset step called like a function, reporting its outcome as a ResultFlow.
 */
package reset

import domain.ResultFlow

interface ResetAction {
    operator fun invoke(): ResultFlow
}
