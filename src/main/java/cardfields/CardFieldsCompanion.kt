package cardfields

import android.widget.EditText
import com.jakewharton.rxbinding4.widget.afterTextChangeEvents
import io.reactivex.rxjava3.core.Observable

/**
 * Checks the card form's three fields as the user types them.
 */
class CardFieldsCompanion {

    /**
     * Emits, after each edit of any of the three fields, whether together they hold a usable card:
     * a cvv of 3 or 4 digits, a number of 13 to 19 digits (spaces aside) and an MM/YY expiry with
     * a month from 01 to 12.
     */
    fun validator(cvv: EditText, cardNumber: EditText, cardExpiration: EditText): Observable<Boolean> =
        Observable.combineLatest(
            cvv.afterTextChangeEvents().map(CardCvcTextMapper.instance),
            cardNumber.afterTextChangeEvents().map(CardNumberTextMapper.instance),
            cardExpiration.afterTextChangeEvents().map(CardExpiryTextMapper.instance)
        ) { cvvText, numberText, expiryText ->
            isValid(cvvText as String, numberText as String, expiryText as String)
        }

    private fun isValid(cvv: String, number: String, expiry: String): Boolean {
        val digits = number.replace(" ", "")
        val month = expiry.substringBefore('/').toIntOrNull()
        val year = expiry.substringAfter('/', "")
        return cvv.length in 3..4 && cvv.all(Char::isDigit) &&
            digits.length in 13..19 && digits.all(Char::isDigit) &&
            month != null && month in 1..12 && year.length == 2 && year.all(Char::isDigit)
    }

    companion object
}
