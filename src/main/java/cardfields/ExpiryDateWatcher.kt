/*
 * Inserts the slash of an MM/YY expiry and moves the cursor, except while the deleting flag set by
 * DeleteKeyListener is on, so backspacing "1/" to "1" doesn't add the slash again.
 */
package cardfields

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlin.jvm.internal.Ref
import org.dalririx.plus.subscription.payment.presentation.ui.customview.CardFieldsView

class ExpiryDateWatcher(
    val deleting: Ref.BooleanRef,
    val cardFieldsView: CardFieldsView
) : TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {}

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {}

    override fun afterTextChanged(
        s: Editable?
    ) {

        val currentLength = s.toString().length

        if (s != null) {

            // Example: typing "1" gives "1/" with the cursor at 1; typing "2" there gives "12/",
            // and the length-3 branch moves the cursor past the slash.
            if (currentLength == 1 && !deleting.element) {

                s.append("/")

                // keep the cursor before the appended separator
                (cardFieldsView.binding.expiryDateField as EditText)
                    .setSelection(s.length - 1)

                // append re-enters this method with length 2, which matches neither branch.
                return
            }

            if (currentLength == 3 && !deleting.element) {

                (cardFieldsView.binding.expiryDateField as EditText)
                    .setSelection(s.length)
            }
        }
    }
}
