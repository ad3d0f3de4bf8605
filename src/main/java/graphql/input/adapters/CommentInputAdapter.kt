package graphql.input.adapters

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.graphql.CommentArgument

/**
 * a always throws, so this adapter can only write a CommentArgument, never read one.
 */
object CommentInputAdapter : a_2<CommentArgument> {
    override fun a(
        reader: d_2,
        customScalarAdapters: y_2,
    ): CommentArgument = throw UnsupportedOperationException("Input type used in output position")

    override fun b(
        writer: e_2,
        customScalarAdapters: y_2,
        value: CommentArgument,
    ) {
        // Both keys are always written, each key name passed before its value.
        writer.V0("commentableId")
        c_2.b.b(writer, customScalarAdapters, value.commentableId)
        writer.V0("body")
        c_2.a.b(writer, customScalarAdapters, value.body)
    }
}
