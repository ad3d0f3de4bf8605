package app.graphql

import com.apollographql.apollo3.api.ObjectType

class SaveFailedPaymentTransactionPayloadType {
  companion object {
    /**
     * The literal must name the intended type exactly; nothing else here selects it.
     */
    val type: ObjectType = adapters.ListAdapters.objectType("SaveFailedPaymentTransactionPayload")
  }
}
