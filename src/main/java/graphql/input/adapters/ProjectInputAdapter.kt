package graphql.input.adapters

import P3.N_2
import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.graphql.CoursesListArgument

/**
 * a always throws. Every key here is optional: any value that is not N_2.c_2 is skipped, so all
 * four keys can be left out.
 */
object ProjectInputAdapter : a_2<CoursesListArgument> {
    override fun a(
        reader: d_2,
        customScalarAdapters: y_2,
    ): CoursesListArgument = throw UnsupportedOperationException("Input type used in output position")

    override fun b(
        writer: e_2,
        customScalarAdapters: y_2,
        value: CoursesListArgument,
    ) {
        if (value.id is N_2.c_2) {
            writer.V0("id")
            c_2.c(c_2.e).b(writer, customScalarAdapters, value.id)
        }
        if (value.title is N_2.c_2) {
            writer.V0("title")
            c_2.c(c_2.e).b(writer, customScalarAdapters, value.title)
        }
        if (value.isPublic is N_2.c_2) {
            // The isPublic property goes out under the key "public".
            writer.V0("public")
            c_2.c(c_2.h).b(writer, customScalarAdapters, value.isPublic)
        }
        if (value.courseId is N_2.c_2) {
            writer.V0("courseId")
            c_2.c(c_2.g).b(writer, customScalarAdapters, value.courseId)
        }
    }
}
