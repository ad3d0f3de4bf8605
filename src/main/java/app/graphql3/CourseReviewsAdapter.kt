/*
 * Converts the reviews query's data object, whose only field is courseReviews, and hands the
 * nested page to ReviewPageAdapter in both directions.
 */
package app.graphql3

import app.course3.ReviewsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// Reads and writes the data of the reviews query.
object CourseReviewsAdapter : Adapter<ReviewsQuery.Data> {
  /**
   * selectName returns 0 for "courseReviews"; any other result ends the read loop.
   */
  val RESPONSE_NAMES = listOf("courseReviews")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReviewsQuery.Data {
    var courseReviews: ReviewsQuery.CourseReviews? = null

    // The loop leaves through break rather than return, so the Data is built after it. An object
    // without courseReviews gives Data with courseReviews null.
    while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> courseReviews = ReviewPageAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters=customScalarAdapters)
        else -> break
      }

    return ReviewsQuery.Data(courseReviews=courseReviews)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReviewsQuery.Data) {
    writer.name("courseReviews")
    // nullable() writes a null page as JSON null; otherwise obj(false) lets ReviewPageAdapter
    // write inside the page's own object.
    ReviewPageAdapter.obj(false).nullable().toJson(writer, customScalarAdapters=customScalarAdapters, value=value.courseReviews)

  }

}
