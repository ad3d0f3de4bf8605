package actions

import android.view.View
import org.dalririx.wishlist.presentation.creation.views.CreateListDialog

/**
 * A button's click, chosen by kind: 1 (and any other) saves the list the create-list dialog holds.
 */
class ButtonClickAction(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            else -> (target as CreateListDialog).saveList()
        }
    }
}
