/*
 * Shows the user's plan subscriptions as a vertical list and forwards row option clicks to
 * purchase callbacks. Loading starts once in onCreate. The fragment-scoped view model then
 * publishes row states, which render turns into list visibility and adapter contents. One-shot
 * events from that view model and from the activity-shared toolbar view model are sent as
 * analytics or handed on as navigation. The view binding exists only between onCreateView and
 * onDestroyView, so all view access must stay within that window.
 */
package org.dalririx.plus.subscription.manage.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.purchase.callbacks.PurchaseCallbacks
import databinding.FragmentManageSubscriptionBinding as ActionSheetItemHandler
import app.factory.FactoryWrapper
import ui.list.ItemAdapter
import app.purchases.ui.SubscriptionRowFactory
import listeners.preventWhenEmpty
import app.ui.setDebouncedClickListener
import app.subscription.upgrade.PlanSubscriptionViewModel
import app.subscription.upgrade.ReplacePaymentMethodViewModel
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.base.presentation.fragment.BaseFragment
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ManageSubscriptionFragment : BaseFragment(), SubscriptionRowFactory.SubscriptionListener {

    /**
     * Non-null only while the view exists; it is cleared in onDestroyView so the fragment holds no
     * reference to destroyed views.
     */
    private var _binding: ActionSheetItemHandler? = null
    /**
     * Throws NullBindingException when read before onCreateView or after onDestroyView.
     */
    val binding get() = _binding ?: throw NullBindingException

    /**
     * Koin scopes this to the fragment, and both accessors below return this same instance; the
     * JvmName on the function keeps it from clashing on the JVM with this property's own generated
     * getter.
     */
    internal val listViewModel: PlanSubscriptionViewModel by viewModel()

    /** The plans' view model, as the reactivation callback reads it. */
    internal val viewModel: PlanSubscriptionViewModel get() = listViewModel

    /** The plans' view model, as the plans' reload reads it. */
    @JvmName("listViewModelOf")
    internal fun getListViewModel(): PlanSubscriptionViewModel = listViewModel
    /**
     * Obtained from the host activity's scope, so every user of activityViewModel in that activity
     * sees the same instance.
     */
    private val toolbarViewModel: ReplacePaymentMethodViewModel by activityViewModel()

    // Resolved from the activity's Koin scope, with the activity as parameter
    private val actionsViewModel: PurchaseCallbacks by lazy {
        requireActivity().get<PurchaseCallbacks> { parametersOf(requireActivity()) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not once per view. Results arrive through rowsState,
        // and LiveData delivers its latest value again to each new observer registered in
        // onViewCreated.
        listViewModel.loadPlanSubscription()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ActionSheetItemHandler.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the shared title is restored whenever this screen returns to the
        // foreground.
        toolbarViewModel.toolbarTitle.value = getString(2131887049)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.dialog.apply {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = ItemAdapter(
                dataCollection = mutableListOf(),
                FactoryWrapper(SubscriptionRowFactory(listener = this@ManageSubscriptionFragment))
            ).apply {
                preventWhenEmpty()
            }
        }

        // These observers are bound to viewLifecycleOwner, so they stop with the view and never
        // touch a cleared binding.
        listViewModel.rowsState.observe(viewLifecycleOwner) {
            render(it)
        }

        listViewModel.oneShotEvent.observe(viewLifecycleOwner) {
            handleListOneShotEvent(it)
        }

        toolbarViewModel.oneShotEvent.observe(viewLifecycleOwner) {
            handleToolbarOneShotEvent(it)
        }

        binding.selectCallback.setDebouncedClickListener(500L) {

        }

        binding.dismissCallback.setDebouncedClickListener(500L) {

        }

    }

    /**
     * The id is matched against two fixed resource values; any other id falls through and does
     * nothing.
     */
    override fun onOptionClick(id: Int) {
        when (id) {
            2131887036 -> {
                actionsViewModel.onRetry()
            }

            2131887056 -> {
                actionsViewModel.onContinue()
            }
        }
    }

    /**
     * Only Ready shows the list. Error and Loading both hide it and leave the rows already in the
     * adapter unchanged.
     */
    private fun render(viewState: ViewState<List<SubscriptionRowState>>) {
        when (viewState) {
            is ViewState.Ready -> {
                binding.dialog.apply {
                    isVisible = true
                    // The cast relies on the ItemAdapter installed in onViewCreated.
                    val subscription = viewState.contents
                    (binding.dialog.adapter as ItemAdapter).submit(subscription)
                }
            }

            is ViewState.Error -> {
                binding.dialog.isVisible = false
            }

            ViewState.Loading -> {
                binding.dialog.isVisible = false
            }
        }
    }

    /**
     * Analytics events use requireContext, so this must run while the fragment is attached;
     * navigation actions go to handleNavigation.
     */
    private fun handleListOneShotEvent(event: OneShotEvent) {
        when (event) {
            is OneShotEvent.AnalyticsEvent -> {
                event.event.sendDispatch(
                    withPayload = event.properties,
                    context = requireContext()
                )
            }

            is OneShotEvent.Navigation -> {
                handleNavigation(event.action)
            }
        }
    }

    /**
     * Handles events from the activity-shared view model in the same way as the list events.
     */
    private fun handleToolbarOneShotEvent(event: OneShotEvent) {
        when (event) {
            is OneShotEvent.AnalyticsEvent -> {
                event.event.sendDispatch(
                    withPayload = event.properties,
                    context = requireContext()
                )
            }

            is OneShotEvent.Navigation -> {
                handleNavigation(event.action)
            }
        }
    }

    companion object

}
