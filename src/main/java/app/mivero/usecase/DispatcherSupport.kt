package app.mivero.usecase

import androidx.lifecycle.MutableLiveData
import app.courses.downloads.CommentsViewModel
import app.logging2.Logger2
import logging.Logger
import org.dalririx.signInUp.domain.exceptions.DataValidationException
import courses.api.CourseRepository
import io.reactivex.rxjava3.core.Single
import org.dalririx.courses_core.domain.entities.Course

// The calls of this package's dispatcher under the names it makes them by.

/** Sets [value] (on the main thread). */
internal fun <T> MutableLiveData<T>.k(value: T) = setValue(value)

/** The course [id] as its landing shows it. */
internal fun CourseRepository.getMiveRo(id: Int): Single<Course> = LandingRepository(this).getCourse(id)

/** What a refused sign-up form names as wrong: the reference of the failed validation. */
internal val DataValidationException.errors: Int get() = reference

/** Where the comments screen's outcomes are logged. */
internal val CommentsViewModel.logSink: Logger2 get() = Logger(CommentsViewModel::class.java.simpleName)
