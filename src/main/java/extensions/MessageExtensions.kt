package extensions

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.paging.Labeled
import app.ui.showToast as showAppToast
import app.ui.submitRenderables
import org.dalririx.R

/** [message] as the app's one-line toast, [bottomMargin] (a dimension resource) above the screen's bottom. */
fun showMessage(message: String, context: Context, bottomMargin: Int) =
    context.showAppToast(message, bottomMargin = bottomMargin)

/** [message] as the app's toast, [bottomMargin] (a dimension resource) above the bottom; [singleLine] lets it wrap. */
fun showToast(bottomMargin: Int, context: Context, message: String, singleLine: Boolean) =
    context.showAppToast(message, singleLine, bottomMargin)

/** Tells that the storage permission was refused, so the file can't be downloaded. */
fun Context.showPermissionDeniedMessage() =
    showAppToast(getString(R.string.permission_to_write_files_denied_rationale))

/** Shows [items] in this list (its ItemAdapter); [callback] runs once they are in place. */
fun RecyclerView.submitItems(items: List<Labeled>, callback: (() -> Unit)?) = submitRenderables(items, callback)
