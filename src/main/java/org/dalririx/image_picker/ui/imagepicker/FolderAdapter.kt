package org.dalririx.image_picker.ui.imagepicker

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import media.ItemsListView
import org.dalririx.R

/**
 * Lists the gallery's folders, each with its name and how many images it holds. [items] is
 * refilled in place by the folder list's state observer.
 */
class FolderAdapter : RecyclerView.Adapter<FolderAdapter.FolderViewHolder>() {

    val items = ArrayList<ItemsListView>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FolderViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.imagepicker_item_folder, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        val folder = items[position]
        holder.nameView.text = holder.nameView.context.getString(R.string.imagepicker_folder_name, folder.name, folder.items.size)
    }

    class FolderViewHolder(val nameView: TextView) : RecyclerView.ViewHolder(nameView)
}
