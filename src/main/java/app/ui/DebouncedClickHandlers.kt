package app.ui

import android.view.View

/** As [setDebouncedClickListener] with the default 500 ms interval, for a click handler object passed alone. */
fun View.setDebouncedClickListener(onClick: (View) -> Unit) = setDebouncedClickListener(500L, onClick)
