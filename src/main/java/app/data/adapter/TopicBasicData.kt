/*
 * Holds the read result for a topic as one immutable value, with every property nullable so that a
 * field missing from the response stays null. Three separate user classes carry different field
 * subsets: User has profile flags and avatar URLs, User1 is used by LatestPost, and User2 by
 * LatestVote.
 */
package app.data.adapter

import com.apollographql.apollo3.api.Fragment

/**
 * latestVotes can be null as a whole and can also hold null entries.
 */
data class TopicBasicData(
    val id: String?,
    val title: String?,
    val language: String?,
    val votedByUser: Boolean?,
    val user: User?,
    val accumulatedVotesCount: Int?,
    val publishedPostsCount: Int?,
    val isPractice: Boolean?,
    val practiceNumber: String?,
    val latestPost: LatestPost?,
    val createdAt: Int?,
    val firstDisplayableContentItem: FirstDisplayableContentItem?,
    val latestVotes: List<LatestVote?>?,
    val locked: Boolean?
) : Fragment.Data {
    data class User(
        val id: String?,
        val fullNameOrPermalink: String?,
        val permalink: String?,
        val isTeacher: Boolean?,
        val proPlus: Boolean?,
        val avatarImgproxyUrl: List<String?>?
    )

    data class LatestPost(
        val id: String?,
        val user: User1?,
        val createdAt: Int?
    )

    data class FirstDisplayableContentItem(
        val id: String?,
        val itemType: Int?,
        val humanizedItemType: String?,
        val htmlContent: String?,
        val descriptionMd: String?
    )

    data class LatestVote(
        val id: String?,
        val user: User2?
    )

    data class User1(
        val id: String?,
        val fullNameOrPermalink: String?,
        val permalink: String?
    )

    data class User2(
        val id: String?,
        val avatarImgproxyUrl: List<String?>?
    )
}
