package listeners

import androidx.recyclerview.widget.RecyclerView
import app.paging.Labeled
import app.ui.submitRenderables as submitRenderablesTo

/**
 * Shows renderables in recyclerView's ItemAdapter; callback runs once the list is applied.
 */
fun submitRenderables(recyclerView: RecyclerView, renderables: List<Labeled>, callback: (() -> Unit)?) =
    recyclerView.submitRenderablesTo(renderables, callback)
