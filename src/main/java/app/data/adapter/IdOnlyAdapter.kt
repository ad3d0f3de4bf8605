package app.data.adapter

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import post.Post.IdRef

object IdOnlyAdapter : a_2<IdRef> {
    @JvmField
    val FIELD_NAMES = listOf("id")

    override fun a(reader: d_2, customScalarAdapters: y_2): IdRef {
        var id: String? = null

        // Any index other than 0 ends the loop, so input without an id gives IdRef(null).
        while (true) {
            when (reader.I0(FIELD_NAMES)) {
                0 -> id = c_2.e.a(reader, customScalarAdapters)
                else -> break
            }
        }

        return IdRef(id)
    }

    /**
     * The single key written here is the same name FIELD_NAMES reads.
     */
    override fun b(writer: e_2, customScalarAdapters: y_2, value: IdRef) {
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, value.id)
    }
}
