package courses

import common.Outcome

/** Shows the outcome of a load on screen. */
fun interface OutcomeRenderer {
    fun render(result: Outcome<*>)
}
