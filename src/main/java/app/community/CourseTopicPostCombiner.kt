/*
 * Acts as an RxJava three-way combiner that packs a course, a topic and a latest post into one
 * CommunityInfo, ready for zip or combineLatest.
 */
package app.community

import courses.access.CommunityInfo
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.Post
import org.dalririx.courses_core.domain.entities.Topic
import io.reactivex.rxjava3.functions.Function3

object CourseTopicPostCombiner : Function3<Course, Topic, Post, CommunityInfo> {
    override fun apply(course: Course, topic: Topic, latestPost: Post): CommunityInfo {
        return CommunityInfo(course, topic, latestPost)
    }
}
