/*
 * Supplies a TrackedNetworkViewModel through Koin's resolveViewModel, kept in the ViewModelStore
 * of the owner that ownerProvider returns and created in the fragment's Koin scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package org.dalririx.mycourses.presentation.views

import app.course.mapping.CommonUtils

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import app.downloads.viewmodel.TrackedNetworkViewModel

import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DownloadsFragmentViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProvider: () -> Any?,
    private val extrasProvider: (() -> Any?)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<TrackedNetworkViewModel> {
    override fun invoke(): TrackedNetworkViewModel {
        // The owner sets the model's lifetime. With a null key the model is stored by class, so a
        // second call on the same store returns the instance already there.
        val viewModelStore = (ownerProvider.invoke() as ViewModelStoreOwner).viewModelStore
        // A null extrasProvider, or a null result from it, falls back to the fragment's default
        // creation extras.
        val extras = (extrasProvider?.invoke() as CreationExtras?)
            ?: fragment.defaultViewModelCreationExtras
        val scope = CommonUtils.koinScope(fragment)
        return resolveViewModel(
            TrackedNetworkViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
