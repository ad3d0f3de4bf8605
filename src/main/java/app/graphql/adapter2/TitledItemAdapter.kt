/*
 * Maps the Topic2 object of GetUserTaskQuery: id and title as optional strings, plus an optional
 * user read through UserAdapter wrapped with obj(false).nullable(). All three fields may be absent
 * or null without causing a failure. toJson writes them back under the same three keys, in list
 * order.
 */
package app.graphql.adapter2

import app.courses4.GetUserTaskQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Topic
 */
object TitledItemAdapter : Adapter<GetUserTaskQuery.Topic2> {
  /**
   * A position in this list is the index selectName returns, matching branches 0 to 2.
   */
  val RESPONSE_NAMES = listOf("id", "title", "user")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserTaskQuery.Topic2 {
    var id: String? = null
    var title: String? = null
    var user: GetUserTaskQuery.TopicUser? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // A null user in the JSON becomes a null TopicUser. A user object is handed to UserAdapter
        // between the begin-object and end-object calls made by obj().
        2 -> user = UserAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetUserTaskQuery.Topic2(
      id = id,
      title = title,
      user = user
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserTaskQuery.Topic2) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("user")
    UserAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.user)
  }
}
