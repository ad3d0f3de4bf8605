package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decoration2.DrawableSpacingDecoration
import app.paging.Labeled
import projects2.TelvoNiaState
import app.util.unboxOrZero
import ui.list.ItemAdapter

/**
 * Registers a listener that checks the near-end condition on every scroll event, so callback can
 * run many times in a row. Nothing here stops repeat calls.
 */
fun RecyclerView.addLoadMoreListener(
    layoutManager: LinearLayoutManager,
    callback: (() -> Unit)?,
    threshold: Int,
) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(
            rv: RecyclerView,
            dx: Int,
            dy: Int,
        ) {
            val totalItemCount = layoutManager.itemCount.unboxOrZero()
            // With totalItemCount at or below threshold, callback never runs. For example,
            // threshold 5 and 5 items never trigger it.
            val visibleItemCount = layoutManager.findLastVisibleItemPosition() + threshold
            // Load more once the last visible item is within threshold of the end
            if (totalItemCount > threshold && visibleItemCount.unboxOrZero() >= totalItemCount) {
                callback?.invoke()
            }
        }
    })
}

/**
 * Scroll state restore waits until the adapter has items, instead of applying to an empty list.
 */
@JvmName("setPreventWhenEmptyOnReceiver")
fun ItemAdapter.setPreventWhenEmpty(): ItemAdapter = apply {
    stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
}

/** The same set-up, under the name the project viewer's comments block calls it by. */
fun ItemAdapter.prepareForRecyclerView() = setPreventWhenEmpty()

fun RecyclerView.addItemDecorationOnce(decoration: DrawableSpacingDecoration) {
    for (i in 0 until itemDecorationCount) {
        // Matches the exact class only. Any DrawableSpacingDecoration already present blocks the
        // new one, even with other spacing, but subclasses do not.
        if (getItemDecorationAt(i).javaClass == DrawableSpacingDecoration::class.java) {
            return
        }
    }
    addItemDecoration(decoration)
}

fun RecyclerView.submitRenderables(
    renderables: List<Labeled>,
    onSettled: (() -> Unit)? = null,
) {
    // Submits a copy, so later changes to the caller's list do not alter the submitted one. If
    // adapter is not an ItemAdapter, nothing is submitted and onSettled never runs.
    val list: MutableList<Labeled> = mutableListOf()
    list.addAll(renderables)
    (adapter as? ItemAdapter)?.submitList(list, onSettled)
}

fun <T : RecyclerView> T.clearItemDecorations() {
    while (itemDecorationCount > 0) {
        // Always removes index 0 because the remaining decorations shift down after each removal.
        removeItemDecorationAt(0)
    }
}

/** The same, with the adapter passed in, as the screens that build it in apply call it. */
fun setPreventWhenEmpty(adapter: ItemAdapter) = adapter.setPreventWhenEmpty()

/** The same, with the near-end margin of 7 rows that the other list screens use. */
fun RecyclerView.addLoadMoreListener(layoutManager: LinearLayoutManager, callback: (() -> Unit)?) =
    addLoadMoreListener(layoutManager, callback, 7)

/** The same near-end listener, with the callback named as the grid screens pass it. */
@JvmName("addLoadMoreCallback")
fun RecyclerView.addLoadMoreListener(layoutManager: LinearLayoutManager, onLoadMore: () -> Unit) =
    addLoadMoreListener(layoutManager, onLoadMore, 7)

/** Shows the rows a list state holds. */
fun RecyclerView.submitRenderables(state: TelvoNiaState) = submitRenderables(state.content)
