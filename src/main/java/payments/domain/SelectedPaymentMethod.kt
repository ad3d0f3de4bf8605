package payments.domain

/** The payment method the user pays with now, if any. */
sealed class SelectedPaymentMethod {

    /** A method saved on the account: [details] is what it is shown with (e-mail or card digits). */
    data class Saved(val id: String, val details: String) : SelectedPaymentMethod()

    /** No method chosen yet. */
    object None : SelectedPaymentMethod()
}
