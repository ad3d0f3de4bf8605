/*
 * Converts one CoursesList object of RemoveCourseFromCoursesListMutation between JSON and its
 * model. fromJson matches field names in any order against RESPONSE_NAMES. It reads scalars
 * through Apollo's nullable built-in adapters and hands the nested user and courses objects to
 * UserEmailAdapter and CourseEdgesAdapter. toJson writes the same nine names back in list order.
 * CoursesResultAdapter reaches this adapter through its coursesList field.
 */
package app.courses.adapters

import app.courses5.RemoveCourseFromCoursesListMutation.Courses
import app.courses5.RemoveCourseFromCoursesListMutation.CoursesList
import app.courses5.RemoveCourseFromCoursesListMutation.User as User2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object CourseDetailAdapter : Adapter<CoursesList> {
	/**
	 * The position of each name in this list is the value selectName returns and the when branch
	 * it selects, so reordering or inserting a name here must be matched by renumbering the
	 * branches in fromJson.
	 */
	private val RESPONSE_NAMES = listOf("id", "title", "public", "user",
			"coursesCount", "votesCount", "createdAt", "updatedAt",
			"courses")

	/**
	 * Every field starts null and stays null when its name never appears, so a partial object
	 * still yields a CoursesList; if a name repeats, the later value wins.
	 */
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CoursesList {
		var id: String? = null
		var title: String? = null
		var isPublic: Boolean? = null
		var user: User2? = null
		var coursesCount: Int? = null
		var votesCount: Int? = null
		var createdAt: Int? = null
		var updatedAt: Int? = null
		var courses: Courses? = null

		loop@while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				2 -> isPublic = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
				// obj(false) makes the wrapper open and close the nested JSON object around
				// UserEmailAdapter's own field loop, and nullable() lets a JSON null produce a
				// null user instead of entering that loop.
				3 -> user = UserEmailAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
				4 -> coursesCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
				5 -> votesCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
				6 -> createdAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
				7 -> updatedAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
				8 -> courses = CourseEdgesAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)

				else -> break@loop
			}
		}

		return CoursesList(
				id,
				title,
				isPublic,
				user,
				coursesCount,
				votesCount,
				createdAt,
				updatedAt,
				courses)
	}

	/**
	 * Emits only names and values; the enclosing braces come from the obj wrapper the caller
	 * applies. Null properties are written as JSON null rather than skipped, so all nine keys
	 * appear every time.
	 */
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CoursesList){
		writer.name("id")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

		writer.name("title")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

		writer.name("public")
		NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPublic)

		writer.name("user")
		UserEmailAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.user)

		writer.name("coursesCount")
		NullableIntAdapter.toJson(writer, customScalarAdapters, value.coursesCount)

		writer.name("votesCount")
		NullableIntAdapter.toJson(writer, customScalarAdapters, value.votesCount)

		writer.name("createdAt")
		NullableIntAdapter.toJson(writer, customScalarAdapters, value.createdAt)

		writer.name("updatedAt")
		NullableIntAdapter.toJson(writer, customScalarAdapters, value.updatedAt)

		writer.name("courses")
		CourseEdgesAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.courses)
	}
}
