/*
 * Takes an image resolver, a timestamp mapper and a date formatter, but keeps and uses none of
 * them.
 */
package app.course.mapping2

import time.FutureTimestampOrNullMapper
import app.url.ImageUrlResolver
import app.util3.RelativeDateFormatter

class CoursesMapperFactory(
    imageParser: ImageUrlResolver,
    futureTimestampOrNullMapper: FutureTimestampOrNullMapper,
    dateUtils: RelativeDateFormatter
) {
}
