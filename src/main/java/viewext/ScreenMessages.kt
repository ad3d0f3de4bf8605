package viewext

import android.content.Context
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import app.paging.Labeled
import org.dalririx.R
import ui.list.ItemAdapter

/** Tells the user that the request failed for want of a connection. */
fun showConnectionError(context: Context) =
    Toast.makeText(context, R.string.connection_error_message, Toast.LENGTH_SHORT).show()

/** A toast with [icon] before [text]; [duration] is Toast.LENGTH_SHORT or a longer one. */
@Suppress("DEPRECATION")
fun showIconToast(text: String, context: Context, @DrawableRes icon: Int, duration: Int) {
    val label = TextView(context).apply {
        this.text = text
        setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
        compoundDrawablePadding = (8 * context.resources.displayMetrics.density).toInt()
    }
    Toast(context).apply {
        view = label
        this.duration = if (duration == Toast.LENGTH_SHORT) Toast.LENGTH_SHORT else Toast.LENGTH_LONG
    }.show()
}

/** Hands [items] to the list's row adapter; [commitCallback] runs once they are shown. */
fun submitItems(recyclerView: RecyclerView, items: List<Labeled>, commitCallback: (() -> Unit)?) =
    (recyclerView.adapter as ItemAdapter).submitList(items, commitCallback)
