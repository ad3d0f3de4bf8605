/*
 * Loads a category landing page for a position and publishes the outcome through LiveData.
 * loadCategory fetches from the use case's repository, wraps the emission in a Result and applies
 * the use case's schedulers. On success the modules go through the carousel mapper, whose output
 * is handled by an AdCallbackHandler built from this view model and the response; on failure a
 * one-shot navigation event is posted. Both subscriptions are added to the inherited disposables.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.DisposableViewModel
import app.callbacks.AdCallbackHandler
import app.categories.ElveMexBaseState
import app.categories.ElveMexDefaultState
import app.categories.ElveMexIdleState
import app.categories.ElveMexLoadingState
import app.categories.ElveMexSingletonBase
import app.categories.ElveMexStateBase
import app.compose.SingleLiveEvent
import app.content3.Result
import app.home.carousel.HomeCarouselsMapper
import catalog.CategoryLanding as CategoryLandingResponse
import app.support.RxUtils
import app.usecase.ReviewsUseCase
import connectivity.NetworkMonitor
import io.reactivex.rxjava3.internal.functions.Functions

class CategoryLandingViewModel(
    val getCategoryLanding: ReviewsUseCase,
    val renderMapper: HomeCarouselsMapper,
    networkChanges: NetworkMonitor
) : DisposableViewModel(networkChanges) {
    /**
     * Starts in the loading state; this class never writes another value to it.
     */
    val mutableState = MutableLiveData<ElveMexStateBase>(ElveMexLoadingState())
    val state: MutableLiveData<ElveMexStateBase>
        get() = mutableState

    val mutableSections = MutableLiveData<ElveMexSingletonBase>(
        ElveMexIdleState
    )
    val sections: MutableLiveData<ElveMexSingletonBase>
        get() = mutableSections

    /**
     * Written only on a failed fetch, where it carries ElveMexDefaultState.
     */
    val mutableNavigation = SingleLiveEvent<ElveMexBaseState>()
    val navigation: SingleLiveEvent<ElveMexBaseState>
        get() = mutableNavigation

    var categoryIndex = INITIAL_POSITION

    /**
     * An earlier request is not cancelled when this is called again, so both results are
     * delivered. mapModules reads categoryIndex when a response arrives, so the latest call's
     * position is the one used.
     */
    fun loadCategory(position: Int) {
        categoryIndex = position
        val disposable = RxUtils.applySchedulers(
            RxUtils.toResult(getCategoryLanding.repository.get(position)),
            getCategoryLanding.schedulers
        ).subscribe({ result ->
            when (result) {
                is Result.Success -> {
                    mapModules(result.value)
                }
                is Result.Failure -> {
                    val replayState = ElveMexDefaultState
                    mutableNavigation.value = replayState
                }
            }
        }, Functions.ON_ERROR_MISSING)
        // Errors that reach the subscriber itself, rather than arriving as a Failure, go to
        // ON_ERROR_MISSING, which passes them to RxJava's global error handler and posts no
        // navigation.
        disposables.add(disposable)
    }

    private fun mapModules(response: CategoryLandingResponse) {
        // The modules and the current category index are passed together, so the mapper knows
        // which category the carousels belong to.
        val disposable = renderMapper.modulesMapper.invoke(response.modules, categoryIndex)
            .subscribe(AdCallbackHandler(this, response), Functions.ON_ERROR_MISSING)
        disposables.add(disposable)
    }

    companion object {
        private const val INITIAL_POSITION = 0
    }
}
