/*
 * Describes the GraphQL query that loads a course's full detail: catalogue data, teachers,
 * lessons, trailer video, regional price tiers and a limited list of reviews. The three
 * constructor values become the query's variables: id selects the course, countryCode feeds the
 * regional tiers and reviewsLimit caps the reviews. document() carries the text,
 * serializeVariables() writes the variables, and CourseHolderAdapter reads the reply into
 * FullLandingCourseData. equals(), hashCode() and toString() are written by hand over the same
 * three values, so queries with equal variables are interchangeable.
 */
package app.courses4

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.course2.CourseConnection
import app.graphql.QueryType
import app.graphql.adapter2.CourseHolderAdapter
import app.graphql.selections.CoursesIdFields

/**
 * All three values are non-null and required by the document as Int!, Int! and String!; none is
 * checked here, so a reviewsLimit of 0 or below is sent as given.
 */
class FullLandingCourseQuery(val id: Int, val reviewsLimit: Int, val countryCode: String) : Query<FullLandingCourseQuery.FullLandingCourseData> {

  /**
   * courseConnection holds the data read through the CourseConnection fragment, whose nodes each
   * combine BasicCourse and AdditionalInfoCourse.
   */
  data class FullLandingCourseCourse(val __typename: String, val courseConnection: CourseConnection) {
    override fun toString() = "Course(__typename=$__typename, courseConnection=$courseConnection)"
  }

  /**
   * course is nullable; its key comes from the alias course: courses(id:) in the document.
   */
  data class FullLandingCourseData(val course: FullLandingCourseCourse?): Query.Data {
    override fun toString() = "Data(course=$course)"
  }

