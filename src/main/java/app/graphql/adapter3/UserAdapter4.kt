package app.graphql.adapter3

import app.course.item.SharedHelpers
import app.posts.PostDataQuery

/**
 * Author attached to a post. All six fields are nullable, and absent keys leave them null.
 */
object UserAdapter4 : Adapter2<PostDataQuery.PostUser> {
  /**
   * Branch numbers in read index this list, so renumber the branches whenever it changes.
   */
  val responseFields = listOf("id", "fullNameOrPermalink", "isTeacher", "permalink", "proPlus", "avatarImgproxyUrl")

  override fun read(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): PostDataQuery.PostUser {
    var __id : String? = null
    var __fullNameOrPermalink : String? = null
    var __isTeacher : Boolean? = null
    var __permalink : String? = null
    var __proPlus : Boolean? = null
    var __avatarImgproxyUrl : List<Any>? = null

    while(true) {
      when(reader.selectName(responseFields)) {
        0 -> __id = Adapters.StringAdapter.read(reader, customScalarAdapters)
        1 -> __fullNameOrPermalink = Adapters.StringAdapter.read(reader, customScalarAdapters)
        2 -> __isTeacher = Adapters.BooleanAdapter.read(reader, customScalarAdapters)
        3 -> __permalink = Adapters.StringAdapter.read(reader, customScalarAdapters)
        4 -> __proPlus = Adapters.BooleanAdapter.read(reader, customScalarAdapters)
        // Read as a list of Any elements through AnyAdapter, so callers get a List<Any> rather
        // than one string.
        5 -> __avatarImgproxyUrl = ListAdapters.readList(Adapters.AnyAdapter, reader, customScalarAdapters)
        else -> break
      }
    }
    return PostDataQuery.PostUser(
      id = __id,
      fullNameOrPermalink = __fullNameOrPermalink,
      isTeacher = __isTeacher,
      permalink = __permalink,
      proPlus = __proPlus,
      avatarImgproxyUrl = __avatarImgproxyUrl
    )
  }

  /**
   * Writes the six names in list order on every call.
   */
  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostDataQuery.PostUser) {
    writer.name("id")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.id)
    writer.name("fullNameOrPermalink")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.fullNameOrPermalink)
    writer.name("isTeacher")
    Adapters.BooleanAdapter.write(writer, customScalarAdapters, value.isTeacher)
    writer.name("permalink")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.permalink)
    writer.name("proPlus")
    Adapters.BooleanAdapter.write(writer, customScalarAdapters, value.proPlus)
    writer.name("avatarImgproxyUrl")
    SharedHelpers.wrapFlow<Any>(Adapters.AnyAdapter).write(writer, customScalarAdapters, value.avatarImgproxyUrl)
  }
}
