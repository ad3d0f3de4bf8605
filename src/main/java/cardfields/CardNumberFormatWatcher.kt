/*
 * Reformats a card number while it is typed: strips every non-digit, then adds a space after each
 * four-digit group that has another digit after it, e.g. "411111" becomes "4111 11".
 */
package cardfields

import android.text.Editable
import android.text.TextWatcher

class CardNumberFormatWatcher : TextWatcher {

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

        val clean = s.toString()
            .replace(Regex("\\D"), "")

        val spaced = clean.replace(
            Regex("(\\d{4})(?=\\d)"),
            "$1 "
        )

        // Replacing the text re-enters this callback; the second pass yields the same string, so
        // this check ends the loop.
        if (s.toString() != spaced) {
            s?.replace(
                0,
                s.length,
                spaced
            )
        }
    }
}
