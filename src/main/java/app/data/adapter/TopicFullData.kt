/*
 * Holds the parsed topic fragment as immutable data classes, with one nested class per selected
 * sub-object. Every property is nullable, so an absent or null JSON field maps to null rather than
 * an error. Adapters build these values field by field: ContentItemAdapter produces
 * FirstDisplayableContentItem and AllRelatedImagesAdapter produces AllRelatedImages.
 */
package app.data.adapter

import com.apollographql.apollo3.api.Fragment

data class TopicFullData(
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
    val locked: Boolean?,
    val allRelatedImages: AllRelatedImages?,
) : Fragment.Data {
    /**
     * User, User1 and User2 are separate types with different field subsets of six, three and two
     * fields. A value of one therefore cannot be passed where another is expected, even though
     * they share id.
     */
    data class User(
        val id: String?,
        val fullNameOrPermalink: String?,
        val permalink: String?,
        val isTeacher: Boolean?,
        val proPlus: Boolean?,
        val avatarImgproxyUrl: List<String>?,
    )

    data class LatestPost(
        val id: String?,
        val user: User1?,
        val createdAt: Int?,
    )

    data class User1(
        val id: String?,
        val fullNameOrPermalink: String?,
        val permalink: String?,
    )

    data class LatestVote(
        val id: String?,
        val user: User2?,
    )

    data class User2(
        val id: String?,
        val avatarImgproxyUrl: List<String>?,
    )

    data class FirstDisplayableContentItem(
        val id: String?,
        val itemType: Int?,
        val humanizedItemType: String?,
        val htmlContent: String?,
        val descriptionMd: String?,
    )

    data class AllRelatedImages(
        val nodes: List<Node?>?,
    )

    data class Node(
        val id: String?,
    )
}
