package app.auth.forms

import ua.i_2

object EmptyStringFilter : i_2<String, Boolean> {

    /**
     * True only for the empty string; whitespace alone counts as non-empty.
     */
    override fun apply(t: String): Boolean = t.isEmpty()
}
