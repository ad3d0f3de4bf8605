/*
 * Shows the account's payment gateways as a vertical list and reacts when one is tapped. The
 * gateway rows come from loaderViewModel, which is loaded once in onCreate and again each time the
 * shared ReplacePaymentMethodViewModel emits an event. Each render state either replaces the list
 * contents or opens an error dialog. The binding exists only between onCreateView and
 * onDestroyView, and onViewCreated needs it to be set.
 */
package org.dalririx.plus.subscription.manage.presentation.ui

import ui.list.ItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.PaymentMethodsBinding
import listeners.preventWhenEmpty
import extensions.showAlertDialog
import app.purchase.callbacks.PurchaseCallbacks
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.plus.R
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.payment2.PaymentGatewayType
import app.purchases.ui.PlanRowFactory
import rowbuilders.RowBuilder
import app.subscription.state.RenderState as PlanPaymentState
import app.subscription.upgrade.PlanPaymentViewModel
import app.subscription.upgrade.ReplacePaymentMethodViewModel

class PaymentMethodsFragment : Fragment(), PlanRowFactory.PlanRowListener {

    private val loaderViewModel: PlanPaymentViewModel by viewModel()
    val viewModel: ReplacePaymentMethodViewModel by sharedViewModel()
    /**
     * Resolved lazily from the activity's Koin scope with the activity as a parameter, so it must
     * not be read before the fragment is attached.
     */
    private val actionViewModel: PurchaseCallbacks by lazy {
        requireActivity().get<PurchaseCallbacks> { parametersOf(requireActivity()) }
    }

    /**
     * Null outside the view lifecycle, and onViewCreated throws NullBindingException if it is
     * unset.
     */
    var binding: PaymentMethodsBinding? = null

    /**
     * Dispatches on the enum position rather than the constant, so reordering PaymentGatewayType
     * changes the action: ordinal 0 dismisses, ordinal 1 goes back, and every later gateway does
     * nothing.
     */
    override fun onGatewayClick(item: PaymentGatewayType) {
        when (item.ordinal) {
            0 -> actionViewModel.onDismiss()
            1 -> actionViewModel.onBack()
            else -> {}
        }
    }

    /** The screen's dialog, under the name the payment methods' render states open it by. */
    fun showDialog() = showErrorDialog()

    fun showErrorDialog() {
        requireContext().showAlertDialog(
            getString(R.string.home_error_default_title),
            getString(R.string.home_error_default_message),
            getString(R.string.retry),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading in onCreate rather than in a view callback runs it once per fragment instance,
        // while a recreated view still receives the latest state from the LiveData.
        loaderViewModel.loadPaymentState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout's root is the list itself
        val rootView = inflater.inflate(R.layout.fragment_payment_methods, container, false)
            ?: throw NullPointerException("rootView")
        // Throws ClassCastException if the layout's root is ever something other than a
        // RecyclerView.
        val recyclerView = rootView as RecyclerView
        binding = PaymentMethodsBinding(recyclerView, recyclerView)
        return recyclerView
    }

    override fun onDestroyView() {
        binding = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        with(viewModel) {
            // The title lives in the view model shared with the activity, so it is set on each
            // resume to reclaim the toolbar from whichever screen set it last.
            toolbarTitle.value = getString(R.string.processing_free_trial)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val superBinding = binding ?: throw NullBindingException
        // Starts with an empty list, and rows arrive only through state updates.
        val itemAdapter = ItemAdapter(ArrayList(), RowBuilder(PlanRowFactory(this@PaymentMethodsFragment)))
        with(superBinding.recyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            itemAdapter.preventWhenEmpty()
            adapter = itemAdapter
        }

        // Observing with viewLifecycleOwner drops this observer when the view is destroyed, so it
        // never touches a stale adapter; states other than these two are ignored.
        loaderViewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is PlanPaymentState.PaymentMethodState -> {
                    itemAdapter.replace(it.data)
                }
                is PlanPaymentState.OnError -> {
                    showErrorDialog()
                }
                else -> {}
            }
        }

        // The event payload is ignored, and any emission triggers a full reload of the payment
        // state.
        viewModel.event.observe(viewLifecycleOwner) { loaderViewModel.loadPaymentState() }
    }

    companion object
}
