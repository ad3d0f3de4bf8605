package org.dalririx.components.course_row.presentation.renders

/**
 * A course in a vertical list of courses (category results, wishlists): a course card, whose view type is its card
 * layout and whose course is [app.aldaren.CourseItem.courseId]. A row without a course id is a placeholder shown
 * while a page loads.
 */
typealias CourseRow = app.aldaren.CourseItem
