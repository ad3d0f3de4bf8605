package app.course2

import app.api.Adapters
import app.api.CustomScalarAdapters
import app.api.JsonReader2
import app.util.CollectionAdapters
import app.util.ListFactory

object CourseAdapter4 {
    fun read(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): CourseContentFragment2 {
        var id: String? = null
        var isBasic: Boolean? = null
        var url: String? = null
        var courseUnits: List<CourseContentFragment2.CourseUnit>? = null
        var courses: List<CourseContentFragment2.CourseContentCourse>? = null
        while (true) {
            // Branch numbers are positions in RESPONSE_NAMES. Reordering that list without
            // renumbering these branches puts values into the wrong fields.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.string.fromJson(reader, customScalarAdapters)
                1 -> isBasic = Adapters.boolean.fromJson(reader, customScalarAdapters)
                2 -> url = Adapters.string.fromJson(reader, customScalarAdapters)
                3 -> courseUnits = CollectionAdapters.read(Adapters.obj(CourseSectionAdapter2, false), reader, customScalarAdapters)
                // Courses are read with IdOnlyAdapter2, so each entry carries only its id.
                4 -> courses = CollectionAdapters.read(Adapters.obj(IdOnlyAdapter2, false), reader, customScalarAdapters)
                else -> break
            }
        }
        return CourseContentFragment2(
                id = id,
                isBasic = isBasic,
                url = url,
                courseUnits = courseUnits,
                courses = courses
        )
    }

    private val RESPONSE_NAMES = ListFactory.of("id", "isBasic", "url", "courseUnits", "courses")
}
