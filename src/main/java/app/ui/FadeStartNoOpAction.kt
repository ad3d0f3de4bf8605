package app.ui

/**
 * Default onAnimationStart of fadeOutAndSetText: does nothing.
 */
object FadeStartNoOpAction : () -> Unit {

    override operator fun invoke() {}
}
