package app.graphql

import api.ObjectType

class UserConnectionType {
  companion object {
    /**
     * The string literal is the only input choosing this object type.
     */
    val type: ObjectType = adapters.ListAdapters.objectType("UserConnection")
  }
}
