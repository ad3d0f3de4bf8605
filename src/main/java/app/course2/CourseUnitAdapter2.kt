package app.course2

import app.api.Adapter2
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.api.JsonReader2
import app.api.JsonWriter
import app.util.ListFactory

object CourseUnitAdapter2 : Adapter2<ProgressSyncItem.CourseUnit> {
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): ProgressSyncItem.CourseUnit {
        var id:String? = null
        var title:String? = null
        var position:Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.string.fromJson(reader, customScalarAdapters)
                1 -> title = Adapters.string.fromJson(reader, customScalarAdapters)
                // position is read as an Int. If it is missing, it stays null rather than becoming
                // zero.
                2 -> position = Adapters.int.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ProgressSyncItem.CourseUnit(
                id = id,
                title = title,
                position = position
        )
    }

    /**
     * Key names match RESPONSE_NAMES, so fromJson can read this output back field for field.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgressSyncItem.CourseUnit) {
        writer.name("id")
        Adapters.string.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        Adapters.string.toJson(writer, customScalarAdapters, value.title)
        writer.name("position")
        Adapters.int.toJson(writer, customScalarAdapters, value.position)
    }
    private val RESPONSE_NAMES = ListFactory.of("id", "title", "position")
}
