/*
 * Builds a Topic field by field from a TopicFullDataQuery response instead of going through a
 * shared mapper, after throwing on any GraphQL error. Nullable fields stay null. Permalinks and
 * avatar URLs default to empty strings, and the teacher and proPlus flags default to false.
 */
package app.graphql4

import com.apollographql.apollo3.api.ApolloResponse
import app.mapper3.TopicMappers.versionPattern
import app.posts.TopicFullDataQuery
import org.dalririx.courses_core.domain.entities.LatestPost
import org.dalririx.courses_core.domain.entities.Topic
import org.dalririx.courses_core.domain.entities.User

object TopicDetailResponseMapper : Function1<ApolloResponse<*>, Topic> {
    override fun invoke(response: ApolloResponse<*>): Topic {
        val apiResponse = response as ApolloResponse<TopicFullDataQuery.Data>
        if (apiResponse.hasErrors()) throw RuntimeException()
        // If data or topic is absent, data is null and every field below falls back to null or its
        // default instead of throwing.
        val data = apiResponse.data?.topic?.topicFullData
        // practiceNumber is matched in full against versionPattern twice, once for group 2 and
        // once for group 3. No match gives null, and a group that took no part in the match gives
        // an empty string. The avatar is the first URL in its list. Voters keep only avatar and
        // id, and the final flag uses the same non-empty nodes test as HasItemsMapper.
        return Topic(
            data?.id,
            data?.language,
            data?.title,
            data?.accumulatedVotesCount,
            data?.publishedPostsCount,
            data?.isPractice,
            data?.practiceNumber?.let { versionPattern.matchEntire(it) }?.groupValues?.get(2),
            data?.practiceNumber?.let { versionPattern.matchEntire(it) }?.groupValues?.get(3),
            LatestPost(
                data?.latestPost?.id,
                User(
                    fullNameOrPermalink = data?.latestPost?.user?.fullNameOrPermalink,
                    id = data?.latestPost?.user?.id,
                    permalink = data?.latestPost?.user?.permalink ?: ""
                ),
                data?.latestPost?.createdAt
            ),
            data?.votedByUser,
            data?.createdAt,
            data?.firstDisplayableContentItem?.descriptionMd,
            User(
                data?.user?.avatarImgproxyUrl?.firstOrNull() ?: "",
                data?.user?.fullNameOrPermalink,
                data?.user?.isTeacher ?: false,
                data?.user?.proPlus ?: false,
                data?.user?.id,
                data?.user?.permalink ?: ""
            ),
            data?.latestVotes?.map { latestVote ->
                User(
                    latestVote?.user?.avatarImgproxyUrl?.firstOrNull() ?: "",
                    id = latestVote?.user?.id
                )
            },
            data?.locked,
            !data?.allRelatedImages?.nodes.isNullOrEmpty()
        )
    }
}
