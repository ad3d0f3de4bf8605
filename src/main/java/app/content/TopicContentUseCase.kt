/*
 * Holds a CourseContentApi and an ErrorMapper, and defines Params that name a topic, a parent by
 * id and type, and a list of content items.
 */
package app.content

import app.remote2.CourseContentApi
import apierror.ErrorMapper
import app.course.models.PostContentItem

class TopicContentUseCase(
    private val repository: CourseContentApi,
    private val errorParser: ErrorMapper
) {

    data class Params(
        val topicId: Int,
        val parentId: Int,
        val parentType: String,
        val contentList: List<PostContentItem>
    )
}
