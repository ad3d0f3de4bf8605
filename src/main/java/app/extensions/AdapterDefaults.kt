package app.extensions

import androidx.recyclerview.widget.RecyclerView
import extensions.configureAdapter

/** Gives the adapter the app's default set-up: the saved scroll position waits for items to restore onto. */
fun RecyclerView.Adapter<*>.applyDefaultConfig() = configureAdapter(this)
