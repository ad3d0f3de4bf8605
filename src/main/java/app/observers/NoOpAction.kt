/*
 * Zero-argument function that does nothing and returns Unit when called.
 */
package app.observers

import kotlin.jvm.internal.Lambda

object NoOpAction : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
    }
}
