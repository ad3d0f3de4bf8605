/*
 * A singleton empty callback for places that need a () -> Unit doing nothing.
 */
package app.mycourses.actions

object NoOpCallback : () -> Unit {
    override fun invoke() {

    }
}
