package app.headsandbottoms

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of a heads-and-bottoms list; a tap on it runs [onClick]. */
class HeadsAndBottomsListViewHolder(view: View, val onClick: () -> Unit) : RecyclerView.ViewHolder(view)
