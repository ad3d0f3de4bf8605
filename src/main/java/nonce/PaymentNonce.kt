package nonce

/** A tokenised payment method, under the name the payment screen imports it by. */
typealias PaymentNonce = payment.nonce.PaymentMethodNonce
