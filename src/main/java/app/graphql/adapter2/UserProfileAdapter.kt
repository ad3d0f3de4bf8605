package app.graphql.adapter2

import app.courses4.GetUserTaskQuery
import app.graphql.util.ListReaders
import app.graphql.util.ListWriters

/**
 * User
 */
object UserProfileAdapter : P3.a_2<GetUserTaskQuery.PostUser> {
  /**
   * This order differs from UserAdapter's, so the branch numbers below differ between the two
   * adapters and cannot be copied across.
   */
  val RESPONSE_NAMES = listOf("proPlus", "isTeacher", "fullNameOrPermalink", "avatarImgproxyUrl", "id")

  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetUserTaskQuery.PostUser {
    var proPlus: Boolean? = null
    var isTeacher: Boolean? = null
    var fullNameOrPermalink: String? = null
    var avatarImgproxyUrl: List<String>? = null
    var id: String? = null

    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> proPlus = P3.c_2.h.a(reader, customScalarAdapters)
        1 -> isTeacher = P3.c_2.h.a(reader, customScalarAdapters)
        2 -> fullNameOrPermalink = P3.c_2.e.a(reader, customScalarAdapters)
        // avatarImgproxyUrl is typed as a list of non-null strings; the write below uses the same
        // element adapter.
        3 -> avatarImgproxyUrl = ListReaders.readList(P3.c_2.a, reader, customScalarAdapters)
        4 -> id = P3.c_2.e.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Every field is optional; one that never appeared stays null.
    return GetUserTaskQuery.PostUser(
      proPlus = proPlus,
      isTeacher = isTeacher,
      fullNameOrPermalink = fullNameOrPermalink,
      avatarImgproxyUrl = avatarImgproxyUrl,
      id = id
    )
  }

  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: GetUserTaskQuery.PostUser) {
    writer.V0("proPlus")
    P3.c_2.h.b(writer, customScalarAdapters, value.proPlus)
    writer.V0("isTeacher")
    P3.c_2.h.b(writer, customScalarAdapters, value.isTeacher)
    writer.V0("fullNameOrPermalink")
    P3.c_2.e.b(writer, customScalarAdapters, value.fullNameOrPermalink)
    writer.V0("avatarImgproxyUrl")
    ListWriters.listAdapter(P3.c_2.a).b(writer, customScalarAdapters, value.avatarImgproxyUrl)
    writer.V0("id")
    P3.c_2.e.b(writer, customScalarAdapters, value.id)
  }
}
