/*
 * Strips every non-digit from the edited text and replaces the whole content only when something
 * was removed.
 */
package cardfields

import android.text.Editable
import android.text.TextWatcher

class DigitsOnlyWatcher : TextWatcher{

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

        val clean = s.toString().replace(Regex("\\D"), "")

        // replace re-enters this callback, and the second call finds nothing to strip, so the
        // comparison stops the loop. Example: "12a3" becomes "123".
        if (s.toString() != clean) {
            s?.replace(
                0,
                s.length,
                clean
            )
        }
    }

}
