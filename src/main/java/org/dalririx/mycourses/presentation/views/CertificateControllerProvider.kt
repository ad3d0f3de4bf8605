/*
 * Resolves a RatingFlowPresenter from the Koin scope that CommonUtils.koinScope gives for the
 * callbacks, using the given qualifier and the parameters that provider returns.
 */
package org.dalririx.mycourses.presentation.views

import app.course.mapping.CommonUtils

import android.content.ComponentCallbacks

import ratings.RatingFlowPresenter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CertificateControllerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val provider: () -> Any?
) : Function0<RatingFlowPresenter> {
    override fun invoke(): RatingFlowPresenter {
        val scope = CommonUtils.koinScope(callbacks)
        val clazz = RatingFlowPresenter::class
        val qualifier1 = qualifier
        // The provider's result is cast to ParametersHolder only inside the lambda, so a wrong
        // type fails when that lambda is called, not here.
        return scope.get(clazz, qualifier1) { provider() as ParametersHolder }
    }
}
