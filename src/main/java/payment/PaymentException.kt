package payment

/**
 * A payment the gateway refused. [type] tells the kind of refusal (301 and 302 processor declines with a numeric
 * [code], 303 a risk check with the risk level as [code], 313 a card refusal with a named [code]).
 */
class PaymentException(val type: Int, val code: String?, message: String? = null) : Exception(message ?: "Payment refused ($type, $code)")
