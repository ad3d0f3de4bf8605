package payments.replacement

/** The payment gateway repository, which announces a replaced payment method, under the name the replacement callback uses. */
typealias PaymentMethodReplacementHandler = app.payments.PaymentGatewayRepositoryImpl
