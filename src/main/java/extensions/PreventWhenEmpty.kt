package extensions

import androidx.recyclerview.widget.RecyclerView
import listeners.preventWhenEmpty

/** The adapter's list keeps its state while the adapter has no rows, as [preventWhenEmpty] sets it. */
fun <T : RecyclerView.Adapter<*>> T.setPreventWhenEmpty(): T = preventWhenEmpty()
