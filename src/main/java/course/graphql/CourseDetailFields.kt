/*
 * Builds the Apollo compiled selections that list which fields a course detail response carries.
 * Each smaller list is passed to selections() of a parent field. Object properties initialize in
 * declaration order, so every nested list is declared above the list that uses it.
 */
package course.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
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
    
    /**
     * Selects only the id of the main category.
     */
    val idFields: List<CompiledSelection> = listOf(CompiledField.Builder("id", IdScalarType.type).build())
    
    /**
     * Selects only the id of each course lesson.
     */
    val idOnlyFields: List<CompiledSelection> = listOf(CompiledField.Builder("id", IdScalarType.type).build())
    
    /**
     * For each course unit, selects its id and its lessons. notNull() is applied before list(), so
     * the lesson elements are non-null but the list itself may be null.
     */
    val courseUnitsFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        CompiledField.Builder("courseLessons", CourseLessonType.type.notNull().list()).apply { selections(idOnlyFields) }.build(),
    )
    
    /**
     * These are the top-level course fields, and the same list backs the Course fragment in
     * CourseFragments.
     */
    val courseDetailSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        CompiledField.Builder("mainCategory", CategoryType.type).apply { selections(idFields) }.build(),
        CompiledField.Builder("isBasic", BooleanScalarType.type).build(),
        CompiledField.Builder("courseUnits", CourseUnitType.type.notNull().list()).apply { selections(courseUnitsFields) }.build(),
        CompiledField.Builder("availableAudioLanguages", StringScalarType.type.notNull().list()).build(),
        CompiledField.Builder("purchasedByUser", BooleanScalarType.type).build()
    )
}
