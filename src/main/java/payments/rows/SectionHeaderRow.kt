package payments.rows

/** The title above the payment methods. */
data class SectionHeaderRow(val title: String)
