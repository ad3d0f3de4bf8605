package app.graphql

import com.apollographql.apollo3.api.ObjectType

class ResponseErrorType {
  companion object {
    /**
     * Built once, on first access to the companion, then shared by every caller.
     */
    val type: ObjectType = app.adapters.ListAdapters.objectType("ResponseError")
    /** The same type, under the name that the payment schemas and asset selections read. */
    val TYPE: ObjectType get() = type
  }
}
