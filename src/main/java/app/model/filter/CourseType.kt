package app.model.filter

/**
 * The course types the search filters offer; each name is the filter's id, as the search reads it
 * back ("BASICS", "SPECIALIZATION").
 */
enum class CourseType {
    BASICS,
    SPECIALIZATION
}