  /**
   * The selection tree comes from CoursesIdFields rather than from document(), so changing the
   * query text does not change it.
   */
  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", QueryType.type)
    builder.selections(CoursesIdFields.coursesSelection)
    return builder.build()
  }

  /**
   * obj(false) wraps CourseHolderAdapter as an object adapter that does not buffer the response.
   */
  override fun adapter() = CourseHolderAdapter.obj(false)

  override fun id() = "5637307bcd0b4691827c2a15d2089acbae82bf30b84e552fb937690abbf46789"

  /**
   * Fragments nest: CourseConnection pulls BasicCourse and AdditionalInfoCourse into each node,
   * BasicCourse pulls CourseTeacherFragment and CourseChild, CourseChild and the lesson lists use
   * BasicVideoItemFragment, and the trailer uses TrailerFragment. $countryCode is used only by
   * realTier and baseTier, while realTierForUsa and baseTierForUsa take just the os literal;
   * $reviewsLimit is used only by reviews. url, userAccess and courses are selected by both course
   * fragments on the same node, and GraphQL merges them, so an argument added to one copy must be
   * added identically to the other.
   */
  override fun document() =
      "query FullLandingCourse(" +
          "\$id: Int!, " +
          "\$reviewsLimit: Int!, " +
          "\$countryCode: String!" +
          ") { " +
          "course: courses(" +
          "id: \$id" +
          ") { " +
          "__typename " +
          "...CourseConnection " +
          "} " +
          "}  " +
          "fragment BasicVideoItemFragment on VideoItem { " +
          "id " +
          "duration " +
          "thumbnailUrl " +
          "}  " +
          "fragment CourseChild on Course { " +
          "id " +
          "title " +
          "titleDe " +
          "titleEn " +
          "titleEs " +
          "titlePt " +
          "titleFr " +
          "titleIt " +
          "aasmState " +
          "isBasic " +
          "openUntil " +
          "courseLessonsCount " +
          "language " +
          "availableAudioLanguages " +
          "overallVideoDuration " +
          "cover { " +
          "imgproxyUrl " +
          "} " +
          "finalPriceInApp " +
          "teacher { " +
          "fullNameOrPermalink " +
          "avatarImgproxyUrl " +
          "id " +
          "} " +
          "teacherRole " +
          "mainCategory { " +
          "id " +
          "} " +
          "votesUpRate " +
          "votesUpCount " +
          "purchasesCount " +
          "courseUnits { " +
          "id " +
          "title " +
          "body " +
          "courseLessons { " +
          "id " +
          "title " +
          "body " +
          "isPublic " +
          "videoItem { " +
          "__typename " +
          "...BasicVideoItemFragment " +
          "} " +
          "} " +
          "} " +
          "finalProject { " +
          "id " +
          "title " +
          "body " +
          "videoItem { " +
          "__typename " +
          "...BasicVideoItemFragment " +
          "} " +
          "} " +
          "}  " +
          "fragment CourseTeacherFragment on Course { " +
          "teacherDescriptionMd " +
          "teacherRole " +
          "teacherCover { " +
          "imgproxyUrl " +
          "} " +
          "teacherRole " +
          "teacher { " +
          "confirmedAt " +
          "aboutMe " +
          "fullNameOrPermalink " +
          "avatarImgproxyUrl " +
          "id " +
          "} " +
          "}  " +
          "fragment BasicCourse on Course { " +
          "__typename " +
          "id " +
          "title " +
          "titleDe " +
          "titleEn " +
          "titleEs " +
          "titlePt " +
          "titleFr " +
          "titleIt " +
          "purchasedByUser " +
          "aasmState " +
          "isBasic " +
          "specialization " +
          "guidedProject " +
          "openUntil " +
          "directoryHidden " +
          "nonPurchaseable " +
          "courseLessonsCount " +
          "availableAudioLanguages " +
          "overallVideoDuration " +
          "startsAt " +
          "cover { " +
          "imgproxyUrl " +
          "} " +
          "finalPriceInApp " +
          "mainCategory { " +
          "id " +
          "} " +
          "url " +
          "votesUpRate " +
          "votesUpCount " +
          "purchasesCount " +
          "coverColor " +
          "language " +
          "userAccess " +
          "courses { " +
          "__typename " +
          "...CourseChild " +
          "} " +
          "teachers { " +
          "id " +
          "avatarUrl " +
          "avatarImgproxyUrl " +
          "fullNameOrPermalink " +
          "aboutMe " +
          "descriptionMd " +
          "} " +
          "...CourseTeacherFragment " +
          "}  " +
          "fragment TrailerFragment on VideoItem { " +
          "id " +
          "duration " +
          "m3u8Url " +
          "audioAssets { " +
          "id " +
          "language " +
          "downloadUrl " +
          "name " +
          "original " +
          "} " +
          "thumbnailUrl " +
          "videoAssets { " +
          "id " +
          "url " +
          "width " +
          "height " +
          "contentType " +
          "} " +
          "duration " +
          "}  " +
          "fragment AdditionalInfoCourse on Course { " +
          "isTopSales " +
          "highlighted " +
          "realPrice " +
          "courseResourcesCount " +
          "courseTasksCount " +
          "proProgramCreditsToRedeem " +
          "realTier(" +
          "countryCode: \$countryCode, " +
          "os: \"android\"" +
          ") { " +
          "tierStem " +
          "tierName " +
          "countryCode " +
          "currencyCode " +
          "retailPrice " +
          "} " +
          "baseTier(" +
          "countryCode: \$countryCode, " +
          "os: \"android\"" +
          ") { " +
          "tierStem " +
          "tierName " +
          "countryCode " +
          "currencyCode " +
          "retailPrice " +
          "} " +
          "realTierForUsa(" +
          "os: \"android\"" +
          ") { " +
          "tierStem " +
          "tierName " +
          "countryCode " +
          "currencyCode " +
          "retailPrice " +
          "} " +
          "baseTierForUsa(" +
          "os: \"android\"" +
          ") { " +
          "tierStem " +
          "tierName " +
          "countryCode " +
          "currencyCode " +
          "retailPrice " +
          "} " +
          "reviews(" +
          "limit: \$reviewsLimit" +
          ") { " +
          "body " +
          "createdAt " +
          "voteUp " +
          "user { " +
          "fullNameOrPermalink " +
          "avatarImgproxyUrl " +
          "id " +
          "} " +
          "} " +
          "reviewsCount " +
          "availableSubtitleLanguages " +
          "availableForPurchaseByUser " +
          "educationalLevel " +
          "areas { " +
          "id " +
          "} " +
          "userAccess " +
          "url " +
          "forum { " +
          "id " +
          "} " +
          "softwares { " +
          "icon { " +
          "s100x100 " +
          "} " +
          "name " +
          "} " +
          "shortDescription " +
          "descriptionHtml " +
          "whatIsIncludedHtml " +
          "whatIsCourseProjectHtml " +
          "whoIsThisCourseForHtml " +
          "prerequisitesHtml " +
          "videoItem { " +
          "__typename " +
          "...TrailerFragment " +
          "} " +
          "courses { " +
          "__typename " +
          "...CourseChild " +
          "} " +
          "courseUnits { " +
          "id " +
          "title " +
          "body " +
          "courseLessons { " +
          "id " +
          "title " +
          "body " +
          "isPublic " +
          "videoItem { " +
          "__typename " +
          "...BasicVideoItemFragment " +
          "} " +
          "} " +
          "} " +
          "finalProject { " +
          "id " +
          "title " +
          "body " +
          "videoItem { " +
          "__typename " +
          "...BasicVideoItemFragment " +
          "} " +
          "} " +
          "descriptionMd " +
          "whatIsIncludedMd " +
          "whatIsCourseProjectMd " +
          "whoIsThisCourseForMd " +
          "prerequisitesMd " +
          "saleExpirationDate " +
          "saleExpirationDateCountdown " +
          "openForPlusV2Until " +
          "}  " +
          "fragment CourseConnection on CourseConnection { " +
          "nodes { " +
          "__typename " +
          "...BasicCourse " +
          "...AdditionalInfoCourse " +
          "} " +
          "}"

  override fun name() = "FullLandingCourse"

  /**
   * Writes the three variables in constructor order under the names the document declares; for id
   * = 12, reviewsLimit = 5 and countryCode = "ES" it writes id 12, reviewsLimit 5, countryCode
   * "ES". The let blocks only scope each value, since none can be null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    id.let {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, it)
    }
    reviewsLimit.let {
      writer.name("reviewsLimit")
      IntAdapter.toJson(writer, customScalarAdapters, it)
    }
    // countryCode goes through StringAdapter and the other two through IntAdapter, matching
    // String! and Int! in the document.
    countryCode.let {
      writer.name("countryCode")
      StringAdapter.toJson(writer, customScalarAdapters, it)
    }
  }

  /**
   * Compares the same three values that hashCode() combines, so equal queries hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Also rejects null, since null is not an instance of this class.
    if (other !is FullLandingCourseQuery) return false

    if (id != other.id) return false
    if (reviewsLimit != other.reviewsLimit) return false
    if (countryCode != other.countryCode) return false

    return true
  }

  /**
   * Combines the values with multiplier 31 in field order; for id = 1 and reviewsLimit = 2 the
   * partial result is 31 * 1 + 2 = 33, and the final value is 31 * 33 + countryCode.hashCode(),
   * that is 1023 plus the string's hash.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + reviewsLimit.hashCode()
    result = 31 * result + countryCode.hashCode()
    return result
  }

  /**
   * Prints only the variables, the same values equality is based on.
   */
  override fun toString() = "FullLandingCourseQuery(id=$id, reviewsLimit=$reviewsLimit, countryCode=$countryCode)"

  companion object {
  }
}
