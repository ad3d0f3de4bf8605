/*
 * Combines eight listener interfaces, covering rows, reviews, teacher bio, refresh and IxveNiaView
 * callbacks, into one type, so that a single object can receive every course presentation UI
 * event.
 */
package app.coursereview

import app.course.CourseActionListener
import app.course.CourseRowListener
import app.course.SeeMoreListener
import app.course.TeacherBioActions
import app.course.item.IndexListener
import app.refresh.Refreshable
import landing.review.ReviewListener
import org.dalririx.courses_landing.course_packs.presentation.view.IxveNiaView

interface CoursePresentationActions : SeeMoreListener, CourseRowListener, CourseActionListener, ReviewListener,
    IndexListener, TeacherBioActions, Refreshable, IxveNiaView.Listener
