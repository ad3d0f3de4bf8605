package app.subscription.state

import app.paging.Labeled

/**
 * Like ContentState without the subscription action; only success carries renderables.
 */
sealed class RenderState {
    object RenderLoading : RenderState()
    object RenderEmpty : RenderState()
    data class RenderSuccess(val renderables: List<Labeled>) : RenderState()
}
