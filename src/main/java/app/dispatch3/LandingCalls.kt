package app.dispatch3

import app.mivero.CoursePurchaseViewModel
import app.mivero.MiveRoViewModel
import landingnavigation.MiveRoNavigator
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

// The course landing's parts under the names this package's purchase button branch uses.

/** The landing's purchase view model, the one its pages share, looked up when first used. */
internal val MiveRoActivity.purchaseViewModelLazy: Lazy<CoursePurchaseViewModel>
    get() = viewModel<CoursePurchaseViewModel>()

/** The landing's course view model. */
internal val MiveRoActivity.courseViewModel: MiveRoViewModel get() = landingViewModel

/** The landing's navigator. */
internal val MiveRoActivity.playerViewModel2: MiveRoNavigator get() = getPlayerViewModel2()
