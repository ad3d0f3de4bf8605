package org.dalririx.courses_landing.course_detail.presentation.view

import android.view.View
import courses.api.CourseRepository
import io.reactivex.rxjava3.core.Single
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.toolbar.ToolbarCustom

// The detail dialog's ResultsBinding keeps its header as a View (the binding class is shared with
// the search and profile lists); on this dialog it is the ToolbarCustom the binding was built with.

internal fun View.setupTitle(title: String?) = (this as ToolbarCustom).setupTitle(title)

internal fun View.setDrawableLeftOnClickListener(listener: (View) -> Unit) =
    (this as ToolbarCustom).setDrawableLeftOnClickListener(View.OnClickListener { listener(it) })

/** The course with its detail (texts, teachers, reviews, software), as the dialog asks for it. */
internal fun CourseRepository.getCourseDetail(courseId: Int): Single<Course> = fetchCourseDetails(courseId)
