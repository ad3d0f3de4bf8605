package course.graphql

import P3.p_2
import P3.r_2
import P3.v_2
import app.graphql.BooleanScalarType
import app.graphql.CategoryType
import app.graphql.CourseLessonType
import app.graphql.CourseUnitType
import app.graphql.IdScalarType
import app.graphql.StringScalarType

/**
 * Course detail field selections
 */
object CourseDetailFields {
    
    val idFields: List<v_2> = listOf(p_2.a_2("id", IdScalarType.type).a())
    
    /**
     * Same selection as idFields, used for the lessons inside each course unit.
     */
    val idOnlyFields: List<v_2> = listOf(p_2.a_2("id", IdScalarType.type).a())
    
    /**
     * Each unit selects its id and its lessons' ids; must stay above courseDetailSelections, which
     * reads it.
     */
    val courseUnitsFields: List<v_2> = listOf(
        p_2.a_2("id", IdScalarType.type).a(),
        p_2.a_2("courseLessons", r_2.a(r_2.b(CourseLessonType.type))).apply { f = idOnlyFields }.a(),
    )
    
    /**
     * Declared last because it reads idFields and courseUnitsFields, which would still be null if
     * declared below it.
     */
    val courseDetailSelections: List<v_2> = listOf(
        p_2.a_2("id", IdScalarType.type).a(),
        p_2.a_2("mainCategory", CategoryType.type).apply { f = idFields }.a(),
        p_2.a_2("isBasic", BooleanScalarType.type).a(),
        p_2.a_2("courseUnits", r_2.a(r_2.b(CourseUnitType.type))).apply { f = courseUnitsFields }.a(),
        p_2.a_2("availableAudioLanguages", r_2.a(r_2.b(StringScalarType.type))).a(),
        p_2.a_2("purchasedByUser", BooleanScalarType.type).a()
    )
}
