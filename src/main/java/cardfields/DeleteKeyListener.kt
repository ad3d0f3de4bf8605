/*
 * Sets a shared flag to true on a delete key event and to false on any other key;
 * ExpiryDateWatcher reads that flag.
 */
package cardfields

import android.view.KeyEvent
import android.view.View
import kotlin.jvm.internal.Ref
import org.dalririx.plus.subscription.payment.presentation.ui.customview.CardFieldsView

class DeleteKeyListener(
    val deletingRef: Ref.BooleanRef
) : View.OnKeyListener {

    override fun onKey(
        v: View?,
        keyCode: Int,
        keyEvent: KeyEvent?
    ): Boolean {

        CardFieldsView.DEFAULT_INT

        deletingRef.element = (keyCode == 67) // KEYCODE_DEL

        // Returning false leaves the event unconsumed, so the view still handles the key.
        return false
    }
}
