package follow.viewmodel

import ua.e_2

/**
 * Used for the sync-event subscription, where failures are dropped without logging or a view state
 * change.
 */
object IgnoreErrorConsumer : e_2<Throwable> {
    // Errors of the subscription are deliberately ignored.
    override fun b(it: Throwable) {}
}
