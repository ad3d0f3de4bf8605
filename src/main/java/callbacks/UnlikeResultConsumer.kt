package callbacks

import io.reactivex.rxjava3.functions.Consumer

/**
 * Receives the answer to a project unlike. The screen published the unliked state before the
 * request, so the answer changes nothing.
 */
class UnlikeResultConsumer : Consumer<Any> {
    override fun accept(t: Any) {
        // Nothing to do
    }
}
