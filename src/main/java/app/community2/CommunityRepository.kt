/*
 * Declares the community data operations, each returning a single-value RxJava Single, so callers
 * subscribe once per request.
 */
package app.community2

import io.reactivex.rxjava3.core.Single
import app.content3.ContentTranslation
import comments.model.Comment
import comments.model.CommentsPaginatedResponse
import comments.model.Project
import comments.model.ProjectsPaginatedResponse

interface CommunityRepository {
    fun getCommentTranslation(commentId: String?): Single<ContentTranslation>
    fun getProject(id: String): Single<Project>
    /**
     * after is the paging cursor; it is nullable here but non-null in getUserProjects.
     */
    fun getProjectComments(projectId: Int, first: Int, after: String?): Single<CommentsPaginatedResponse>
    fun getUserProjects(academicProfileId: Int, first: Int, after: String): Single<ProjectsPaginatedResponse>
    fun createComment(projectId: Int, comment: String): Single<Comment>
    fun setCommentLiked(commentId: String?, liked: Boolean): Single<Boolean>
    fun setProjectLiked(projectId: String?, liked: Boolean): Single<Boolean>
}
