/*
 * Builds the ProactiveRatingsViewModel for a fragment on demand, for use as a lazy initializer.
 * The ViewModelStore comes from whatever ownerProvider returns. Creation extras come from
 * extrasProvider, or from the fragment's defaults when that is absent or returns null. The Koin
 * scope comes from CommonUtils.koinScope on the fragment, and the qualifier and parameters go to
 * resolveViewModel unchanged.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package org.dalririx.mycourses.presentation.views

import app.course.mapping.CommonUtils

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import app.ratings.ProactiveRatingsViewModel

import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CertificatesViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProvider: () -> Any?,
    private val extrasProvider: (() -> Any?)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ProactiveRatingsViewModel> {
    override fun invoke(): ProactiveRatingsViewModel {
        // ownerProvider's result must be a ViewModelStoreOwner, or this cast throws.
        val viewModelStore = (ownerProvider.invoke() as ViewModelStoreOwner).viewModelStore
        val extras = (extrasProvider?.invoke() as CreationExtras?)
            ?: fragment.defaultViewModelCreationExtras
        val scope = CommonUtils.koinScope(fragment)
        return resolveViewModel(
            ProactiveRatingsViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
