/*
 * Bundles a course repository and a post topic source into one holder.
 */
package app.community

import app.course.repository.PostTopicSource
import app.courses.api.CourseRepository

class CommunityRepositories(
    val coursesRepository: CourseRepository,
    val communityInfoRepository: PostTopicSource
)
