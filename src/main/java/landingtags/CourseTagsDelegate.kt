/*
 * Claims the list's String items and shows each in a plain TextView; the host adapter checks
 * isForViewType first, then creates and binds the holders.
 */
package landingtags

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import delegation.AdapterDelegate

/** Shows each tag of the landing header (a text) as one chip of text. */
class CourseTagsDelegate : AdapterDelegate {

    /**
     * Only String items match, so the casts in onBindViewHolder hold.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is String

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        TagViewHolder(TextView(parent.context))

    /**
     * Assumes the holder came from onCreateViewHolder here.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder) {
        (holder as TagViewHolder).text.text = items[position] as String
    }

    private class TagViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
