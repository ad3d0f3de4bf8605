/*
 * Rx mapping function that turns an after-text-change event into the changed view's text as a
 * String; CardFieldsCompanion.validator applies its shared instance to the expiry field.
 */
package cardfields

import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent
import io.reactivex.rxjava3.functions.Function

class CardExpiryTextMapper : Function<Any?, Any> {

    override fun apply(objectAsN8: Any?): Any {

        // Throws unless the input is a non-null TextViewAfterTextChangeEvent.
        val event = objectAsN8 as TextViewAfterTextChangeEvent

        return event.view.text.toString()
    }

    companion object {
        @JvmField
        val instance = CardExpiryTextMapper()

    }
}
