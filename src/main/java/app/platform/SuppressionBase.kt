package app.platform

/**
 * Adds a suppressed exception where the platform has Throwable.addSuppressed; looked up by
 * reflection, so on older platforms the exception is left out.
 */
open class SuppressionBase {
    open fun addSuppressed(throwable: Throwable, addable: Throwable) {
        Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" }?.invoke(throwable, addable)
    }
}
