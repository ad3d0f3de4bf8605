/*
 * Builds the detailed ProjectContent view of a project. Beyond the basic fields that CourseAdapter
 * reads, it adds the owner, vote and comment counts, recent comments, content items and a
 * votedByUser flag. Each nested object is delegated: FollowableUserAdapter handles the user and
 * CommentAdapter handles latestComments. ProjectAdapter, ImageUrlsAdapter, IdAdapter and
 * ContentItemAdapter handle the course, cover, first displayable item and contentItems. Like
 * CourseAdapter, it is read-only and is not itself an Adapter, so the caller must place the reader
 * inside the object.
 */
package app.data.adapter2

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import app.data.adapter2.ProjectContent.Course2 as ProjectCourse
import app.data.adapter2.ProjectContent.CoverImage
import app.data.adapter2.ProjectContent.User2
import app.data.adapter2.ProjectContent.LatestComment
import app.data.adapter2.ProjectContent.FirstDisplayableContentItem

object ProjectAdapter2 {

    // Indices returned by reader.I0 follow this order
    val fieldNames = listOf("id", "name", "course", "cover", "public", "sharedVisibility", "featured", "madeAt", "url", "user", "votesCount", "publishedCommentsCount", "latestComments", "createdAt", "firstDisplayableContentItem", "contentItems", "votedByUser")


    /**
     * The loop takes keys in any order, skips keys outside fieldNames and stops when selectName
     * returns -1; any key never seen leaves its field null in the result.
     */
    fun fromReader(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProjectContent {
        var id: String? = null
        var name: String? = null
        var course: ProjectCourse? = null
        var cover: CoverImage? = null
        var public: Boolean? = null
        var sharedVisibility: Boolean? = null
        var featured: Boolean? = null
        var madeAt: Int? = null
        var url: String? = null
        var user: User2? = null
        var votesCount: Int? = null
        var publishedCommentsCount: Int? = null
        var latestComments: List<LatestComment?>? = null
        var createdAt: Int? = null
        var firstDisplayableContentItem: FirstDisplayableContentItem? = null
        var contentItems: List<ProjectContent.ContentItem?>? = null
        var votedByUser: Boolean? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The course goes through ProjectAdapter rather than CategoryAdapter, because the
                // target here is ProjectContent.Course2, not Project.Course.
                2 -> course = ProjectAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                3 -> cover = ImageUrlsAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                4 -> public = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> sharedVisibility = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> featured = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                7 -> madeAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                8 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                9 -> user = FollowableUserAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                10 -> votesCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                11 -> publishedCommentsCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // A null list gives null, and null entries keep their place: `[{...}, null]`
                // becomes one LatestComment followed by null.
                12 -> latestComments = CommentAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                13 -> createdAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                14 -> firstDisplayableContentItem = IdAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                // Same nullable-list shape as latestComments, with each entry decoded by
                // ContentItemAdapter.
                15 -> contentItems = ContentItemAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                16 -> votedByUser = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // There are seventeen positional arguments, and their order must match
                    // ProjectContent's constructor; swapping two same-typed neighbours such as
                    // public and sharedVisibility would still compile but mix up the values.
                    return ProjectContent(id, name, course, cover, public, sharedVisibility, featured, madeAt, url, user, votesCount, publishedCommentsCount, latestComments, createdAt, firstDisplayableContentItem, contentItems, votedByUser)
                }
            }
        }


    }
}
