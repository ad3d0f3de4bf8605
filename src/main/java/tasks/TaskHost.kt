package tasks

import Wa.E_2
import ab.f_2

interface TaskHost<R> {
    val context: f_2

    fun handle(result: E_2)

    /**
     * Both arguments are nullable, so implementations must accept null.
     */
    fun matches(other: Any?, deepMatch: Any?): Boolean
}
