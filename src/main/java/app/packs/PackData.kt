/*
 * Gson model of a single pack response: a top-level data object holding the pack's id, type,
 * display attributes and relationships to categories and courses. Every constructor parameter is
 * nullable and has a default, so Kotlin also generates a no-argument constructor. Keys missing
 * from the JSON therefore stay null instead of failing.
 */
package app.packs

import com.google.gson.annotations.SerializedName

data class PackData(

  /*
  single pack data
  */
  @SerializedName("data")
  val data: Data? = null
) {
  data class Data(
    @SerializedName("attributes")
    val attributes: Attributes? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("relationships")
    val relationships: Relationships? = null,
    @SerializedName("type")
    val type: String? = null
  ) {
      /**
       * Values are kept as received: expiresAt stays a string, and discount, position and
       * overallVideoDuration are plain integers with no conversion applied.
       */
      data class Attributes(
          @SerializedName("configurableDefault")
          val configurableDefault: Boolean? = null,

          @SerializedName("coursesCount")
          val coursesCount: Int? = null,

          @SerializedName("cover")
          val cover: Cover? = null,

          @SerializedName("discount")
          val discount: Int? = null,

          @SerializedName("expiresAt")
          val expiresAt: String? = null,

          @SerializedName("isDirectoryHidden")
          val isDirectoryHidden: Boolean? = null,

          @SerializedName("overallVideoDuration")
          val overallVideoDuration: Int? = null,

          @SerializedName("position")
          val position: Int? = null,

          @SerializedName("shortDescription")
          val shortDescription: String? = null,

          @SerializedName("state")
          val state: String? = null,

          @SerializedName("title")
          val title: String? = null,

          @SerializedName("type")
          val type: String? = null
      ) {
          /**
           * Maps the nested JSON cover.original.url, and a missing cover or original leaves the
           * whole chain null, so readers need safe calls down to url.
           */
          data class Cover(
              @SerializedName("original")
              val original: Original? = null) {

              /*
              original
              */
              data class Original(

                  @SerializedName("url")
                  val url: String? = null)}}





      /*
    pack relationships field
    */
      data class Relationships(

        /*
                make sure this matches  the json exactly
              */
          @SerializedName("categories")
          val categories: Categories? = null,

        @SerializedName("courses")
        val courses: Courses? = null

      ) {
          /**
           * Elements are typed Any?, so Gson fills them with its generic forms, such as maps for
           * objects and Double for numbers.
           */
          data class Categories(
              @SerializedName("data")
              val data: List<Any?>? = null)

          /*
            course references
          */
          data class Courses(
              @SerializedName("data")
              val data: List<Data>? = null) {
                /**
                 * Each course reference carries only id and type, and no course attributes are
                 * read here.
                 */
                data class Data(
                  @SerializedName("id")
                  val id: String? = null,
                  @SerializedName("type")
                  val type: String? = null
              )
          }
      }
  }


}
