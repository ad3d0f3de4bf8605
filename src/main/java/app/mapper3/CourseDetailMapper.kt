/*
 * Converts one page of course topics from the query result into a paginated response of domain
 * Topic objects plus page cursors. Each edge's topic data is copied field by field. The practice
 * number is split by the shared version regex into course and practice parts. The author, latest
 * post and recent voters become User values. Absent cursors become empty strings, so the response
 * always carries a PageInfo.
 */
package app.mapper3

import app.course.mapping.orFalse
import app.course.models.TopicsPaginatedResponse
import app.content3.PageInfo
import app.posts.TopicsQuery
import org.dalririx.courses_core.domain.entities.LatestPost
import org.dalririx.courses_core.domain.entities.Topic
import org.dalririx.courses_core.domain.entities.User

internal object CourseDetailMapper: Function1<TopicsQuery.CourseTopics?, TopicsPaginatedResponse> {
    override fun invoke(p1: TopicsQuery.CourseTopics?): TopicsPaginatedResponse {
        return TopicsPaginatedResponse(
            topicsList = p1?.edges?.map {
                Topic(
                    id = it?.node?.topicBasicData?.id,
                    language = it?.node?.topicBasicData?.language,
                    title = it?.node?.topicBasicData?.title,
                    likesCount = it?.node?.topicBasicData?.accumulatedVotesCount,
                    commentsCount = it?.node?.topicBasicData?.publishedPostsCount,
                    isLocked = it?.node?.topicBasicData?.locked,
                    isPractice = it?.node?.topicBasicData?.isPractice,
                    courseNumber = it?.node?.topicBasicData?.practiceNumber?.let { TopicMappers.versionPattern.matchEntire(it)?.groupValues?.get(2) },
                    practiceNumber = it?.node?.topicBasicData?.practiceNumber?.let { TopicMappers.versionPattern.matchEntire(it)?.groupValues?.get(3) },
                    latestPost = it?.node?.topicBasicData?.latestPost.let {
                        LatestPost(
                            id = it?.id,
                            user = User(
                                fullNameOrPermalink = it?.user?.fullNameOrPermalink,
                                id = it?.user?.id,
                                permalink = it?.user?.permalink ?: ""

                            ),
                            createdAt = it?.createdAt
                        )
                    },
                    votedByUser = it?.node?.topicBasicData?.votedByUser,
                    createdAt = it?.node?.topicBasicData?.createdAt,
                    content = it?.node?.topicBasicData?.firstDisplayableContentItem?.descriptionMd,
                    user = User(
                        avatarUrl = it?.node?.topicBasicData?.user?.avatarImgproxyUrl?.firstOrNull() ?: "",
                        fullNameOrPermalink = it?.node?.topicBasicData?.user?.fullNameOrPermalink,
                        isPlus = it?.node?.topicBasicData?.user?.proPlus ?: false,
                        isTeacher = it?.node?.topicBasicData?.user?.isTeacher ?: false,
                        id = it?.node?.topicBasicData?.user?.id,
                        permalink = it?.node?.topicBasicData?.user?.permalink ?: ""
                    ),
                    latestVotes = it?.node?.topicBasicData?.latestVotes?.map {
                        User(
                            avatarUrl = it?.user?.avatarImgproxyUrl?.firstOrNull() ?: "",
                            id = it?.user?.id
                        )
                    }
                )
            } ?: emptyList(),
            pageInfo = PageInfo(
                endCursor = p1?.pageInfo?.endCursor ?: "",
                startCursor = p1?.pageInfo?.startCursor ?: "",
                hasNextPage = p1?.pageInfo?.hasNextPage.orFalse(),
                hasPreviousPage = p1?.pageInfo?.hasPreviousPage.orFalse()
            )
        )
    }
}
