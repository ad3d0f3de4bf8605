/*
 * Builds a VideoSettingsTracker for Koin, handing it the tracker resolved from the scope by the
 * constructor's declared type.
 */
package app.di4

import app.analytics3.VideoSettingsTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleSettingsDefinition : Function2<Scope, ParametersHolder, VideoSettingsTracker> {
    override fun invoke(p1: Scope, p2: ParametersHolder): VideoSettingsTracker {
        return VideoSettingsTracker(tracker = p1.get())
    }
}
