package app.course.mapper3

/**
 * The local source of course categories that the Discover feed's category list is built on.
 */
interface CategoryLocalSource
