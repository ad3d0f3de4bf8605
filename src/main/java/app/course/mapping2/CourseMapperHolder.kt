/*
 * Wraps a single FutureTimestampHolder, exposed as a read-only property.
 */
package app.course.mapping2

class CourseMapperHolder(
    val courseWithoutChildFromApolloMapper: FutureTimestampHolder,
)
