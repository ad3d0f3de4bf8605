/*
 * Turns a nullable post query result into a domain Post. Every read is null-safe, so even a null
 * input yields a Post: ids, dates, counts and votedByUser stay null, text falls back to "", flags
 * to false and content to an empty list.
 */
package app.post.mapper

import app.links.GetPostLinkInfoQuery
import org.dalririx.courses_core.domain.entities.Content
import org.dalririx.courses_core.domain.entities.Post
import org.dalririx.courses_core.domain.entities.User

/**
 * As a function object, it can be passed wherever a query-post-to-Post mapper is expected.
 */
object PostMapper : (GetPostLinkInfoQuery.Post?) -> Post {
    override fun invoke(data: GetPostLinkInfoQuery.Post?): Post {
        return Post(
            id = data?.id,
            user = User(
                avatarUrl = data?.user?.avatarImgproxyUrl?.firstOrNull() ?: "",
                fullNameOrPermalink = data?.user?.fullNameOrPermalink,
                isPlus = data?.user?.proPlus ?: false,
                isTeacher = data?.user?.isTeacher ?: false,
                id = data?.user?.id,
                permalink = data?.user?.permalink ?: ""
            ),
            createdAt = data?.createdAt,
            postCount = data?.postsCount,
            likesCount = data?.votesCount,
            content = data?.contentItems?.map {
                // Items map one-to-one in order, and only descriptionMd gets a "" default.
                // Language is read from the first item alone.
                Content(
                    itemType = it.itemType,
                    humanizedItemType = it.humanizedItemType,
                    htmlContent = it.htmlContent,
                    url = it.url,
                    content = it.content,
                    caption = it.caption,
                    descriptionMd = it.descriptionMd ?: "",
                )
            } ?: emptyList(),
            language = data?.contentItems?.firstOrNull()?.language ?: "",
            votedByUser = data?.votedByUser
        )
    }
}
