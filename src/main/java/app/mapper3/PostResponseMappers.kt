/*
 * Converts the Apollo payloads of the community post operations into the app's models through six
 * singleton function objects, each taking a nullable payload. The comment, post and image mappers
 * all build their User inline from the first avatar URL. They also turn the optional pageInfo into
 * a PageInfo with empty cursors and false flags. The lowercase top-level values at the end expose
 * the same objects under other names, and no call order is needed between them.
 */
package app.mapper3

import app.content3.CreatePostResponse
import app.content3.PageInfo
import app.course.models.Comment
import app.course.models.CommentsPaginatedResponse
import app.course.models.ImagePost
import app.course.models.ImagePostPaginatedResponse
import app.course.models.PostPaginatedResponse
import app.course.models.RemovePostResponse
import app.posts.CommentsQuery
import app.posts.CreatePostMutation
import app.posts.GetPostImageQuery
import app.posts.PostDataQuery
import app.posts.PostsQuery
import app.posts.RemovePostMutation
import org.dalririx.courses_core.domain.entities.Content
import org.dalririx.courses_core.domain.entities.Post
import org.dalririx.courses_core.domain.entities.User

/**
 * Mappers from the community post operations to the app's post models. A null payload gives an
 * empty page or a model with null fields; the response mappers check for errors before calling
 * them.
 */

/** The id of the post that destroyPost removed. */
internal object RemovePostMapper : Function1<RemovePostMutation.DestroyPost?, RemovePostResponse> {
    /**
     * Only the id survives; a null mutation result or a null post both give a response whose id is
     * null.
     */
    override fun invoke(p1: RemovePostMutation.DestroyPost?): RemovePostResponse = RemovePostResponse(id = p1?.post?.id)
}

/** The id of the post that createPost made. */
internal object CreatePostMapper : Function1<CreatePostMutation.CreatePost?, CreatePostResponse> {
    override fun invoke(p1: CreatePostMutation.CreatePost?): CreatePostResponse = CreatePostResponse(id = p1?.post?.id)
}

/** One page of comments with their authors, likes and content. */
internal object CommentMapper : Function1<CommentsQuery.Comments?, CommentsPaginatedResponse> {
    /**
     * A null payload gives an empty comment list and a PageInfo with "" cursors and both page
     * flags false.
     */
    override fun invoke(p1: CommentsQuery.Comments?): CommentsPaginatedResponse {
        // Edges whose node is null are dropped, and the remaining comments keep the order of the
        // payload.
        val comments = p1?.edges.orEmpty().mapNotNull { it.node }.map { node ->
            Comment(
                id = node.id,
                contentItems = node.contentItems?.map {
                    // descriptionMd falls back to an empty string, while every other content field
                    // passes through as it stands. A null contentItems list stays null rather than
                    // becoming empty.
                    Content(id = it.id, itemType = it.itemType, humanizedItemType = it.humanizedItemType, htmlContent = it.htmlContent, url = it.url, content = it.content, caption = it.caption, descriptionMd = it.descriptionMd ?: "", s3ImageWidth = it.s3ImageWidth, s3ImageHeight = it.s3ImageHeight, s3ImageMainColor = it.s3ImageMainColor)
                },
                createdAt = node.createdAt,
                latestVotes = node.latestVotes?.map { User(avatarUrl = it.user?.avatarImgproxyUrl?.firstOrNull(), id = it.id) },
                likesCount = node.votesCount,
                user = node.user?.let { User(avatarUrl = it.avatarImgproxyUrl?.firstOrNull(), fullNameOrPermalink = it.fullNameOrPermalink, isPlus = it.proPlus, isTeacher = it.isTeacher, id = it.id, permalink = it.permalink) },
                votedByUser = node.votedByUser
            )
        }
        val pageInfo = p1?.pageInfo
        // Missing cursors become "" and missing flags become false, so the caller sees no further
        // page whenever pageInfo or a flag is absent.
        return CommentsPaginatedResponse(
            commentsList = comments,
            pageInfo = PageInfo(endCursor = pageInfo?.endCursor.orEmpty(), startCursor = pageInfo?.startCursor.orEmpty(), hasNextPage = pageInfo?.hasNextPage ?: false, hasPreviousPage = pageInfo?.hasPreviousPage ?: false)
        )
    }
}

