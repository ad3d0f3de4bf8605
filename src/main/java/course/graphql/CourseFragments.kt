package course.graphql

import P3.p_2
import P3.q_2
import P3.r_2
import P3.v_2
import app.graphql.CourseType
import app.graphql.StringScalarType

// Common fragments
object CourseFragments {
    /**
     * Pairs __typename with the Course detail selections.
     */
    val courseFields: List<v_2> = listOf(
        p_2.a_2("__typename", r_2.b(StringScalarType.type)).a(),
        q_2.a_2("Course", listOf("Course"))
            .apply { b(CourseDetailFields.courseDetailSelections) }
            .a()
    )
    
    /**
     * Declared after courseFields, which initialises first; placed above it, courseFields would
     * still be null here.
     */
    val courseNodeFields: List<v_2> = listOf(
        p_2.a_2("nodes", r_2.a(CourseType.type))
            .apply { f = courseFields }
            .a()
    )
}
