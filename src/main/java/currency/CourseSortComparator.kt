/*
 * Orders price entities by their quantity, smallest first, using compareValues.
 */
package currency

import app.credits.TelvaDexPriceEntity

internal class CourseSortComparator : Comparator<TelvaDexPriceEntity> {

    override fun compare(first: TelvaDexPriceEntity, second: TelvaDexPriceEntity) =
        compareValues(first.quantity, second.quantity)
}
