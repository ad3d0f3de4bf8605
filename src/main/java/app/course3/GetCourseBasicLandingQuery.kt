/*
 * Defines an Apollo GraphQL query that loads one course's landing-page details by numeric id, with
 * a caller-chosen cap on how many reviews come back. The two constructor values are written as the
 * request variables by serializeVariables. The request carries the query text from document(), or
 * the fixed string from id() where the client sends an operation id instead. The response is read
 * through the adapter() result into Data, which holds an optional Course2 whose nodes list holds
 * Node records built from the nested classes. Every response field is nullable, so missing or null
 * JSON values do not cause a parse failure.
 */
package app.course3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.QueryType
import app.graphql.courses.CourseDetailQuery
import app.graphql3.CourseAdapter4

data class GetCourseBasicLandingQuery(
    val id: Int,
    val reviewsLimit: Int
) : Query<GetCourseBasicLandingQuery.Data> {

  /**
   * Builds the root field description that Apollo uses for cache normalization, with its
   * selections taken from CourseDetailQuery.coursesQuery; keep those selections consistent with
   * document() so cached records match what the server returns.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
        name = "data",
        type = QueryType .type)
    .selections(CourseDetailQuery.coursesQuery
    )
    .build()
  }

  /**
   * The adapter comes from CourseAdapter4, wrapped by obj(false) as an object adapter that reads
   * the response without buffering it first.
   */
  override fun adapter(): Adapter<Data> =
    CourseAdapter4.obj(false)

  /**
   * A fixed operation identifier that the client can send in place of the full document text; it
   * must change whenever document() changes.
   */
  override fun id(): String =
    "6adc1315f417fee89b8295a7073deebcab32c7b12212297caa622c92d632b37a"

  /**
   * ${"$"} puts a literal dollar sign into the raw string, so the server receives $id and
   * $reviewsLimit. The alias course: courses(...) is what fills Data.course, and the fields under
   * nodes appear in the same order as the Node properties.
   */
  override fun document(): String =
    """query GetCourseBasicLanding(${"$"}id: Int!, ${"$"}reviewsLimit: Int!) { course: courses(id: ${"$"}id) { nodes { id title purchasedByUser aasmState isBasic specialization guidedProject openUntil courseLessonsCount availableAudioLanguages overallVideoDuration startsAt cover { imgproxyUrl } mainCategory { id name } url votesUpRate votesUpCount purchasesCount language courses { id } teacherDescriptionMd teacherRole teacherCover { imgproxyUrl } teacher { confirmedAt aboutMe fullNameOrPermalink avatarImgproxyUrl id } teachers { id avatarUrl avatarImgproxyUrl fullNameOrPermalink aboutMe descriptionMd } isTopSales highlighted courseResourcesCount courseTasksCount courseUnitsCount reviews(limit: ${"$"}reviewsLimit) { body createdAt voteUp user { fullNameOrPermalink avatarUrl(sizes: [{ width: 100 height: 100 } ]) avatarImgproxyUrl id } } reviewsCount availableSubtitleLanguages availableForPurchaseByUser educationalLevel areas { id } userAccess softwares { icon { s100x100 } name } shortDescription descriptionHtml videoItem { id duration m3u8Url thumbnailUrl } descriptionMd whatIsIncludedMd whatIsCourseProjectMd whoIsThisCourseForMd prerequisitesMd saleExpirationDate saleExpirationDateCountdown openForPlusV2Until } } }"""

  override fun name(): String =
    "GetCourseBasicLanding"

  /**
   * Variable names must match those declared in document(). Both values are non-null Ints,
   * matching Int!, so each is written directly with IntAdapter, for example
   * {"id":42,"reviewsLimit":5}.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, id)
    writer.name("reviewsLimit")
    IntAdapter.toJson(writer, customScalarAdapters, reviewsLimit)
  }

  companion object

  /**
   * course is null when the aliased field is absent or null in the response.
   */
  data class Data(
    val course: Course2?
  ) : Query.Data

  data class Course2(
    val nodes: List<Node>?
  )

  /**
   * One course from nodes, with one property for each field selected in the document; adding a
   * field means changing both this class and the query text.
   */
  data class Node(
    val id: String?,
    val title: String?,
    val purchasedByUser: Boolean?,
    val aasmState: String?,
    val isBasic: Boolean?,
    val specialization: Boolean?,
    val guidedProject: Boolean?,
    val openUntil: Int?,
    val courseLessonsCount: Int?,
    val availableAudioLanguages: List<String>?,
    val overallVideoDuration: Int?,
    val startsAt: Int?,
    val cover: Cover?,
    val mainCategory: MainCategory?,
    val url: String?,
    val votesUpRate: Double?,
    val votesUpCount: Int?,
    val purchasesCount: Int?,
    val language: String?,
    val courses: List<CourseId>?,
    val teacherDescriptionMd: String?,
    val teacherRole: String?,
    val teacherCover: TeacherCover?,
    val teacher: TeacherBrief?,
    val teachers: List<TeacherDetails>?,
    val isTopSales: Boolean?,
    val highlighted: Boolean?,
    val courseResourcesCount: Int?,
    val courseTasksCount: Int?,
    val courseUnitsCount: Int?,
    val reviews: List<Review2>?,
    val reviewsCount: Int?,
    val availableSubtitleLanguages: List<String>?,
    val availableForPurchaseByUser: Boolean?,
    val educationalLevel: String?,
    val areas: List<Area2>?,
    val userAccess: Boolean?,
    val softwares: List<Software2>?,
    val shortDescription: String?,
    val descriptionHtml: String?,
    val videoItem: VideoItem2?,
    val descriptionMd: String?,
    val whatIsIncludedMd: String?,
    val whatIsCourseProjectMd: String?,
    val whoIsThisCourseForMd: String?,
    val prerequisitesMd: String?,
    val saleExpirationDate: Int?,
    val saleExpirationDateCountdown: Boolean?,
    val openForPlusV2Until: Int?
  )

  data class Cover(
    val imgproxyUrl: List<String>?
  )

  data class MainCategory(
    val id: String?,
    val name: String?
  )

  data class CourseId(
    val id: String?
  )

  data class TeacherCover(
    val imgproxyUrl: List<String>?
  )

  data class TeacherBrief(
    val confirmedAt: Int?,
    val aboutMe: String?,
    val fullNameOrPermalink: String?,
    val avatarImgproxyUrl: List<String>?,
    val id: String?
  )

  data class TeacherDetails(
    val id: String?,
    val avatarUrl: List<String>?,
    val avatarImgproxyUrl: List<String>?,
    val fullNameOrPermalink: String?,
    val aboutMe: String?,
    val descriptionMd: String?
  )

  /**
   * Reviews returned here are capped by the reviewsLimit variable, while reviewsCount on Node is a
   * separate field from the response.
   */
  data class Review2(
    val body: String?,
    val createdAt: Int?,
    val voteUp: Boolean?,
    val user: User2?
  )

  /**
   * avatarUrl here is requested with a 100 by 100 size argument in the query.
   */
  data class User2(
    val fullNameOrPermalink: String?,
    val avatarUrl: List<String>?,
    val avatarImgproxyUrl: List<String>?,
    val id: String?
  )

  data class Area2(
    val id: String?
  )

  data class Software2(
    val icon: Icon2?,
    val name: String?
  )

  /**
   * Holds only the s100x100 field, the single icon field the query selects.
   */
  data class Icon2(
    val s100x100: String?
  )

  data class VideoItem2(
    val id: String?,
    val duration: Int?,
    val m3u8Url: String?,
    val thumbnailUrl: String?
  )
}
