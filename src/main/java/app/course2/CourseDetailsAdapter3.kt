/*
 * Builds an AdditionalInfoCourse from the fields of one JSON object. Each known key is mapped to a
 * local variable, and all of the locals are passed to the constructor at the end. The caller must
 * already have opened the object; readCourseDetails only consumes its name/value pairs until
 * selectName reports that no known keys remain. Scalars go through Apollo's built-in adapters,
 * nested objects through other adapters wrapped with obj and often nullable, and lists through
 * CollectionAdapters or ListAdapters. There is no writer here, so objects are only read.
 */
package app.course2

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.StringAdapter
import app.collections.CollectionAdapters
import app.adapters.ListAdapters

object CourseDetailsAdapter3 {
  /**
   * The order of this list is the contract with the when in readCourseDetails. selectName returns
   * an index into this list, so 0 is isTopSales and 37 is openForPlusV2Until. Inserting or moving
   * a name without shifting every branch below it would send values into the wrong variables.
   * selectName skips keys that are not listed here.
   */
  val responseFields = listOf<String>(
      "isTopSales", "highlighted", "realPrice",
      "courseResourcesCount", "courseTasksCount", "proProgramCreditsToRedeem", "realTier",
      "baseTier", "realTierForUsa", "baseTierForUsa", "reviews", "reviewsCount",
      "availableSubtitleLanguages", "availableForPurchaseByUser", "educationalLevel", "areas",
      "userAccess", "url", "forum", "softwares", "shortDescription", "descriptionHtml",
      "whatIsIncludedHtml", "whatIsCourseProjectHtml", "whoIsThisCourseForHtml",
      "prerequisitesHtml", "videoItem", "courses", "courseUnits", "finalProject",
      "descriptionMd", "whatIsIncludedMd", "whatIsCourseProjectMd",
      "whoIsThisCourseForMd", "prerequisitesMd", "saleExpirationDate", "saleExpirationDateCountdown",
      "openForPlusV2Until"
  )