/** One post with its author and content. */
internal object PostMapper : Function1<PostDataQuery.Post2?, Post> {
    /**
     * When p1 is null, every field of the Post is null. postCount comes from postsCount here,
     * while the paginated mapper reads publishedPostsCount.
     */
    override fun invoke(p1: PostDataQuery.Post2?): Post = Post(
        id = p1?.id,
        user = p1?.user?.let { User(avatarUrl = it.avatarImgproxyUrl?.firstOrNull(), fullNameOrPermalink = it.fullNameOrPermalink, isPlus = it.proPlus, isTeacher = it.isTeacher, id = it.id, permalink = it.permalink) },
        createdAt = p1?.createdAt,
        postCount = p1?.postsCount,
        likesCount = p1?.votesCount,
        content = p1?.contentItems?.map {
            // The post's language is taken from its first content item only, so a post with no
            // items has a null language.
            Content(id = it.id, itemType = it.itemType, humanizedItemType = it.humanizedItemType, htmlContent = it.htmlContent, url = it.url, content = it.content, caption = it.caption, descriptionMd = it.descriptionMd ?: "", s3ImageWidth = it.s3ImageWidth, s3ImageHeight = it.s3ImageHeight, s3ImageMainColor = it.s3ImageMainColor)
        },
        votedByUser = p1?.votedByUser,
        language = p1?.contentItems?.firstOrNull()?.language
    )
}

/** One page of a topic's posts. */
internal object PostPaginatedMapper : Function1<PostsQuery.Posts?, PostPaginatedResponse> {
    override fun invoke(p1: PostsQuery.Posts?): PostPaginatedResponse {
        // Both null edges and edges with a null node are skipped, since the list entries
        // themselves may be null here.
        val posts = p1?.edges.orEmpty().mapNotNull { it?.node }.map { node ->
            Post(
                id = node.id,
                user = node.user?.let { User(avatarUrl = it.avatarImgproxyUrl?.firstOrNull(), fullNameOrPermalink = it.fullNameOrPermalink, isPlus = it.proPlus, isTeacher = it.isTeacher, id = it.id, permalink = it.permalink) },
                createdAt = node.createdAt,
                postCount = node.publishedPostsCount,
                likesCount = node.votesCount,
                content = node.contentItems?.filterNotNull()?.map {
                    // Null content items are filtered out before mapping, unlike in the
                    // single-post mapper.
                    Content(id = it.id, itemType = it.itemType, humanizedItemType = it.humanizedItemType, htmlContent = it.htmlContent, url = it.url, content = it.content, caption = it.caption, descriptionMd = it.descriptionMd ?: "", s3ImageWidth = it.s3ImageWidth, s3ImageHeight = it.s3ImageHeight, s3ImageMainColor = it.s3ImageMainColor)
                },
                votedByUser = node.votedByUser,
                language = node.contentItems?.firstOrNull()?.language
            )
        }
        val pageInfo = p1?.pageInfo
        // A null payload gives an empty posts list and a page with "" cursors and no next or
        // previous page.
        return PostPaginatedResponse(
            posts = posts,
            pageInfo = PageInfo(endCursor = pageInfo?.endCursor.orEmpty(), startCursor = pageInfo?.startCursor.orEmpty(), hasNextPage = pageInfo?.hasNextPage ?: false, hasPreviousPage = pageInfo?.hasPreviousPage ?: false)
        )
    }
}

/** One page of the images posted in a topic. */
internal object ImageMapper : Function1<GetPostImageQuery.AllRelatedImages?, ImagePostPaginatedResponse> {
    override fun invoke(p1: GetPostImageQuery.AllRelatedImages?): ImagePostPaginatedResponse {
        // Images keep the payload's node order. s3Image holds only the s400x400 rendition, and the
        // author carries no plus or teacher flags.
        val images = p1?.nodes.orEmpty().map { node ->
            ImagePost(
                id = node.id,
                user = node.user?.let { User(avatarUrl = it.avatarImgproxyUrl?.firstOrNull(), fullNameOrPermalink = it.fullNameOrPermalink, id = it.id, permalink = it.permalink) },
                s3Image = node.s3Image?.s400x400
            )
        }
        val pageInfo = p1?.pageInfo
        // Uses the same page defaults as the comment and post pages, so a missing pageInfo reads
        // as a single page.
        return ImagePostPaginatedResponse(
            images = images,
            pageInfo = PageInfo(endCursor = pageInfo?.endCursor.orEmpty(), startCursor = pageInfo?.startCursor.orEmpty(), hasNextPage = pageInfo?.hasNextPage ?: false, hasPreviousPage = pageInfo?.hasPreviousPage ?: false)
        )
    }
}

/**
 * These values point at the singleton objects above, so either name can be passed wherever a
 * function of the payload is expected.
 */
internal val removePostMapper = RemovePostMapper
internal val createPostMapper = CreatePostMapper
internal val commentMapper = CommentMapper
internal val postMapper = PostMapper
internal val postPaginatedMapper = PostPaginatedMapper
internal val imageMapper = ImageMapper
