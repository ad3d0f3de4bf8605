package app.graphql

import com.apollographql.apollo3.api.ObjectType

class SaveFailedPaymentTransactionPayloadType {
  companion object {
    /**
     * The literal must name the intended type exactly; nothing else here selects it.
     */
    val type: ObjectType = app.adapters.ListAdapters.objectType("SaveFailedPaymentTransactionPayload")
    /** The same type, under the name that the payment schemas and asset selections read. */
    val TYPE: ObjectType get() = type
  }
}
