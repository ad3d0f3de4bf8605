package extensions

import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps a list's saved scroll position until the adapter has items to restore it onto.
 */
fun configureAdapter(adapter: RecyclerView.Adapter<*>) {
    adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
}

@JvmName("configureAdapterOnReceiver")
fun RecyclerView.Adapter<*>.configureAdapter() {
    configureAdapter(this)
}

/** The same configuration, under the name the wishlist screens call it by. */
fun prepareAdapter(adapter: RecyclerView.Adapter<*>) = configureAdapter(adapter)
