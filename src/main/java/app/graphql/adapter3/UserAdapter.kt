package app.graphql.adapter3

import app.posts.PostsQuery.User2
import lists.ListAdapters
import app.course.item.SharedHelpers
import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2

/**
 * Reads and writes User2. All six fields are optional and stay null when their key is absent.
 */
@Suppress("NAME_SHADOWING")
internal object UserAdapter: a_2<User2> {
  /**
   * Positions must match the when branches. "avatarImgproxyUrl" is index 5 and is the only list
   * field.
   */
  val RESPONSE_NAMES: List<String> = listOf("id", "fullNameOrPermalink", "isTeacher", "permalink", "proPlus", "avatarImgproxyUrl")

  override fun a(reader: d_2, customScalarAdapters: y_2): User2 {
    var id: String? = null
    var fullNameOrPermalink: String? = null
    var isTeacher: Boolean? = null
    var permalink: String? = null
    var proPlus: Boolean? = null
    // A list of strings rather than a single value. It stays null when absent, which is different
    // from an empty list.
    var avatarImgproxyUrl: List<String>? = null
    // Stops at the first index outside 0..5. If a key repeats, the value read last is kept.
    while (true) {
      // I0 gives the index of the next field name in RESPONSE_NAMES
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> id = c_2.e.a(reader, customScalarAdapters)
        1 -> fullNameOrPermalink = c_2.e.a(reader, customScalarAdapters)
        2 -> isTeacher = c_2.h.a(reader, customScalarAdapters)
        3 -> permalink = c_2.e.a(reader, customScalarAdapters)
        4 -> proPlus = c_2.h.a(reader, customScalarAdapters)
        5 -> avatarImgproxyUrl = ListAdapters.readList(c_2.a, reader, customScalarAdapters)
        else -> break
      }
    }

    return User2(
      id = id,
      fullNameOrPermalink = fullNameOrPermalink,
      isTeacher = isTeacher,
      permalink = permalink,
      proPlus = proPlus,
      avatarImgproxyUrl = avatarImgproxyUrl
    )
  }

  /**
   * Writes every key in RESPONSE_NAMES order, even when the value is null.
   */
  override fun b(writer: e_2, customScalarAdapters: y_2, `value`: User2) {
    writer.V0("id")
    c_2.e.b(writer, customScalarAdapters, value.id)
    writer.V0("fullNameOrPermalink")
    c_2.e.b(writer, customScalarAdapters, value.fullNameOrPermalink)
    writer.V0("isTeacher")
    c_2.h.b(writer, customScalarAdapters, value.isTeacher)
    writer.V0("permalink")
    c_2.e.b(writer, customScalarAdapters, value.permalink)
    writer.V0("proPlus")
    c_2.h.b(writer, customScalarAdapters, value.proPlus)
    writer.V0("avatarImgproxyUrl")
    SharedHelpers.wrapFlow(c_2.a).b(writer, customScalarAdapters, value.avatarImgproxyUrl)
  }
}
