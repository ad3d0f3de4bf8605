package app.observers

import app.base.DisposableViewModel
import app.model.filter.FilterBase
import app.purchase5.SupportViewModel
import app.subscription.state.LoadingViewState
import app.subscription.state.PaymentState
import app.subscription.upgrade.ReplacePaymentMethodViewModel
import app.util3.RelativeDateFormatter
import androidx.lifecycle.MutableLiveData
import com.google.android.material.datepicker.c_2
import connection.states.ConnectionState
import io.reactivex.rxjava3.core.Single
import org.dalririx.payments.billing.presentation.dialogs.PurchaseHelpDialog
import org.dalririx.plus.subscription.manage.presentation.ui.UpgradeSubscriptionFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import user.User2

/*
 * The screens' members under the names the branches of DispatchLambda read them by.
 */

/** The date formatter the upgrade screen formats the renewal date with. */
val UpgradeSubscriptionFragment.service: Lazy<RelativeDateFormatter> get() = inject()

/** The payment's outcome, as the upgrade screen posts it. */
val ReplacePaymentMethodViewModel.paymentState: MutableLiveData<PaymentState> get() = mutableResult

/** The progress shown while the payment method changes. */
val ReplacePaymentMethodViewModel.loadingState: MutableLiveData<LoadingViewState> get() = mutableMessage

/** The help dialog's view model: the one Koin keeps for the dialog, the same its own delegate holds. */
val PurchaseHelpDialog.supportHelpViewModel: Lazy<SupportViewModel> get() = viewModel<SupportViewModel>()

/** The connection the device is on, as last reported; null before the first report. */
fun DisposableViewModel.CurrentConnectionState.d(): ConnectionState? = current()

/** Where the help request reads the signed-in user from. */
val SupportViewModel.repository: SupportViewModel.ProfileUseCase get() = profileUseCase

/** Reads the signed-in user, whose name and email the help request is sent from. */
fun SupportViewModel.ProfileUseCase.fetch(): Single<User2> = getProfile()

/** The follow button's holder in the teacher's header. */
val c_2.followLayout: Any get() = followButtonContainer

/**
 * The filter dialog's rows callback, given the filter the dialog was opened for: the callback
 * takes none, its owner reads the rows back.
 */
operator fun (() -> Unit).invoke(filter: FilterBase?) = invoke()
