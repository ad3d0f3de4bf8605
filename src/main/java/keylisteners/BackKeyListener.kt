package keylisteners

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Consumes the back key, so a dialog it is set on stays open; every other key passes on.
 */
class BackKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK
}
