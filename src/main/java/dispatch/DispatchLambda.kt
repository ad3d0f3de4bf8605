package dispatch

/**
 * The observer form of app.text.util.DispatchLambda: the same kinds, as a function returning Unit (what
 * androidx.lifecycle.Observer takes). Kind 1 hands a ProjectActivity its comment navigation event.
 */
class DispatchLambda(
    val target: Any,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        app.text.util.DispatchLambda(target, kind).invoke(input)
    }
}
