package payment

/** The payment screen's progress: shown while [active], faded out once [completed]. */
data class PaymentProgress(val active: Boolean, val completed: Boolean)
