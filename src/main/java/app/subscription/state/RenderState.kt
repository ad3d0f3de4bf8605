package app.subscription.state

import app.paging.Labeled

/**
 * Like ContentState without the subscription action; only success carries renderables.
 */
sealed class RenderState {
    object RenderLoading : RenderState()
    object RenderEmpty : RenderState()
    data class RenderSuccess(val renderables: List<Labeled>) : RenderState() {
        /** The rows, under the name the payment methods list reads them by. */
        val data: List<Labeled> get() = renderables
    }

    /** The rows to show, under the name the payment methods list matches it by. */
    typealias PaymentMethodState = RenderSuccess
    /** Posted when loading failed, under the name the payment methods list matches it by. */
    typealias OnError = RenderLoading
}
