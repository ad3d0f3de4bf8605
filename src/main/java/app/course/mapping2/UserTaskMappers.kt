/*
 * Turns the edges of a GetUserTaskQuery result into domain UserTask objects, each with its author
 * built as a User and its content items converted by TaskContentMapper. A null list at either
 * level becomes an empty list rather than null. Every field is read null-safely, so a missing node
 * yields a task with null fields instead of being skipped.
 */
package app.course.mapping2

import app.courses4.GetUserTaskQuery
import org.dalririx.courses_core.domain.entities.TaskContent
import org.dalririx.courses_core.domain.entities.User
import org.dalririx.courses_core.domain.entities.UserTask

/**
 * Mapping between [GetUserTaskQuery.Edge] and [UserTask]
 */
internal object UserTaskMappers {
    /**
     * Convert [List] of [GetUserTaskQuery.Edge] to [List] of [UserTask]
     */
    val userTaskMapper = UserTaskMapper

    /**
     * Convert [List] of [GetUserTaskQuery.ContentItem]? to [List] of [TaskContent]
     */
    val taskContentMapper = TaskContentMapper
}

internal object UserTaskMapper : (List<GetUserTaskQuery.Edge?>?) -> List<UserTask> {
    override fun invoke(edges: List<GetUserTaskQuery.Edge?>?): List<UserTask> {
        // A null edge still produces a UserTask whose fields are null and whose content is empty,
        // so [edge, null] maps to two tasks and output size always equals input size.
        return edges?.map { edge ->
            UserTask(
                id = edge?.node?.id,
                user = User(
                    avatarUrl = edge?.node?.user?.avatarImgproxyUrl?.firstOrNull(),
                    fullNameOrPermalink = edge?.node?.user?.fullNameOrPermalink,
                    isPlus = edge?.node?.user?.proPlus,
                    isTeacher = edge?.node?.user?.isTeacher,
                    id = edge?.node?.user?.id
                ),
                createdAt = edge?.node?.createdAt,
                content = TaskContentMapper(edge?.node?.contentItems)
            )
        } ?: emptyList()
    }
}


internal object TaskContentMapper : (List<GetUserTaskQuery.ContentItem>?) -> List<TaskContent> {
    override fun invoke(contentItems: List<GetUserTaskQuery.ContentItem>?): List<TaskContent> {
        // Items are copied field by field with no filtering, so the order and count of the query's
        // items are kept.
        return contentItems?.map { taskContent ->
            TaskContent(
                id = taskContent.id,
                itemType = taskContent.itemType,
                humanizedItemType = taskContent.humanizedItemType,
                htmlContent = taskContent.htmlContent,
                url = taskContent.url,
                content = taskContent.content,
                caption = taskContent.caption
            )
        } ?: emptyList()
    }
}
