package org.dalririx.payments.credits.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.actions.DispatchLambda
import app.credits3.RedeemPlusCreditViewModel
import app.dispatch3.EventDispatcher
import app.dispatch3.ObserverDispatcher
import app.payments.plus.PlusPurchaseBottomSheetCallback
import app.payments.plus.PlusRedeemClickListener
import app.purchase6.PlusEmptyViewState
import app.ui.setGone
import app.ui.setVisible
import app.url.ImageUrlResolver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.PlusPurchaseDialogBinding
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Bottom sheet that offers a course for Plus credits: it shows the course, its prices and the
 * user's credits, and redeems one on the buy button. Opened by MiveRoActivity.showPlusPurchaseDialog.
 */
class PlusPurchaseDialog : BottomSheetDialogFragment() {
    /** Arguments set by the landing screen; missing ones fall back to 0 and empty strings. */
    val courseId by lazy { arguments?.getInt("COURSE_ID") ?: 0 }
    val title = lazy { arguments?.getString("TITLE").orEmpty() }
    val cover = lazy { arguments?.getString("COVER").orEmpty() }
    val currencyPriceWithoutPlus = lazy { arguments?.getString("CURRENCY_PRICE_WITHOUT_PLUS").orEmpty() }
    val currencyPriceWithPlus = lazy { arguments?.getString("CURRENCY_PRICE_WITH_PLUS").orEmpty() }
    val plusCreditPrice = lazy { arguments?.getString("PLUS_CREDIT_PRICE").orEmpty() }

    /** Only read from onViewCreated on, once the dialog is a BottomSheetDialog. */
    val bottomSheetBehavior: Lazy<BottomSheetBehavior<FrameLayout>> = lazy { (dialog as BottomSheetDialog).behavior }
    val plusService: Lazy<ImageUrlResolver> = inject()
    val viewModel: RedeemPlusCreditViewModel by viewModel()

    var binding: PlusPurchaseDialogBinding? = null

    /** The landing screen that opened the dialog; cleared with the view. */
    var settings: MiveRoActivity? = null
    val miveRoActivity: MiveRoActivity?
        get() = settings

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(org.dalririx.R.layout.plus_purchase_dialog, container, false)
        binding = PlusPurchaseDialogBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomSheetBehavior.value.addBottomSheetCallback(PlusPurchaseBottomSheetCallback(this))
        viewModel.redeemState.observe(viewLifecycleOwner, ObserverDispatcher(this, 7))
        viewModel.redeemEvent.observe(viewLifecycleOwner, EventDispatcher(this, 6))
        val redeemClick = DispatchLambda(this, 15)
        binding?.redeemButton?.setOnClickListener { redeemClick.invoke(it) }
        setupViews()
    }

    override fun onDestroyView() {
        binding = null
        settings = null
        super.onDestroyView()
    }

    /**
     * Shows the offer from its first state, then loads the user's credits, which pick the state
     * that follows; the error states retry through here.
     */
    fun setupViews() {
        binding?.successContainer?.setGone()
        binding?.loadingContainer?.setGone()
        binding?.infoText?.setGone()
        // The footer button closes the offer until an error or the success state gives it their action.
        binding?.actionButton?.setupText(getString(org.dalririx.R.string.common_close))
        binding?.actionButton?.setOnClickListener { dismiss() }
        viewModel.mutableRedeemState.value = PlusEmptyViewState.instance
        viewModel.loadCredits()
    }

    fun showErrorState() {
        bottomSheetBehavior.value.state = BottomSheetBehavior.STATE_EXPANDED
        binding?.contentContainer?.setGone()
        binding?.loadingContainer?.setGone()
        binding?.successContainer?.setGone()
        binding?.actionButton?.setVisible()
    }

    /** The buy button redeems a credit the same way as the redeem button. */
    fun onBuy() {
        binding?.redeemButton?.let { DispatchLambda(this, 15).invoke(it) }
    }

    /**
     * Closes the dialog once the redeemed course (the landing screen's own) is unlocked, and tells
     * the landing screen how many credits were spent.
     */
    fun onRedeemSuccess(@Suppress("UNUSED_PARAMETER") courseId: Int) {
        PlusRedeemClickListener(this, plusCreditPrice.value.toIntOrNull() ?: 0).invoke(requireView())
    }
}
