/*
 * IsZero is true only for 0 and IsPositive only for values above 0. Negative values pass neither,
 * and the two fields expose them as plain function values.
 */
package discover.carousels

class CarouselPredicates {

    object IsZero : (Int) -> Boolean {
        override fun invoke(value: Int) = value == 0
    }

    object IsPositive : (Int) -> Boolean {
        override fun invoke(value: Int) = value > 0
    }

    val isEmptyPredicate: (Int) -> Boolean = IsZero
    val isPositivePredicate: (Int) -> Boolean = IsPositive

    companion object

}
