/*
 * Implements SearchRepository as a pass-through with no state of its own. Each method hands its
 * arguments unchanged to one CommunityRepository method and returns that call's result. Return
 * types are inferred from these expression bodies, so they follow whatever CommunityRepository
 * declares.
 */
package projects.data

import app.community2.CommunityRepository
import app.remote3.SearchRepository

class ProjectsRepositoryImpl(
    private val projectsRemoteDataSource: CommunityRepository
) : SearchRepository {

    override fun loadTags(category: String?) =
        projectsRemoteDataSource.getCommentTranslation(category)

    override fun loadCategories(id: String) = projectsRemoteDataSource.getProject(id)
    override fun loadPage(projectId: Int, comment: String) =
        projectsRemoteDataSource.createComment(projectId, comment)

    override fun loadTopics(pageNumber: Int, pageSize: Int, projectId: String?) =
        projectsRemoteDataSource.getProjectComments(pageNumber, pageSize, projectId)

    override fun loadItems(pageNumber: Int, pageSize: Int, after: String) =
        projectsRemoteDataSource.getUserProjects(pageNumber, pageSize, after)

    /**
     * setFavorite maps to setCommentLiked and setFollowed to setProjectLiked, and both pass the
     * Boolean along unchanged.
     */
    override fun setFavorite(projectId: String?, isFollowed: Boolean) =
        projectsRemoteDataSource.setCommentLiked(projectId, isFollowed)

    override fun setFollowed(projectId: String?, isFollowed: Boolean) =
        projectsRemoteDataSource.setProjectLiked(projectId, isFollowed)
}
