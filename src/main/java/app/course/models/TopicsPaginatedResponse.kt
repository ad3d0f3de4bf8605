/*
 * One page of topics together with the paging details for it.
 */
package app.course.models

import app.content3.PageInfo
import org.dalririx.courses_core.domain.entities.Topic

data class TopicsPaginatedResponse(
    val topicsList: List<Topic>,
    val pageInfo: PageInfo,
)
