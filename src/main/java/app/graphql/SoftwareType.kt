/*
 * Holds the schema object type Software, created once by ListAdapters.objectType.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType

class SoftwareType {
  companion object {
    val type: ObjectType = app.adapters.ListAdapters.objectType("Software")
  }
}
