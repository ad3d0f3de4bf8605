package app.remote3

import app.content3.ContentTranslation
import comments.model.Comment
import comments.model.CommentsPaginatedResponse
import comments.model.Project
import comments.model.ProjectsPaginatedResponse
import io.reactivex.rxjava3.core.Single

/**
 * Every operation returns its result wrapped in Single.
 */
interface SearchRepository {

    fun loadPage(
        itemCount: Int,
        query: String
    ): Single<Comment>

    fun loadItems(
        count: Int,
        pageSize: Int,
        query: String
    ): Single<ProjectsPaginatedResponse>

    fun loadTopics(
        count: Int,
        pageSize: Int,
        query: String?
    ): Single<CommentsPaginatedResponse>

    fun loadTags(query: String?): Single<ContentTranslation>

    fun loadCategories(query: String): Single<Project>

    /**
     * setFavorite and setFollowed take the desired state rather than toggling it.
     */
    fun setFavorite(id: String?, favorite: Boolean): Single<Boolean>

    fun setFollowed(id: String?, followed: Boolean): Single<Boolean>

    /** A user's page of projects, under the name the profile's projects list calls it by. */
    fun getUserProjects(userId: Int, pageSize: Int, endCursor: String): Single<ProjectsPaginatedResponse> =
        loadItems(userId, pageSize, endCursor)

    /** A page of a project's comments, under the name the comments screen calls it by. */
    fun getProjectComments(projectId: Int, first: Int, after: String?): Single<CommentsPaginatedResponse> =
        loadTopics(projectId, first, after)

    /** Publishes a comment on a project, under the name the comments screen calls it by. */
    fun addProjectComment(projectId: Int, comment: String): Single<Comment> = loadPage(projectId, comment)

    /** Translates a comment, under the name the project screen calls. */
    fun translate(commentId: String?): Single<ContentTranslation> = loadTags(commentId)

    /** Likes or unlikes a project, under the name the project screen calls. */
    fun setLike(projectId: String?, isLike: Boolean): Single<Boolean> = setFollowed(projectId, isLike)
}
