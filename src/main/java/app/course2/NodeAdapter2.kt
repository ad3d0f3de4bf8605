package app.course2

import app.course2.DescriptionCourse.Node

object NodeAdapter2 : P3.a_2<Node> {
    val FIELD_NAMES = listOf("shortDescription", "descriptionHtml")
    /**
     * Both fields are plain Strings. descriptionHtml is kept as raw text and never parsed here,
     * and absent keys leave nulls.
     */
    override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): Node {
        var _v0: String? = null
        var _v1: String? = null
        loop@while (true) {
            when (reader.I0(FIELD_NAMES)) {
                0 -> _v0 = P3.c_2.e.a(reader, customScalarAdapters)
                1 -> _v1 = P3.c_2.e.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Node(shortDescription = _v0, descriptionHtml = _v1)
    }

    /**
     * Keys are written in FIELD_NAMES order so a() can read the output back.
     */
    override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: Node) {
        writer.V0("shortDescription")
        val e0: P3.J_2<String> = P3.c_2.e
        e0.b(writer, customScalarAdapters, value.shortDescription)
        writer.V0("descriptionHtml")
        e0.b(writer, customScalarAdapters, value.descriptionHtml)
    }

}
