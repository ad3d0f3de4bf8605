package app.graphql.adapter3

import app.posts.TopicTranslationQuery

object ContentGroupAdapter : P3.a_2<TopicTranslationQuery.Topic2> {
    val RESPONSE_NAMES = listOf("id", "language", "title", "contentItems")

    override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): TopicTranslationQuery.Topic2 {
        var id: String? = null
        var language: String? = null
        var title: String? = null
        var contentItems: List<TopicTranslationQuery.ContentItem?>? = null

        // Each branch index is the field's position in RESPONSE_NAMES. Adding a field means
        // appending to the list and adding the next branch.
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> id = P3.c_2.e.a(reader, customScalarAdapters)
                1 -> language = P3.c_2.e.a(reader, customScalarAdapters)
                2 -> title = P3.c_2.e.a(reader, customScalarAdapters)
                3 -> contentItems = F1.d_2.g(P3.c_2.b(TopicTranslationContentItemAdapter, false), reader, customScalarAdapters) as List<TopicTranslationQuery.ContentItem?>?
                else -> break
            }
        }

        // All four fields are nullable, so an object missing any key still builds a Topic2 with
        // nulls.
        return TopicTranslationQuery.Topic2(
            id = id,
            language = language,
            title = title,
            contentItems = contentItems
        )
    }

    /**
     * The key literals repeat RESPONSE_NAMES in the same order and must be changed together with
     * it.
     */
    override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: TopicTranslationQuery.Topic2) {
        writer.V0("id")
        P3.c_2.e.b(writer, customScalarAdapters, value.id)
        writer.V0("language")
        P3.c_2.e.b(writer, customScalarAdapters, value.language)
        writer.V0("title")
        P3.c_2.e.b(writer, customScalarAdapters, value.title)
        writer.V0("contentItems")
        I7.a_2.d(P3.c_2.b(TopicTranslationContentItemAdapter, false)).b(writer, customScalarAdapters, value.contentItems)
    }
}
