package app.ui

/**
 * Default onAnimationEnd of fadeOutAndSetText: does nothing.
 */
object FadeEndNoOpAction : () -> Unit {

    override operator fun invoke() {}
}
