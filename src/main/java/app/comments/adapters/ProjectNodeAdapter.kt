package app.comments.adapters

import P3.a_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.comment.UserProjectsQuery
import app.data.adapter2.CategoryAdapter
import app.data.adapter2.CourseAdapter
import app.data.adapter2.ImgproxyUrlAdapter

object ProjectNodeAdapter : a_2<UserProjectsQuery.Node> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: d_2, customScalarAdapters: y_2): UserProjectsQuery.Node {
        var __typename: String? = null

        // Only __typename is matched, so the loop stops at the first other key and leaves the
        // remaining fields for CourseAdapter.fromReader.
        while (reader.I0(RESPONSE_NAMES) == 0) {
            __typename = P3.c_2.a.a(reader, customScalarAdapters) as String?
        }

        // This call must stay between the type-name loop and the fragment read.
        reader.t()
        val project = CourseAdapter.fromReader(reader, customScalarAdapters)
        // `__typename!!` throws NullPointerException if the key never appeared.
        return UserProjectsQuery.Node(
                __typename = __typename!!,
                project = project
        )
    }

    /**
     * Fragment fields are written by hand rather than through CourseAdapter. A field of project
     * left out of this list is not written.
     */
    override fun b(writer: e_2, customScalarAdapters: y_2, value: UserProjectsQuery.Node) {
        writer.V0("__typename")
        P3.c_2.a.b(writer, customScalarAdapters, value.__typename)
        // The fragment fields are written into the same object as the type name
        val project = value.project
        writer.V0("id")
        P3.c_2.e.b(writer, customScalarAdapters, project.id)
        writer.V0("name")
        P3.c_2.e.b(writer, customScalarAdapters, project.name)
        writer.V0("createdAt")
        P3.c_2.g.b(writer, customScalarAdapters, project.createdAt)
        writer.V0("course")
        P3.c_2.a(P3.c_2.b(CategoryAdapter, false)).b(writer, customScalarAdapters, project.course)
        writer.V0("cover")
        P3.c_2.a(P3.c_2.b(ImgproxyUrlAdapter, false)).b(writer, customScalarAdapters, project.cover)
        writer.V0("public")
        P3.c_2.h.b(writer, customScalarAdapters, project.public)
        writer.V0("sharedVisibility")
        P3.c_2.h.b(writer, customScalarAdapters, project.sharedVisibility)
        writer.V0("madeAt")
        P3.c_2.g.b(writer, customScalarAdapters, project.madeAt)
        writer.V0("featured")
        P3.c_2.h.b(writer, customScalarAdapters, project.featured)
        writer.V0("url")
        P3.c_2.e.b(writer, customScalarAdapters, project.url)
    }
}
