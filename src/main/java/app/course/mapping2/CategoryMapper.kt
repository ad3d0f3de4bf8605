package app.course.mapping2

/**
 * The category mapper that the category sources and the course API are handed; they keep it and
 * call none of its members.
 */
class CategoryMapper
