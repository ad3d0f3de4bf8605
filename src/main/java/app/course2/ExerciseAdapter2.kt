package app.course2

import app.api.Adapter2
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.api.JsonReader2
import app.api.JsonWriter
import app.util.ListFactory

object ExerciseAdapter2 : Adapter2<CourseContentFragment2.CourseContentTask> {
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): CourseContentFragment2.CourseContentTask {
        var id:String? = null
        var title:String? = null
        var body:String? = null
        var isExercise:Boolean? = null
        // practiceNumber is a String while topicId is an Int. Each branch below must use the
        // matching adapter: string at 4, int at 5.
        var practiceNumber:String? = null
        var topicId:Int? = null
        var completedByUser:Boolean? = null
        while (true) {
            // Indices 0 to 6 follow RESPONSE_NAMES exactly. Adding a key means appending it there
            // and adding a branch with the next number.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.string.fromJson(reader, customScalarAdapters)
                1 -> title = Adapters.string.fromJson(reader, customScalarAdapters)
                2 -> body = Adapters.string.fromJson(reader, customScalarAdapters)
                3 -> isExercise = Adapters.boolean.fromJson(reader, customScalarAdapters)
                4 -> practiceNumber = Adapters.string.fromJson(reader, customScalarAdapters)
                5 -> topicId = Adapters.int.fromJson(reader, customScalarAdapters)
                6 -> completedByUser = Adapters.boolean.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CourseContentFragment2.CourseContentTask(
                id = id,
                title = title,
                body = body,
                isExercise = isExercise,
                practiceNumber = practiceNumber,
                topicId = topicId,
                completedByUser = completedByUser
        )
    }

    /**
     * Writes a name for all seven fields, even those whose value is null, in RESPONSE_NAMES order.
     * No enclosing object is opened or closed here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseContentFragment2.CourseContentTask) {
        writer.name("id")
        Adapters.string.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        Adapters.string.toJson(writer, customScalarAdapters, value.title)
        writer.name("body")
        Adapters.string.toJson(writer, customScalarAdapters, value.body)
        writer.name("isExercise")
        Adapters.boolean.toJson(writer, customScalarAdapters, value.isExercise)
        writer.name("practiceNumber")
        Adapters.string.toJson(writer, customScalarAdapters, value.practiceNumber)
        writer.name("topicId")
        Adapters.int.toJson(writer, customScalarAdapters, value.topicId)
        writer.name("completedByUser")
        Adapters.boolean.toJson(writer, customScalarAdapters, value.completedByUser)
    }
    private val RESPONSE_NAMES = ListFactory.of("id", "title", "body", "isExercise", "practiceNumber", "topicId", "completedByUser")
}
