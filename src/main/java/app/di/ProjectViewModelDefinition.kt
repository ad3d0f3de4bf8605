package app.di

import app.error.ErrorMapper
import app.lessons.api.LessonDetailsSource

class ProjectViewModelDefinition: Function2<xu.a_2, uu.a_2, ErrorMapper> {
    companion object {
        val instance = ProjectViewModelDefinition()
    }

    /**
     * The two ErrorMapper classes differ: this builds app.error's from app.apierror's and
     * LessonDetailsSource.
     */
    override fun invoke(scope: xu.a_2, p: uu.a_2) = ErrorMapper(
        scope.a(null, LessonDetailsSource::class, null),
        scope.a(null, app.apierror.ErrorMapper::class, null)
    )
}
