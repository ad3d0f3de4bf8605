/*
 * Groups a Course, a Topic and an optional Post, which is null when omitted.
 */
package courses.access

import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.Post
import org.dalririx.courses_core.domain.entities.Topic

data class CommunityInfo(
    val course: Course,
    val topic: Topic,
    val post: Post? = null
)
