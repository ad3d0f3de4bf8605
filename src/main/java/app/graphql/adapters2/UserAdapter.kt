package app.graphql.adapters2

import adapterutil.ListAdapters
import app.course.item.SharedHelpers
import graphql2.GetUserFollowersQuery

/**
 * Adapter for a follower node; every field is nullable, so the object is built even when no field
 * was read.
 */
object UserAdapter : P3.a_2<GetUserFollowersQuery.GetUserFollowersQueryNode> {
  /**
   * Positions here must match the when branches 0 to 6; swapping "id" and "email" would store the
   * email text in id.
   */
  val FIELD_NAMES = listOf("id", "email", "avatarUrl", "avatarImgproxyUrl",
      "permalink", "isFollowing", "fullNameOrPermalink")

  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetUserFollowersQuery.GetUserFollowersQueryNode {
    var id: String? = null
    var email: String? = null
    var avatarUrl: List<String?>? = null
    var avatarImgproxyUrl: List<String?>? = null
    var permalink: String? = null
    var isFollowing: Boolean? = null
    var fullNameOrPermalink: String? = null
    while (true) {
      when (reader.I0(FIELD_NAMES)) {
        0 -> id = P3.c_2.e.a(reader, customScalarAdapters)
        1 -> email = P3.c_2.e.a(reader, customScalarAdapters)
        // Both avatar fields are lists of nullable strings, read through SharedHelpers.readList.
        2 -> avatarUrl = SharedHelpers.readList(P3.c_2.a, reader, customScalarAdapters)
        3 -> avatarImgproxyUrl = SharedHelpers.readList(P3.c_2.a, reader, customScalarAdapters)
        4 -> permalink = P3.c_2.e.a(reader, customScalarAdapters)
        5 -> isFollowing = P3.c_2.h.a(reader, customScalarAdapters)
        6 -> fullNameOrPermalink = P3.c_2.e.a(reader, customScalarAdapters)
        else -> return GetUserFollowersQuery.GetUserFollowersQueryNode(
            id = id,
            email = email,
            avatarUrl = avatarUrl,
            avatarImgproxyUrl = avatarImgproxyUrl,
            permalink = permalink,
            isFollowing = isFollowing,
            fullNameOrPermalink = fullNameOrPermalink
        )
      }
    }
  }

  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2,
      value: GetUserFollowersQuery.GetUserFollowersQueryNode) {
    // adapter1 serves the four String fields id, email, permalink and fullNameOrPermalink.
    val adapter1 = P3.c_2.e
    val adapter2 = P3.c_2.a
    // Keys are written in FIELD_NAMES order.
    writer.V0("id")
    adapter1.b(writer, customScalarAdapters, value.id)
    writer.V0("email")
    adapter1.b(writer, customScalarAdapters, value.email)
    writer.V0("avatarUrl")
    ListAdapters.listAdapter(adapter2).b(writer, customScalarAdapters, value.avatarUrl)
    writer.V0("avatarImgproxyUrl")
    ListAdapters.listAdapter(adapter2).b(writer, customScalarAdapters, value.avatarImgproxyUrl)
    writer.V0("permalink")
    adapter1.b(writer, customScalarAdapters, value.permalink)
    writer.V0("isFollowing")
    P3.c_2.h.b(writer, customScalarAdapters, value.isFollowing)
    writer.V0("fullNameOrPermalink")
    adapter1.b(writer, customScalarAdapters, value.fullNameOrPermalink)
  }
}
