package purchaseerrors

/** Where a purchase failed, under the name this package imports it by. */
typealias ErrorSource = app.payment.ErrorSource
