package app.alerts.data

import app.content3.Carousel
import ra.o_2
import ua.i_2

object ResponseToResultMapper : i_2<Any, Any> {
    /**
     * Input must be a Carousel; anything else throws ClassCastException.
     */
    override fun apply(t: Any?) = o_2.e(t as Carousel)
}
