package setup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.fragment.app.DialogFragment

/** Prepares a dialog fragment before its views are made. */
object FragmentSetup {
    /** The dialog's window gets a transparent background, so the sheet's own layout draws its shape. */
    fun setUp(fragment: DialogFragment) {
        fragment.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
