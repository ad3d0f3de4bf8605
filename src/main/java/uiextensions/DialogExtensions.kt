package uiextensions

import android.view.View
import androidx.fragment.app.DialogFragment
import org.dalririx.R
import extensions.visible as show

/** Gives [dialog] the app's bottom sheet look; call it before the dialog's view is made. */
fun applyDialogTheme(dialog: DialogFragment) {
    dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
}

fun View.visible() = show()
