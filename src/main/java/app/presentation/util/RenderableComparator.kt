/*
 * Compares two Labeled items only by whether each is a SubscriptionMonthlyPlanOptionRow, passing
 * the right-hand check to IntCompare.compare first.
 */
package app.presentation.util

import app.paging.Labeled
import app.purchases.ui.SubscriptionMonthlyPlanOptionRow
import app.util.IntCompare

internal class RenderableComparator<T> : Comparator<Labeled> {
    override fun compare(lhs: Labeled, rhs: Labeled): Int {
        return IntCompare.compare(rhs is SubscriptionMonthlyPlanOptionRow, lhs is SubscriptionMonthlyPlanOptionRow)
    }
}
