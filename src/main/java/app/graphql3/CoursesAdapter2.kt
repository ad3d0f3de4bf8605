package app.graphql3

import app.course3.GetRecommendedCoursesQuery
import app.graphql.api.adapter.Adapter2
import app.graphql.api.adapter.Adapters
import app.graphql.api.adapter.CustomScalarAdapters
import app.graphql.json.stream.JsonReader2
import app.graphql.json.stream.JsonWriter
import app.util.collections.Collections2

/**
 * Root data of GetRecommendedCoursesQuery: a single courses page, read through CoursePageAdapter.
 */
object CoursesAdapter2 : Adapter2<GetRecommendedCoursesQuery.Data> {
    val fieldNames: List<String> = Collections2.singletonList("courses")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): GetRecommendedCoursesQuery.Data {
        var courses: GetRecommendedCoursesQuery.Courses? = null
        // Stops at the first name other than "courses". courses stays null if it is absent or JSON
        // null, so Data may hold no page.
        while (reader.selectName(fieldNames) == 0) {
            courses = Adapters.nullable(Adapters.adapterOf(CoursePageAdapter, false)).fromJson(reader, customScalarAdapters)
        }
        return GetRecommendedCoursesQuery.Data(courses)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecommendedCoursesQuery.Data) {
        writer.name("courses")
        Adapters.nullable(Adapters.adapterOf(CoursePageAdapter, false)).toJson(writer, customScalarAdapters, value.courses)
    }
}
