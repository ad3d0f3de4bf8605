/*
 * Shows chat lines in a RecyclerView of plain TextViews made in code; ListAdapter diffs each
 * submitted list through DIFF, and binding picks each line's text and weight from its author type.
 */
package chatadapter

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import chatmodel.ChatAuthorType
import chatmodel.ChatMessage

/** The live chat's lines: the author in bold before the text; the app's own lines have no author. */
class ChatAdapter : ListAdapter<ChatMessage, ChatAdapter.ChatViewHolder>(DIFF) {

    class ChatViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder =
        ChatViewHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        val message = getItem(position)
        // DALRIRIX lines show the bare text; every other author type gets "authorName: text".
        holder.textView.text = when (message.authorType) {
            ChatAuthorType.DALRIRIX -> message.text
            else -> "${message.authorName}: ${message.text}"
        }
        // NORMAL is set on the else branch as well, so a recycled view that last held a TEACHER
        // line loses its bold.
        holder.textView.setTypeface(null, if (message.authorType == ChatAuthorType.TEACHER) Typeface.BOLD else Typeface.NORMAL)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<ChatMessage>() {
            // Two messages with timetoken 0 and the same author name count as the same item.
            override fun areItemsTheSame(oldItem: ChatMessage, newItem: ChatMessage) =
                oldItem.timetoken == newItem.timetoken && oldItem.authorName == newItem.authorName

            override fun areContentsTheSame(oldItem: ChatMessage, newItem: ChatMessage) = oldItem == newItem
        }
    }
}
