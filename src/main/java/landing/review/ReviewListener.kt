package landing.review

import app.course.CourseActionListener

/**
 * Takes the taps of a course's review rows on the landing page: a review's report link and its
 * author's name.
 */
interface ReviewListener : CourseActionListener
