package follow.viewmodel

import io.reactivex.rxjava3.functions.Consumer

/**
 * Used for the sync-event subscription, where failures are dropped without logging or a view state
 * change.
 */
object IgnoreErrorConsumer : Consumer<Throwable> {
    // Errors of the subscription are deliberately ignored.
    override fun accept(it: Throwable) {}
}
