package community

import courses.access.CommunityInfo
import io.reactivex.rxjava3.functions.Function3
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.Topic

/**
 * Bundles the course and topic that a topic link names; the link names no post, so the posts page
 * it opens at is not part of the info and post stays null.
 */
object CommunityInfoCombiner : Function3<Course, Topic, Int, CommunityInfo> {
    override fun apply(course: Course, topic: Topic, postsPage: Int): CommunityInfo = CommunityInfo(course, topic)
}
