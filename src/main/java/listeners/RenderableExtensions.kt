package listeners

import androidx.recyclerview.widget.RecyclerView
import app.paging.Labeled

/**
 * Receiver form of [submitRenderables] for a list the caller has just copied: shows [renderables]
 * in this RecyclerView's ItemAdapter; [callback] runs once the list is applied.
 */
fun RecyclerView.submitRenderables(renderables: MutableList<Labeled>, callback: (() -> Unit)?) =
    submitRenderables(this, renderables, callback)
