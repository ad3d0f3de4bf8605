package payments.mapping

import payments.rows.PaymentMethodRow

/**
 * Orders the payment method rows: the selected method first, then by kind (cards before PayPal);
 * rows that stand for no method go last.
 */
class PaymentRowComparator : Comparator<Any> {
    override fun compare(first: Any, second: Any): Int {
        val a = first as? PaymentMethodRow
        val b = second as? PaymentMethodRow
        if (a == null || b == null) return (a == null).compareTo(b == null)
        if (a.isSelected != b.isSelected) return if (a.isSelected) -1 else 1
        return a.type.ordinal.compareTo(b.type.ordinal)
    }
}
