package presenters

/** Runs its [action] each time it is triggered (a tap, a menu choice). */
class ActionPresenter(private val action: () -> Unit) {
    fun trigger() = action()
}
