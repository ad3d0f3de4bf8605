package app.course2

import app.data.Adapter2
import app.data.Adapters
import app.data.CustomScalarAdapters
import app.data.NullableAdapters
import app.json.JsonReader2
import app.json.JsonWriter
import app.util.Collections2

/**
 * Maps a CourseNode to and from JSON. toJson writes the __typename key, then the basic course
 * fields, then the detail fields, all as names in one object rather than nested objects.
 */
object CourseDetailsAdapter2 : Adapter2<CourseNode> {
  /**
   * Only __typename is matched by name here. All other keys are left for the course and detail
   * readers called after the loop.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  /**
   * The __typename key must come before the other keys. The loop stops at the first name not in
   * RESPONSE_NAMES, so a later __typename is not read by this loop and the !! below throws.
   */
  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): CourseNode {
    var __typename: String? = null;
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // The cast throws ClassCastException when the value is not a string, for example a number.
        0 -> __typename = Adapters.anyAdapter.fromJson(reader, customScalarAdapters) as String
        else -> break
      }
    }

    reader.endObject()
    // Basic course fields are read before the detail fields, the same order toJson writes them in.
    val basicCourse = CourseAdapter5.fromJson(reader, customScalarAdapters)
reader.endObject()
    val additionalInfoCourse = CourseDetailsAdapter3.readCourseDetails(reader, customScalarAdapters)
    // Throws NullPointerException when no __typename was read, so a node is never built without a
    // type name.
    val typename = __typename!!

    return CourseNode(typename, basicCourse, additionalInfoCourse)
  }

  /**
   * Writes names and values only and opens or closes no object. The caller has to begin the
   * enclosing object before this call and end it afterwards.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseNode) {
    writer.name("__typename")
    Adapters.anyAdapter.toJson(writer, customScalarAdapters, value.typename)
    val courseFields = CourseAdapter5.RESPONSE_FIELDS
    // The basic course fields come first, matching the read order in fromJson.
    CourseAdapter5.toJson(writer, customScalarAdapters, value.basicCourse)
    val detailsFields = CourseDetailsAdapter3.RESPONSE_FIELDS
    val additionalInfoCourse = value.additionalInfoCourse
    // The detail fields are written one by one in this fixed order. A detail property without its
    // own name and value pair here is left out of the output.
    writer.name("isTopSales")
    Adapters.booleanAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.isTopSales)
    writer.name("highlighted")
    Adapters.booleanAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.highlighted)
    writer.name("realPrice")
    Adapters.doubleAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.realPrice)
    writer.name("courseResourcesCount")
    Adapters.intAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.courseResourcesCount)
    writer.name("courseTasksCount")
    Adapters.intAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.courseTasksCount)
    writer.name("proProgramCreditsToRedeem")
    Adapters.intAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.proProgramCreditsToRedeem)
    writer.name("realTier")
    // Nullable properties such as the tiers, forum, videoItem and finalProject go through
    // Adapters.nullable, and non-null ones through plain adapters. If a property's nullability
    // changes, its adapter here has to change with it.
    Adapters.nullable(Adapters.wrap(PriceTierAdapter, false)).toJson(writer, customScalarAdapters, additionalInfoCourse.realTier)
    writer.name("baseTier")
    Adapters.nullable(Adapters.wrap(TierPriceAdapter, false)).toJson(writer, customScalarAdapters, additionalInfoCourse.baseTier)
    writer.name("realTierForUsa")
    Adapters.nullable(Adapters.wrap(TierPriceAdapter3, false)).toJson(writer, customScalarAdapters, additionalInfoCourse.realTierForUsa)
    writer.name("baseTierForUsa")
    Adapters.nullable(Adapters.wrap(TierPriceAdapter2, false)).toJson(writer, customScalarAdapters, additionalInfoCourse.baseTierForUsa)
    writer.name("reviews")
    // List properties are written through Collections2.list, which applies the wrapped element
    // adapter to each item.
    Collections2.list(Adapters.wrap(CommentAdapter, false)).toJson(writer, customScalarAdapters, additionalInfoCourse.reviews)
    writer.name("reviewsCount")
    Adapters.intAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.reviewsCount)
    writer.name("availableSubtitleLanguages")
    // Unlike the other lists, this one uses NullableAdapters.flow over anyAdapter, so its elements
    // are written with no fixed element type.
    NullableAdapters.flow(Adapters.anyAdapter).toJson(writer, customScalarAdapters, additionalInfoCourse.availableSubtitleLanguages)
    writer.name("availableForPurchaseByUser")
    Adapters.booleanAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.availableForPurchaseByUser)
    writer.name("educationalLevel")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.educationalLevel)
    writer.name("areas")
    Collections2.list(Adapters.wrap(CategoryAdapter, false)).toJson(writer, customScalarAdapters, additionalInfoCourse.areas)
    writer.name("userAccess")
    Adapters.booleanAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.userAccess)
    writer.name("url")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.url)
    writer.name("forum")
    Adapters.nullable(Adapters.wrap(IdAdapter2, false)).toJson(writer, customScalarAdapters, additionalInfoCourse.forum)
    writer.name("softwares")
    Collections2.list(Adapters.wrap(IdAdapter, false)).toJson(writer, customScalarAdapters, additionalInfoCourse.softwares)
    writer.name("shortDescription")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.shortDescription)
    writer.name("descriptionHtml")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.descriptionHtml)
    writer.name("whatIsIncludedHtml")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.whatIsIncludedHtml)
    writer.name("whatIsCourseProjectHtml")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.whatIsCourseProjectHtml)
    writer.name("whoIsThisCourseForHtml")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.whoIsThisCourseForHtml)
    writer.name("prerequisitesHtml")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.prerequisitesHtml)
    writer.name("videoItem")
    Adapters.nullable(Adapters.wrap(CourseVideoNodeAdapter, true)).toJson(writer, customScalarAdapters, additionalInfoCourse.videoItem)
    writer.name("courses")
    Collections2.list(Adapters.wrap(TypedRefAdapter, true)).toJson(writer, customScalarAdapters, additionalInfoCourse.courses)
    writer.name("courseUnits")
    Collections2.list(Adapters.wrap(CourseFragmentAdapter, false)).toJson(writer, customScalarAdapters, additionalInfoCourse.courseUnits)
    writer.name("finalProject")
    Adapters.nullable(Adapters.wrap(LessonAdapter4, false)).toJson(writer, customScalarAdapters, additionalInfoCourse.finalProject)
    writer.name("descriptionMd")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.descriptionMd)
    writer.name("whatIsIncludedMd")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.whatIsIncludedMd)
    writer.name("whatIsCourseProjectMd")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.whatIsCourseProjectMd)
    writer.name("whoIsThisCourseForMd")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.whoIsThisCourseForMd)
    writer.name("prerequisitesMd")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.prerequisitesMd)
    writer.name("saleExpirationDate")
    Adapters.intAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.saleExpirationDate)
    writer.name("saleExpirationDateCountdown")
    Adapters.booleanAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.saleExpirationDateCountdown)
    writer.name("openForPlusV2Until")
    Adapters.intAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.openForPlusV2Until)
  }
}
