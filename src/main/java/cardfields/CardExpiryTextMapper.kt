package cardfields

import N8.a_2
import ua.i_2

class CardExpiryTextMapper : i_2<Any?, Any> {

    override fun apply(objectAsN8: Any?): Any {

        // Throws unless the input is a non-null a_2 event.
        val event = objectAsN8 as a_2

        return event.a.text.toString()
    }

    companion object {
        @JvmField
        val instance = CardExpiryTextMapper()

    }
}
