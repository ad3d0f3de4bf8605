package app.graphql3

import app.course3.ReviewsQuery

// Reads and writes the data of the reviews query.
object CourseReviewsAdapter : P3.a_2<ReviewsQuery.Data> {
  val RESPONSE_NAMES = listOf("courseReviews")

  /**
   * An absent courseReviews yields Data with a null field rather than an error. The page's
   * pageInfo requirement applies only once the page itself is read.
   */
  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): ReviewsQuery.Data {
    var courseReviews: ReviewsQuery.CourseReviews? = null

    // This loop breaks and builds the data after it, where the other readers return from inside;
    // the result is the same.
    while (true) when (reader.I0(RESPONSE_NAMES)) {
        0 -> courseReviews = P3.c_2.a(P3.c_2.b(ReviewPageAdapter, false)).a(reader, customScalarAdapters=customScalarAdapters)
        else -> break
      }

    return ReviewsQuery.Data(courseReviews=courseReviews)
  }

  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: ReviewsQuery.Data) {
    writer.V0("courseReviews")
    P3.c_2.a(P3.c_2.b(ReviewPageAdapter, false)).b(writer, customScalarAdapters=customScalarAdapters, value=value.courseReviews)

  }

}
