package app.graphql.adapter2

import app.courses4.GetUserTaskQuery
import app.graphql.util.ListReaders
import app.graphql.util.ListWriters

/**
 * User
 */
object UserAdapter : P3.a_2<GetUserTaskQuery.TopicUser> {
  /**
   * Same fields as UserProfileAdapter but in another order, so the branch numbers below differ and
   * cannot be copied between them.
   */
  val RESPONSE_NAMES = listOf("isTeacher", "fullNameOrPermalink", "proPlus", "avatarImgproxyUrl", "id")

  /**
   * Builds a TopicUser; every field is optional and stays null if it never appeared.
   */
  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetUserTaskQuery.TopicUser {
    var isTeacher: Boolean? = null
    var fullNameOrPermalink: String? = null
    var proPlus: Boolean? = null
    var avatarImgproxyUrl: List<String>? = null
    var id: String? = null

    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> isTeacher = P3.c_2.h.a(reader, customScalarAdapters)
        1 -> fullNameOrPermalink = P3.c_2.e.a(reader, customScalarAdapters)
        2 -> proPlus = P3.c_2.h.a(reader, customScalarAdapters)
        3 -> avatarImgproxyUrl = ListReaders.readList(P3.c_2.a, reader, customScalarAdapters)
        4 -> id = P3.c_2.e.a(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetUserTaskQuery.TopicUser(
      isTeacher = isTeacher,
      fullNameOrPermalink = fullNameOrPermalink,
      proPlus = proPlus,
      avatarImgproxyUrl = avatarImgproxyUrl,
      id = id
    )
  }

  /**
   * Always writes all five names, in list order.
   */
  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: GetUserTaskQuery.TopicUser) {
    writer.V0("isTeacher")
    P3.c_2.h.b(writer, customScalarAdapters, value.isTeacher)
    writer.V0("fullNameOrPermalink")
    P3.c_2.e.b(writer, customScalarAdapters, value.fullNameOrPermalink)
    writer.V0("proPlus")
    P3.c_2.h.b(writer, customScalarAdapters, value.proPlus)
    writer.V0("avatarImgproxyUrl")
    ListWriters.listAdapter(P3.c_2.a).b(writer, customScalarAdapters, value.avatarImgproxyUrl)
    writer.V0("id")
    P3.c_2.e.b(writer, customScalarAdapters, value.id)
  }
}