  /**
   * Every local starts as null and stays null when its key is absent, so any property of the
   * result may be null, even where a non-null adapter reads it. A key that appears twice
   * overwrites the value from its first occurrence.
   */
  fun readCourseDetails(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdditionalInfoCourse {
    var isTopSales: Boolean? = null
    var highlighted: Boolean? = null
    var realPrice: Double? = null
    var courseResourcesCount: Int? = null
    var courseTasksCount: Int? = null
    var proProgramCreditsToRedeem: Int? = null
    var realTier: AdditionalInfoCourse.RealTier? = null
    var baseTier: AdditionalInfoCourse.BaseTier? = null
    var realTierForUsa: AdditionalInfoCourse.RealTierForUsa? = null
    var baseTierForUsa: AdditionalInfoCourse.BaseTierForUsa? = null
    var reviews: List<AdditionalInfoCourse.Review2?>? = null
    var reviewsCount: Int? = null
    var availableSubtitleLanguages: List<String?>? = null
    var availableForPurchaseByUser: Boolean? = null
    var educationalLevel: String? = null
    var areas: List<AdditionalInfoCourse.Area2>? = null
    var userAccess: Boolean? = null
    var url: String? = null
    var forum: AdditionalInfoCourse.Forum? = null
    var softwares: List<AdditionalInfoCourse.Software2?>? = null
    var shortDescription: String? = null
    var descriptionHtml: String? = null
    var whatIsIncludedHtml: String? = null
    var whatIsCourseProjectHtml: String? = null
    var whoIsThisCourseForHtml: String? = null
    var prerequisitesHtml: String? = null
    var videoItem: AdditionalInfoCourse.VideoItem2? = null
    var courses: List<AdditionalInfoCourse.Course2>? = null
    var courseUnits: List<AdditionalInfoCourse.CourseUnit2>? = null
    var finalProject: AdditionalInfoCourse.FinalProject2? = null
    var descriptionMd: String? = null
    var whatIsIncludedMd: String? = null
    var whatIsCourseProjectMd: String? = null
    var whoIsThisCourseForMd: String? = null
    var prerequisitesMd: String? = null
    var saleExpirationDate: Int? = null
    var saleExpirationDateCountdown: Boolean? = null
    var openForPlusV2Until: Int? = null

    // Each pass reads one recognised key and its value. selectName skips unknown keys and their
    // values itself, and returns -1 once the object has no more entries, which falls to the else
    // branch and ends the loop.
    while (true) {
      when (reader.selectName(responseFields)) {
        // The plain Boolean, Int, Double and String adapters expect a non-null JSON value, so a
        // literal null for one of these keys makes the read fail rather than yield null.
        0 -> isTopSales = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> highlighted = BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> realPrice = DoubleAdapter.fromJson(reader, customScalarAdapters)
        3 -> courseResourcesCount = IntAdapter.fromJson(reader, customScalarAdapters)
        4 -> courseTasksCount = IntAdapter.fromJson(reader, customScalarAdapters)
        5 -> proProgramCreditsToRedeem = IntAdapter.fromJson(reader, customScalarAdapters)
        // Nested objects use obj(false), which opens and closes the object around the inner
        // adapter without buffering. nullable() turns a JSON null into a null property instead of
        // trying to open an object.
        6 -> realTier = PriceTierAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        7 -> baseTier = TierPriceAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        8 -> realTierForUsa = TierPriceAdapter3.obj(false).nullable().fromJson(reader, customScalarAdapters)
        9 -> baseTierForUsa = TierPriceAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
        // Lists of objects are read by CollectionAdapters.readList with an element adapter, and
        // the result is cast to the element type of the matching AdditionalInfoCourse property.
        10 -> reviews = CollectionAdapters.readList(CommentAdapter.obj(false), reader, customScalarAdapters) as List<AdditionalInfoCourse.Review2?>?
        11 -> reviewsCount = IntAdapter.fromJson(reader, customScalarAdapters)
        // ListAdapters.readList is given AnyAdapter, which accepts any JSON value, and the cast
        // types the result as a list of strings.
        12 -> availableSubtitleLanguages = ListAdapters.readList(AnyAdapter, reader, customScalarAdapters) as List<String?>?
        13 -> availableForPurchaseByUser = BooleanAdapter.fromJson(reader, customScalarAdapters)
        14 -> educationalLevel = StringAdapter.fromJson(reader, customScalarAdapters)
        15 -> areas = CollectionAdapters.readList(IdAdapter.obj(false), reader, customScalarAdapters) as List<AdditionalInfoCourse.Area2>?
        16 -> userAccess = BooleanAdapter.fromJson(reader, customScalarAdapters)
        17 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        18 -> forum = IdAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
        19 -> softwares = CollectionAdapters.readList(CategoryAdapter.obj(false), reader, customScalarAdapters) as List<AdditionalInfoCourse.Software2?>?
        20 -> shortDescription = StringAdapter.fromJson(reader, customScalarAdapters)
        21 -> descriptionHtml = StringAdapter.fromJson(reader, customScalarAdapters)
        22 -> whatIsIncludedHtml = StringAdapter.fromJson(reader, customScalarAdapters)
        23 -> whatIsCourseProjectHtml = StringAdapter.fromJson(reader, customScalarAdapters)
        24 -> whoIsThisCourseForHtml = StringAdapter.fromJson(reader, customScalarAdapters)
        25 -> prerequisitesHtml = StringAdapter.fromJson(reader, customScalarAdapters)
        // videoItem and courses (index 27) use obj(true), which buffers the whole object before
        // the inner adapter runs. This lets an adapter that rewinds the reader, as
        // TypedNodeAdapter does, read the object twice.
        26 -> videoItem = CourseVideoNodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        27 -> courses = CollectionAdapters.readList(TypedRefAdapter.obj(true), reader, customScalarAdapters) as List<AdditionalInfoCourse.Course2>?
        28 -> courseUnits = CollectionAdapters.readList(CourseFragmentAdapter.obj(false), reader, customScalarAdapters) as List<AdditionalInfoCourse.CourseUnit2>?
        29 -> finalProject = LessonAdapter4.obj(false).nullable().fromJson(reader, customScalarAdapters)
        30 -> descriptionMd = StringAdapter.fromJson(reader, customScalarAdapters)
        31 -> whatIsIncludedMd = StringAdapter.fromJson(reader, customScalarAdapters)
        32 -> whatIsCourseProjectMd = StringAdapter.fromJson(reader, customScalarAdapters)
        33 -> whoIsThisCourseForMd = StringAdapter.fromJson(reader, customScalarAdapters)
        34 -> prerequisitesMd = StringAdapter.fromJson(reader, customScalarAdapters)
        35 -> saleExpirationDate = IntAdapter.fromJson(reader, customScalarAdapters)
        36 -> saleExpirationDateCountdown = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // openForPlusV2Until alone uses NullableIntAdapter, so an explicit JSON null here is
        // accepted and stored as null.
        37 -> openForPlusV2Until = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every local is passed by name, including those whose key never appeared. Adding a field
    // means changing responseFields, the local, the when branch and this call together.
    return AdditionalInfoCourse(
        isTopSales = isTopSales,
        highlighted = highlighted,
        realPrice = realPrice,
        courseResourcesCount = courseResourcesCount,
        courseTasksCount = courseTasksCount,
        proProgramCreditsToRedeem = proProgramCreditsToRedeem,
        realTier = realTier,
        baseTier = baseTier,
        realTierForUsa = realTierForUsa,
        baseTierForUsa = baseTierForUsa,
        reviews = reviews,
        reviewsCount = reviewsCount,
        availableSubtitleLanguages = availableSubtitleLanguages,
        availableForPurchaseByUser = availableForPurchaseByUser,
        educationalLevel = educationalLevel,
        areas = areas,
        userAccess = userAccess,
        url = url,
        forum = forum,
        softwares = softwares,
        shortDescription = shortDescription,
        descriptionHtml = descriptionHtml,
        whatIsIncludedHtml = whatIsIncludedHtml,
        whatIsCourseProjectHtml = whatIsCourseProjectHtml,
        whoIsThisCourseForHtml = whoIsThisCourseForHtml,
        prerequisitesHtml = prerequisitesHtml,
        videoItem = videoItem,
        courses = courses,
        courseUnits = courseUnits,
        finalProject = finalProject,
        descriptionMd = descriptionMd,
        whatIsIncludedMd = whatIsIncludedMd,
        whatIsCourseProjectMd = whatIsCourseProjectMd,
        whoIsThisCourseForMd = whoIsThisCourseForMd,
        prerequisitesMd = prerequisitesMd,
        saleExpirationDate = saleExpirationDate,
        saleExpirationDateCountdown = saleExpirationDateCountdown,
        openForPlusV2Until = openForPlusV2Until
    )
  }
}
