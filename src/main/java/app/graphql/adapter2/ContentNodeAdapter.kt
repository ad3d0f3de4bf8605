package app.graphql.adapter2

import app.courses4.GetUserTaskQuery
import app.graphql.util.CollectionAdapters
import app.graphql.util.NullableAdapters

/**
 * Node_ContentItem
 */
object ContentNodeAdapter : P3.a_2<GetUserTaskQuery.Node_ContentItem> {
  /**
   * Branch numbers in the reader are positions in this list, so reordering it means renumbering
   * them.
   */
  val RESPONSE_NAMES = listOf("id", "user", "createdAt", "contentItems")

  /**
   * Fields may arrive in any order; one that never appears stays null, so no property here is
   * required.
   */
  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetUserTaskQuery.Node_ContentItem {
    var id: String? = null
    var user: GetUserTaskQuery.PostUser? = null
    var createdAt: Int? = null
    var contentItems: List<GetUserTaskQuery.ContentItem>? = null

    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> id = P3.c_2.e.a(reader, customScalarAdapters)
        1 -> user = P3.c_2.a(P3.c_2.b(UserProfileAdapter, false)).a(reader, customScalarAdapters)
        2 -> createdAt = P3.c_2.g.a(reader, customScalarAdapters)
        3 -> contentItems = CollectionAdapters.readList(P3.c_2.b(ContentItemAdapter, false), reader, customScalarAdapters)
        else -> break
      }
    }

    return GetUserTaskQuery.Node_ContentItem(
      id = id,
      user = user,
      createdAt = createdAt,
      contentItems = contentItems
    )
  }

  /**
   * Always writes all four names in this fixed order, whatever their values.
   */
  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: GetUserTaskQuery.Node_ContentItem) {
    writer.V0("id")
    P3.c_2.e.b(writer, customScalarAdapters, value.id)
    writer.V0("user")
    P3.c_2.a(P3.c_2.b(UserProfileAdapter, false)).b(writer, customScalarAdapters, value.user)
    writer.V0("createdAt")
    P3.c_2.g.b(writer, customScalarAdapters, value.createdAt)
    writer.V0("contentItems")
    NullableAdapters.listAdapter(P3.c_2.b(ContentItemAdapter, false)).b(writer, customScalarAdapters, value.contentItems)
  }
}
