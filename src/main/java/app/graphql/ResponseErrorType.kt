package app.graphql

import com.apollographql.apollo3.api.ObjectType

class ResponseErrorType {
  companion object {
    /**
     * Built once, on first access to the companion, then shared by every caller.
     */
    val type: ObjectType = adapters.ListAdapters.objectType("ResponseError")
  }
}
