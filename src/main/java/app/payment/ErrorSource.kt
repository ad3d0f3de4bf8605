package app.payment

/** Where a purchase failed, with the value payment error events carry for it. */
enum class ErrorSource(val value: String) {
    STORE("store"),
    BACKEND("backend"),
}
