/*
 * Gives colours a fallback of #eeeeee for null, empty or "null" values, and shares the realm
 * mapper.
 */
package app.course.mapping2

object CourseRealmMappers2 {

	fun colorOrDefault(color: String?): String {
		return color
			.takeIf { !it.isNullOrEmpty() && it != "null" }
			?: "#eeeeee"
	}

	val courseRealmMapper = CourseRealmMapper.instance
}
