package projects.list

import app.courses.api.CourseRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/** Reads a course's progress for the projects tab; results are delivered on the main thread. */
class ProjectsProgressUseCase(val repository: CourseRepository) {
    val schedulers: Scheduler = AndroidSchedulers.mainThread()
}
