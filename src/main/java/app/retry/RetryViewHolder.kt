package app.retry

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.lessons.list.OnRetryListener

/** A list row that offers to load again; its retry goes to [listener]. */
class RetryViewHolder(view: View, val listener: OnRetryListener?) : RecyclerView.ViewHolder(view)
