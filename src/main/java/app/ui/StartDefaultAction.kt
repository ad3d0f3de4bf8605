/*
 * A module-internal shared action whose `invoke` does nothing.
 */
package app.ui

internal object StartDefaultAction : () -> Unit {

    override operator fun invoke() {
    }

}
