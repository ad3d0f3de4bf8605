package app.graphql.adapter2

import app.courses4.GetUserTaskQuery

/**
 * Topic
 */
object TitledItemAdapter : P3.a_2<GetUserTaskQuery.Topic2> {
  /**
   * Branch numbers below are positions in this list; keep them in step when reordering.
   */
  val RESPONSE_NAMES = listOf("id", "title", "user")

  /**
   * All three fields are optional, and one that never appears stays null; a user object is read
   * with UserAdapter into a TopicUser.
   */
  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetUserTaskQuery.Topic2 {
    var id: String? = null
    var title: String? = null
    var user: GetUserTaskQuery.TopicUser? = null

    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> id = P3.c_2.e.a(reader, customScalarAdapters)
        1 -> title = P3.c_2.e.a(reader, customScalarAdapters)
        2 -> user = P3.c_2.a(P3.c_2.b(UserAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetUserTaskQuery.Topic2(
      id = id,
      title = title,
      user = user
    )
  }

  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: GetUserTaskQuery.Topic2) {
    writer.V0("id")
    P3.c_2.e.b(writer, customScalarAdapters, value.id)
    writer.V0("title")
    P3.c_2.e.b(writer, customScalarAdapters, value.title)
    writer.V0("user")
    P3.c_2.a(P3.c_2.b(UserAdapter, false)).b(writer, customScalarAdapters, value.user)
  }
}
