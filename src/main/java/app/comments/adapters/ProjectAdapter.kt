package app.comments.adapters

import P3.a_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.comment.GetProjectQuery
import app.data.adapter2.CommentAdapter
import app.data.adapter2.ContentItemAdapter
import app.data.adapter2.FirstContentItemAdapter
import app.data.adapter2.FollowableUserAdapter
import app.data.adapter2.ImageUrlsAdapter
import app.data.adapter2.ProjectAdapter2
import app.data.adapter2.ProjectCourseAdapter

/**
 * Only __typename is matched by name, so the loop stops at the first other key.
 * ProjectAdapter2.fromReader then reads the project fields.
 */
object ProjectAdapter : a_2<GetProjectQuery.Node> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: d_2, customScalarAdapters: y_2): GetProjectQuery.Node {
        var __typename: String? = null

        while (reader.I0(RESPONSE_NAMES) == 0) {
            __typename = P3.c_2.a.a(reader, customScalarAdapters) as String?
        }

        // This call must stay between the type-name loop and the fragment read.
        reader.t()
        val projectContent = ProjectAdapter2.fromReader(reader, customScalarAdapters)
        // `__typename!!` throws NullPointerException when the object had no __typename key, even
        // though the fragment has already been read.
        return GetProjectQuery.Node(
                __typename = __typename!!,
                projectContent = projectContent
        )
    }

    /**
     * Writing does not go through ProjectAdapter2; each fragment field is listed by hand. A field
     * added to the fragment is not written unless it is also added here.
     */
    override fun b(writer: e_2, customScalarAdapters: y_2, value: GetProjectQuery.Node) {
        writer.V0("__typename")
        P3.c_2.a.b(writer, customScalarAdapters, value.__typename)
        // The fragment fields are written into the same object as the type name
        val projectContent = value.projectContent
        writer.V0("id")
        P3.c_2.e.b(writer, customScalarAdapters, projectContent.id)
        writer.V0("name")
        P3.c_2.e.b(writer, customScalarAdapters, projectContent.name)
        writer.V0("course")
        P3.c_2.a(P3.c_2.b(ProjectCourseAdapter, false)).b(writer, customScalarAdapters, projectContent.course)
        writer.V0("cover")
        P3.c_2.a(P3.c_2.b(ImageUrlsAdapter, false)).b(writer, customScalarAdapters, projectContent.cover)
        writer.V0("public")
        P3.c_2.h.b(writer, customScalarAdapters, projectContent.public)
        writer.V0("sharedVisibility")
        P3.c_2.h.b(writer, customScalarAdapters, projectContent.sharedVisibility)
        writer.V0("featured")
        P3.c_2.h.b(writer, customScalarAdapters, projectContent.featured)
        writer.V0("madeAt")
        P3.c_2.g.b(writer, customScalarAdapters, projectContent.madeAt)
        writer.V0("url")
        P3.c_2.e.b(writer, customScalarAdapters, projectContent.url)
        writer.V0("user")
        P3.c_2.a(P3.c_2.b(FollowableUserAdapter, false)).b(writer, customScalarAdapters, projectContent.user)
        writer.V0("votesCount")
        P3.c_2.g.b(writer, customScalarAdapters, projectContent.votesCount)
        writer.V0("publishedCommentsCount")
        P3.c_2.g.b(writer, customScalarAdapters, projectContent.publishedCommentsCount)
        writer.V0("latestComments")
        // latestComments and contentItems go through a list wrapper around the item adapter, while
        // the other nested objects are written as single values.
        I7.a_2.d(P3.c_2.b(CommentAdapter, false)).b(writer, customScalarAdapters, projectContent.latestComments)
        writer.V0("createdAt")
        P3.c_2.g.b(writer, customScalarAdapters, projectContent.createdAt)
        writer.V0("firstDisplayableContentItem")
        P3.c_2.a(P3.c_2.b(FirstContentItemAdapter, false)).b(writer, customScalarAdapters, projectContent.firstDisplayableContentItem)
        writer.V0("contentItems")
        I7.a_2.d(P3.c_2.b(ContentItemAdapter, false)).b(writer, customScalarAdapters, projectContent.contentItems)
        writer.V0("votedByUser")
        P3.c_2.h.b(writer, customScalarAdapters, projectContent.votedByUser)
    }
}
