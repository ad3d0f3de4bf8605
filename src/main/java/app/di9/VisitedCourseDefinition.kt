/*
 * Koin definition that ignores its scope and parameters and returns a new VideoItemMapper,
 * registered as ItemAccessor<*> named "videoItem".
 */
package app.di9

import app.persistence.sync.VideoItemMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VisitedCourseDefinition : Function2<Scope, ParametersHolder, VideoItemMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder): VideoItemMapper {
        return VideoItemMapper()
    }
}
