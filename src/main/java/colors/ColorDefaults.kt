package colors

import app.course.mapping2.CourseRealmMappers2

/** The colour, or the placeholder grey when it is null, empty or the text "null". */
fun String?.colorOrDefault(): String = CourseRealmMappers2.colorOrDefault(this)
