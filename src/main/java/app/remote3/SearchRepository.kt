package app.remote3

import app.content3.ContentTranslation
import comments.model.Comment
import comments.model.CommentsPaginatedResponse
import comments.model.Project
import comments.model.ProjectsPaginatedResponse
import ra.o_2

/**
 * Every operation returns its result wrapped in o_2.
 */
interface SearchRepository {

    fun loadPage(
        itemCount: Int,
        query: String
    ): o_2<Comment>

    fun loadItems(
        count: Int,
        pageSize: Int,
        query: String
    ): o_2<ProjectsPaginatedResponse>

    fun loadTopics(
        count: Int,
        pageSize: Int,
        query: String
    ): o_2<CommentsPaginatedResponse>

    fun loadTags(query: String): o_2<ContentTranslation>

    fun loadCategories(query: String): o_2<Project>

    /**
     * setFavorite and setFollowed take the desired state rather than toggling it.
     */
    fun setFavorite(id: String, favorite: Boolean): o_2<Boolean>

    fun setFollowed(id: String, followed: Boolean): o_2<Boolean>
}
