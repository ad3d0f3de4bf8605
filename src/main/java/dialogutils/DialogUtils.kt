package dialogutils

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment

/**
 * Window set-up shared by the floating dialogs: no title bar, a transparent background so the
 * layout's own shape shows, and the full width of the screen.
 */
object DialogUtils {

    fun removeTitle(dialog: Dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    fun setUp(dialog: Dialog) {
        removeTitle(dialog)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun applyWindowStyle(fragment: DialogFragment) {
        fragment.dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
