package app.graphql3

import app.course3.GetCourseBasicLandingQuery

// Reads and writes a review shown on the course landing.
object ReviewFragmentAdapter : P3.a_2<GetCourseBasicLandingQuery.Review2> {
  /**
   * This order fixes the indexes 0..3 used by a. Reordering here requires renumbering the
   * branches.
   */
  val RESPONSE_NAMES = listOf("body", "createdAt", "voteUp", "user")

  /**
   * Any absent field stays null, including user, so a review with no user still reads. If a name
   * repeats, the last value is kept.
   */
  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetCourseBasicLandingQuery.Review2 {
    var body: String? = null; var createdAt: Int? = null; var voteUp: Boolean? = null; var user: GetCourseBasicLandingQuery.User2? = null

    while (true) when (reader.I0(RESPONSE_NAMES)) {
        0 -> body = P3.c_2.e.a(reader, customScalarAdapters=customScalarAdapters)
        1 -> createdAt = P3.c_2.g.a(reader, customScalarAdapters=customScalarAdapters)
        2 -> voteUp = P3.c_2.h.a(reader, customScalarAdapters=customScalarAdapters)
        3 -> user = P3.c_2.a(P3.c_2.b(UserAvatarAdapter, false)).a(reader, customScalarAdapters=customScalarAdapters)
        else -> return GetCourseBasicLandingQuery.Review2(body=body, createdAt=createdAt, voteUp=voteUp, user=user)
      }

  }

  /**
   * Writes all four names in list order, null values included.
   */
  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: GetCourseBasicLandingQuery.Review2) {
    writer.V0("body")
    P3.c_2.e.b(writer, customScalarAdapters=customScalarAdapters, value=value.body)

    writer.V0("createdAt")
    P3.c_2.g.b(writer, customScalarAdapters=customScalarAdapters, value=value.createdAt)

    writer.V0("voteUp")
    P3.c_2.h.b(writer, customScalarAdapters=customScalarAdapters, value=value.voteUp)

    writer.V0("user")
    P3.c_2.a(P3.c_2.b(UserAvatarAdapter, false)).b(writer, customScalarAdapters=customScalarAdapters, value=value.user)

  }

}
