package app.data.adapter2

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2

/**
 * This object defines only a reading path for project content.
 */
object ProjectAdapter2 : a_2<ProjectContent> {

    // Indices returned by reader.I0 follow this order
    val fieldNames = listOf("id", "name", "course", "cover", "public", "sharedVisibility", "featured", "madeAt", "url", "user", "votesCount", "publishedCommentsCount", "latestComments", "createdAt", "firstDisplayableContentItem", "contentItems", "votedByUser")


    /**
     * Builds one ProjectContent. Any of the seventeen keys absent from the input stays null.
     */
    fun fromReader(reader: d_2, customScalarAdapters: y_2): ProjectContent {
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
        var latestComments: List<LatestComment>? = null
        var createdAt: Int? = null
        var firstDisplayableContentItem: FirstDisplayableContentItem? = null
        var contentItems: List<ProjectContent>? = null
        var votedByUser: Boolean? = null

        while (true) {
            // Branch numbers must stay equal to positions in fieldNames. Inserting a name at
            // position 2 without renumbering would send course data into the cover branch.
            when (reader.I0(fieldNames)) {
                0 -> id = c_2.e.a(reader, customScalarAdapters)
                1 -> name = c_2.e.a(reader, customScalarAdapters)
                2 -> course = c_2.a(c_2.b(ProjectAdapter, false)).a(reader, customScalarAdapters)
                3 -> cover = c_2.a(c_2.b(ImageUrlsAdapter, false)).a(reader, customScalarAdapters)
                4 -> public = c_2.h.a(reader, customScalarAdapters)
                5 -> sharedVisibility = c_2.h.a(reader, customScalarAdapters)
                6 -> featured = c_2.h.a(reader, customScalarAdapters)
                7 -> madeAt = c_2.g.a(reader, customScalarAdapters)
                8 -> url = c_2.e.a(reader, customScalarAdapters)
                9 -> user = c_2.a(c_2.b(FollowableUserAdapter, false)).a(reader, customScalarAdapters)
                10 -> votesCount = c_2.g.a(reader, customScalarAdapters)
                11 -> publishedCommentsCount = c_2.g.a(reader, customScalarAdapters)
                // latestComments is a list whose elements are read by CommentAdapter. contentItems
                // below reads its elements with ContentItemAdapter.
                12 -> latestComments = F1.d_2.g(c_2.b(CommentAdapter, false), reader, customScalarAdapters)
                13 -> createdAt = c_2.g.a(reader, customScalarAdapters)
                14 -> firstDisplayableContentItem = c_2.a(c_2.b(IdAdapter, false)).a(reader, customScalarAdapters)
                15 -> contentItems = F1.d_2.g(c_2.b(ContentItemAdapter, false), reader, customScalarAdapters)
                16 -> votedByUser = c_2.h.a(reader, customScalarAdapters)
                else -> {
                    // Arguments are positional, so their order must follow the ProjectContent
                    // constructor, not fieldNames.
                    return ProjectContent(id, name, course, cover, public, sharedVisibility, featured, madeAt, url, user, votesCount, publishedCommentsCount, latestComments, createdAt, firstDisplayableContentItem, contentItems, votedByUser)
                }
            }
        }


    }
}
