package payments.mapping

import android.content.Context

/** Builds the payment methods rows; [context] gives their texts. */
class PaymentMethodsMapper(val context: Context)
