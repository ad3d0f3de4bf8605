package app.graphql.adapter2

import P3.c_2
import P3.y_2
import T3.e_2
import app.courses4.GetCourseProgressQuery
import app.graphql.runtime.Adapter2
import app.graphql.runtime.JsonReader2
import app.graphql.runtime.ListFactory

/**
 * Reads and writes one CourseLesson with id and videoItem; toJson emits the keys in RESPONSE_NAMES
 * order.
 */
object VideoItemAdapter : Adapter2<GetCourseProgressQuery.CourseLesson> {
    val RESPONSE_NAMES = ListFactory.listOf("id", "videoItem")

    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: y_2,
    ): GetCourseProgressQuery.CourseLesson {
        var id: String? = null
        var videoItem: GetCourseProgressQuery.VideoItem4? = null

        // The selectName result is a position in RESPONSE_NAMES: 0 is id, 1 is videoItem. Any
        // other result ends the loop, and unseen fields stay null.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = c_2.e.fromJson(reader, customScalarAdapters)
                // Passes true to c_2.b where sibling adapters pass false; toJson uses the same
                // chain, so keep both identical.
                1 -> videoItem = c_2.a(c_2.b(TypedFragmentWrapperAdapter, true)).fromJson(
                    reader,
                    customScalarAdapters,
                ) as GetCourseProgressQuery.VideoItem4?
                else -> break@loop
            }
        }

        return GetCourseProgressQuery.CourseLesson(
            id = id,
            videoItem = videoItem
        )
    }

    override fun toJson(
        writer: e_2,
        customScalarAdapters: y_2,
        value: GetCourseProgressQuery.CourseLesson,
    ) {
        writer.V0("id")
        c_2.e.toJson(writer, customScalarAdapters, value.id)

        writer.V0("videoItem")
        c_2.a(c_2.b(TypedFragmentWrapperAdapter, true)).toJson(writer, customScalarAdapters, value.videoItem)
    }
}
