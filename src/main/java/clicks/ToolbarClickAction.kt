package clicks

import android.view.View
import androidx.fragment.app.DialogFragment

/** The toolbar's close icon of a dialog ([kind] 22: the add-to-wishlist dialog): closes it. */
class ToolbarClickAction(private val dialog: DialogFragment, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
