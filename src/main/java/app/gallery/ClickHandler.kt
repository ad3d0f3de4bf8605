/*
 * Acts as one click listener shared by several views. The integer kind picks a branch, and each
 * branch casts target to the type it expects, so a mismatched target and kind fail with a
 * ClassCastException only when the view is clicked.
 */
package app.gallery

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import org.dalririx.community.presentation.view.customviews.EditorEditText
import org.dalririx.image_picker.ui.imagepicker.ImagePickerActivity

// Handles the click for the object held in [target]; [kind] selects which one it is.
class ClickHandler(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Kind 0 opens the system app-details settings screen for this app, using a
                // package URI built from the activity's own package name.
                val activity = target as ImagePickerActivity
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts(
                    "package", activity.packageName, null)
                )
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                // NEW_TASK starts settings in its own task, NO_HISTORY keeps it off the back stack
                // once left, and EXCLUDE_FROM_RECENTS keeps it out of the recents list.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                activity.startActivity(intent)
            }
            // Kind 1 reports a cancel to the editor's listener; nothing happens when no listener
            // is set.
            1 -> {
                (target as EditorEditText).listener?.onCancel()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val action = target as () -> Unit
                action.invoke()
            }
        }
    }
}
