package app.community2

import Da.o_2
import app.content3.ContentTranslation
import comments.model.Comment
import comments.model.CommentsPaginatedResponse
import comments.model.Project
import comments.model.ProjectsPaginatedResponse

/**
 * Nullable ids are parsed with Integer.parseInt in CommunityApiRepository, so null or non-numeric
 * values throw NumberFormatException.
 */
interface CommunityRepository {
    fun getCommentTranslation(commentId: String?): o_2<ContentTranslation>
    fun getProject(id: String): o_2<Project>
    fun getProjectComments(projectId: Int, first: Int, after: String?): o_2<CommentsPaginatedResponse>
    /**
     * after is required here, unlike in getProjectComments.
     */
    fun getUserProjects(academicProfileId: Int, first: Int, after: String): o_2<ProjectsPaginatedResponse>
    fun createComment(projectId: Int, comment: String): o_2<Comment>
    fun setCommentLiked(commentId: String?, liked: Boolean): o_2<Boolean>
    fun setProjectLiked(projectId: String?, liked: Boolean): o_2<Boolean>
}
