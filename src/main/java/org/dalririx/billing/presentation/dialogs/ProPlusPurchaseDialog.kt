/*
 * Shows a bottom sheet for buying a course, with Pro Plus pricing and credit details read lazily
 * from the fragment arguments. onCreateView inflates the layout and keeps its binding.
 * onViewCreated locks dragging, attaches a sheet callback, observes the view model's credit and
 * loading LiveData, and starts a credit-balance request whose subscription the view model keeps.
 * showErrorState switches the sheet to an expanded error view. onDestroyView clears the binding
 * and listener, so later binding calls do nothing through the safe calls.
 */
package org.dalririx.billing.presentation.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import callbacks.ProPlusBottomSheetCallback
import callbacks.ViewModelObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.ProPlusPurchaseDialogBinding
import imageextensions.setImage
import org.dalririx.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import extensions.hide
import extensions.show
import viewmodel.CreditBalanceConsumer
import viewmodel.PurchaseViewModel

class ProPlusPurchaseDialog : BottomSheetDialogFragment() {
    /**
     * A missing arguments bundle, or a missing key, gives 0.
     */
    private val courseId by lazy { arguments?.getInt("COURSE_ID") ?: 0 }
    /**
     * Each string argument from here down falls back to "" when absent, so views never receive
     * null text.
     */
    private val cover by lazy { arguments?.getString("COVER").orEmpty() }
    private val title by lazy { arguments?.getString("TITLE").orEmpty() }
    private val currencyPriceWithoutProPlus by lazy { arguments?.getString("CURRENCY_PRICE_WITHOUT_PRO_PLUS").orEmpty() }
    private val currencyPriceWithProPlus by lazy { arguments?.getString("CURRENCY_PRICE_WITH_PRO_PLUS").orEmpty() }
    private val proPlusCreditPrice by lazy { arguments?.getString("PRO_PLUS_CREDIT_PRICE").orEmpty() }

    /**
     * The cast requires the fragment's dialog to be a BottomSheetDialog that already exists, so
     * first access must come after the dialog is created, as it does in onViewCreated.
     */
    val behavior: BottomSheetBehavior<FrameLayout> by lazy { (dialog as BottomSheetDialog).behavior }
    val viewModel: PurchaseViewModel by viewModel()

    /**
     * This is nullable because it lives only between onCreateView and onDestroyView.
     */
    var binding: ProPlusPurchaseDialogBinding? = null
    var listener: Listener? = null

    /**
     * requireContext throws if the fragment is detached; a missing dialog or window makes this a
     * no-op.
     */
    fun setStatusBarColor(@ColorRes colorRes: Int) {
        dialog?.window?.statusBarColor = ContextCompat.getColor(requireContext(), colorRes)
    }

    fun showErrorState() {
        // Expanding keeps the whole error block visible, and the enabled result button gives the
        // user a way out.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        binding?.topBar?.hide()
        binding?.proPlusCreditWrapper?.hide()
        binding?.proPlusLoadingProgress?.hide()
        binding?.proPlusResultButton?.isEnabled = true

        binding?.proPlusResultImageBackground?.setImage(R.drawable.ic_error_circle)
        binding?.proPlusResultIcon?.setImage(R.drawable.ic_warning)
        binding?.proPlusResultFirstLine?.text = getString(org.dalririx.R.string.begin_purchase_alert_title)
        binding?.proPlusResultSecondLine?.text = getString(org.dalririx.R.string.pro_plus_error_message)
        binding?.proPlusResultWrapper?.show()
        setStatusBarColor(R.color.white)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the dialog attaches the returned view itself.
        val view = inflater.inflate(org.dalririx.R.layout.pro_plus_purchase_dialog, container, false)
        binding = ProPlusPurchaseDialogBinding.bind(view)

        return view
    }

    override fun onDestroyView() {
        binding = null
        // The listener is dropped with the view, so callers must set it again if the view is
        // recreated.
        listener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With dragging off, the sheet cannot be swiped closed.
        behavior.isDraggable = false
        behavior.addBottomSheetCallback(ProPlusBottomSheetCallback(this@ProPlusPurchaseDialog))

        // The second argument selects which reaction the shared observer runs
        viewModel.creditsLiveData.observe(viewLifecycleOwner, ViewModelObserver(this, 0))
        viewModel.isLoading.observe(viewLifecycleOwner, ViewModelObserver(this, 1))
        with(viewModel) {
            // Handing the subscription to the view model makes its disposal part of the view
            // model's lifecycle, not the view's.
            addDisposable(
                creditsUseCase.execute()
                    .doOnSubscribe(CreditBalanceConsumer(this, 0))
                    .subscribe(CreditBalanceConsumer(this, 1)),
            )
        }
    }

    interface Listener {
        fun onPurchaseFinished(courseId: Int)

        fun onPurchaseRequested(courseId: Int)
    }

    companion object {
        const val ZERO = 0
    }
}
