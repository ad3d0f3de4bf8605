/*
 * Reads and writes a CourseConnection.Node, which joins a __typename with a basic course part and
 * an additional-info part taken from one flat JSON object. Reading first scans the object for
 * __typename, then rewinds so CourseAdapter5 and CourseDetailsAdapter3.readCourseDetails can each
 * read it again from the start, so the reader must support rewind. Writing emits __typename, lets
 * CourseAdapter5 write the basic fields, then writes every additional-info field itself by name,
 * all into the same object.
 */
package app.course2

import app.course2.CourseConnection.Node as CourseNode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter as BooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter as DoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter as IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter as StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import nullableadapters.NullableAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list

object CourseDetailsAdapter2 : Adapter<CourseNode> {
  /**
   * Only __typename is picked out here; the other keys are left for the two part readers.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  /**
   * __typename may stand anywhere: the loop ends only at the object's end, and each reader below
   * reads the object again from its start after a rewind. Without __typename the !! below throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseNode {
    var __typename: String? = null;
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // The cast throws if __typename holds a non-string value.
        0 -> __typename = AnyAdapter.fromJson(reader, customScalarAdapters) as String
        else -> break
      }
    }

    // The scan left the reader at the object's end, so without this rewind the basic reader would
    // see no fields.
    reader.rewind()
    val basicCourse = CourseAdapter5.fromJson(reader, customScalarAdapters)
    // A second rewind is needed because the basic reader has consumed the object, so the details
    // reader also starts again at the first key.
    reader.rewind()
    val additionalInfoCourse = CourseDetailsAdapter3.readCourseDetails(reader, customScalarAdapters)
    val typename = __typename!!

    return CourseNode(typename, basicCourse, additionalInfoCourse)
  }

  /**
   * No beginObject or endObject is called here: the caller must have opened the object, and the
   * keys of both parts land in it side by side, matching the flat shape fromJson reads.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseNode) {
    writer.name("__typename")
    AnyAdapter.toJson(writer, customScalarAdapters, value.typename)
    val courseFields = CourseAdapter5.RESPONSE_FIELDS
    // Writes the basic course keys into the current object, between __typename and the details
    // keys.
    CourseAdapter5.toJson(writer, customScalarAdapters, value.basicCourse)
    val detailsFields = CourseDetailsAdapter3.responseFields
    val additionalInfoCourse = value.additionalInfoCourse
    // From here on each details property is written as a name followed by its value; a property
    // added to the details class is not written until a pair for it is added here.
    writer.name("isTopSales")
    BooleanAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.isTopSales)
    writer.name("highlighted")
    BooleanAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.highlighted)
    writer.name("realPrice")
    DoubleAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.realPrice)
    writer.name("courseResourcesCount")
    IntAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.courseResourcesCount)
    writer.name("courseTasksCount")
    IntAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.courseTasksCount)
    writer.name("proProgramCreditsToRedeem")
    IntAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.proProgramCreditsToRedeem)
    writer.name("realTier")
    // Nested objects go through obj(...).nullable(): a null tier is written as JSON null,
    // otherwise as a nested object.
    PriceTierAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, additionalInfoCourse.realTier)
    writer.name("baseTier")
    TierPriceAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, additionalInfoCourse.baseTier)
    writer.name("realTierForUsa")
    TierPriceAdapter3.obj(false).nullable().toJson(writer, customScalarAdapters, additionalInfoCourse.realTierForUsa)
    writer.name("baseTierForUsa")
    TierPriceAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, additionalInfoCourse.baseTierForUsa)
    writer.name("reviews")
    // List properties are written through list(), which applies the wrapped element
    // adapter to each item.
    CommentAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, additionalInfoCourse.reviews)
    writer.name("reviewsCount")
    IntAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.reviewsCount)
    writer.name("availableSubtitleLanguages")
    NullableAdapters.flow(AnyAdapter).toJson(writer, customScalarAdapters, additionalInfoCourse.availableSubtitleLanguages)
    writer.name("availableForPurchaseByUser")
    BooleanAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.availableForPurchaseByUser)
    writer.name("educationalLevel")
    StringAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.educationalLevel)
    writer.name("areas")
    IdAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, additionalInfoCourse.areas)
    writer.name("userAccess")
    BooleanAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.userAccess)
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.url)
    writer.name("forum")
    IdAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, additionalInfoCourse.forum)
    writer.name("softwares")
    CategoryAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, additionalInfoCourse.softwares)
    writer.name("shortDescription")
    StringAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.shortDescription)
    writer.name("descriptionHtml")
    StringAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.descriptionHtml)
    writer.name("whatIsIncludedHtml")
    StringAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.whatIsIncludedHtml)
    writer.name("whatIsCourseProjectHtml")
    StringAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.whatIsCourseProjectHtml)
    writer.name("whoIsThisCourseForHtml")
    StringAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.whoIsThisCourseForHtml)
    writer.name("prerequisitesHtml")
    StringAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.prerequisitesHtml)
    writer.name("videoItem")
    // obj(true) marks the object as buffered, which on reading lets that object's adapter rewind
    // as fromJson does above.
    CourseVideoNodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, additionalInfoCourse.videoItem)
    writer.name("courses")
    // Only the outer nullable() applies, so the list may be null but its elements may not, unlike
    // reviews.
    TypedRefAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, additionalInfoCourse.courses)
    writer.name("courseUnits")
    // Same rule as courses: a null list is allowed, null elements are not.
    CourseFragmentAdapter.obj(false).list().nullable().toJson(writer, customScalarAdapters, additionalInfoCourse.courseUnits)
    writer.name("finalProject")
    LessonAdapter4.obj(false).nullable().toJson(writer, customScalarAdapters, additionalInfoCourse.finalProject)
    writer.name("descriptionMd")
    StringAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.descriptionMd)
    writer.name("whatIsIncludedMd")
    StringAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.whatIsIncludedMd)
    writer.name("whatIsCourseProjectMd")
    StringAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.whatIsCourseProjectMd)
    writer.name("whoIsThisCourseForMd")
    StringAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.whoIsThisCourseForMd)
    writer.name("prerequisitesMd")
    StringAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.prerequisitesMd)
    writer.name("saleExpirationDate")
    IntAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.saleExpirationDate)
    writer.name("saleExpirationDateCountdown")
    BooleanAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.saleExpirationDateCountdown)
    writer.name("openForPlusV2Until")
    IntAdapter.toJson(writer, customScalarAdapters, additionalInfoCourse.openForPlusV2Until)
  }
}
