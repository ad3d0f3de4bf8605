package payments.state

/** What the payment methods list shows. */
sealed class PaymentMethodsState {

    /** The rows, and whether one of the methods is selected. */
    data class Content(val rows: List<Any>, val hasSelection: Boolean) : PaymentMethodsState()

    /** The methods could not be loaded. */
    object Error : PaymentMethodsState()
}
