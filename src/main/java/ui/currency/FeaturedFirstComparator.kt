/*
 * Ranks rows by the isBiggestSaving flag of PlusSubscriptionPlanRow. Any other row type, or null,
 * counts as unflagged.
 */
package ui.currency

import app.paging.Labeled
import app.plus2.PlusSubscriptionPlanRow

/**
 * Orders rows marked as the biggest saving first.
 */
class FeaturedFirstComparator<T> : Comparator<Labeled?> {
    override fun compare(o1: Labeled?, o2: Labeled?): Int {
        // Passing o2 first puts true before false. For o1 unflagged and o2 flagged,
        // compareValues(true, false) gives 1, so o2 sorts first.
        return compareValues(
            (o2 as? PlusSubscriptionPlanRow)?.isBiggestSaving == true,
            (o1 as? PlusSubscriptionPlanRow)?.isBiggestSaving == true
        )
    }
}
