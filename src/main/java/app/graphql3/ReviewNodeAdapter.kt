package app.graphql3

import app.course3.ReviewsQuery

// Reads and writes a single review node of the reviews query.
object ReviewNodeAdapter : P3.a_2<ReviewsQuery.Node> {
  /**
   * Indexes 0..4 follow this order. Because id comes first, every other field's index is one
   * higher than in ReviewFragmentAdapter.
   */
  val RESPONSE_NAMES = listOf("id", "body", "createdAt", "voteUp", "user")

  /**
   * Missing fields stay null, id included, so a node without an id still reads. If a name repeats,
   * the later value is kept.
   */
  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): ReviewsQuery.Node {
    var id: String? = null; var body: String? = null; var createdAt: Int? = null; var voteUp: Boolean? = null; var user: ReviewsQuery.User2? = null

    while (true) when (reader.I0(RESPONSE_NAMES)) {
        0 -> id = P3.c_2.e.a(reader, customScalarAdapters=customScalarAdapters)
        1 -> body = P3.c_2.e.a(reader, customScalarAdapters=customScalarAdapters)
        2 -> createdAt = P3.c_2.g.a(reader, customScalarAdapters=customScalarAdapters)
        3 -> voteUp = P3.c_2.h.a(reader, customScalarAdapters=customScalarAdapters)
        4 -> user = P3.c_2.a(P3.c_2.b(UserSummaryAdapter, false)).a(reader, customScalarAdapters=customScalarAdapters)
        else -> return ReviewsQuery.Node(id=id, body=body, createdAt=createdAt, voteUp=voteUp, user=user)
      }

  }

  /**
   * Writes all five names in list order, null values included.
   */
  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: ReviewsQuery.Node) {
    writer.V0("id")
    P3.c_2.e.b(writer, customScalarAdapters=customScalarAdapters, value=value.id)

    writer.V0("body")
    P3.c_2.e.b(writer, customScalarAdapters=customScalarAdapters, value=value.body)

    writer.V0("createdAt")
    P3.c_2.g.b(writer, customScalarAdapters=customScalarAdapters, value=value.createdAt)

    writer.V0("voteUp")
    P3.c_2.h.b(writer, customScalarAdapters=customScalarAdapters, value=value.voteUp)

    writer.V0("user")
    P3.c_2.a(P3.c_2.b(UserSummaryAdapter, false)).b(writer, customScalarAdapters=customScalarAdapters, value=value.user)

  }

}
