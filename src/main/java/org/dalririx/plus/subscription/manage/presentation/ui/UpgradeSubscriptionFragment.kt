/*
 * Shows the subscription plans in a list with an upgrade button. onCreate starts one load that
 * pairs the plan list with the current subscription and reports loading and loaded states to
 * manageViewModel, before any view exists. onViewCreated sets up the adapter and observers, so
 * whatever state the view model already holds is drawn once observation starts. A tap on a row
 * comes back through onPlanSelected, which writes a new plan state with that row selected; the
 * plans observer then redraws the list and sets whether the button is enabled.
 */
package org.dalririx.plus.subscription.manage.presentation.ui

import app.databinding.SearchBinding
import app.factory.FactoryWrapper
import app.purchases.ui.PlanViewHolderFactory
import app.purchases.ui.SubscriptionMonthlyPlanOptionRow
import app.purchases.ui.SubscriptionYearlyPlanOptionRow
import app.rx.RxUtils
import app.subscription.state.PlanState
import app.subscription.upgrade.PlanPairCombiner
import app.subscription.upgrade.PlanUpgradeViewModel
import app.subscription.upgrade.ReplacePaymentMethodViewModel
import app.text.util.DispatchLambda
import app.ui.setDebouncedClickListener
import app.ui.setPreventWhenEmpty
import app.ui.showAlertDialog
import app.util3.RelativeDateFormatter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.base.presentation.fragment.BaseFragment
import org.dalririx.buttons.Button
import org.dalririx.plus.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.list.ItemAdapter

class UpgradeSubscriptionFragment : BaseFragment(), PlanViewHolderFactory.PlanEventListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view lifecycle;
     * the blocks in onViewCreated throw NullBindingException when it is null.
     */
    var binding: SearchBinding? = null
    /**
     * Scoped to the host activity, so the toolbar title set in onResume is shared with it.
     */
    val upgradeViewModel: ReplacePaymentMethodViewModel by activityViewModel()
    val manageViewModel: PlanUpgradeViewModel by viewModel()
    private val service: RelativeDateFormatter by inject()

    /**
     * Rebuilds every monthly and yearly row, marking as selected only rows whose planId equals the
     * argument; other row types pass through unchanged. Example: rows A and B with B tapped gives
     * A=false and B=true. If the state is not PlanSuccess, the method returns without assigning
     * anything, so a tap during loading changes nothing.
     */
    override fun onPlanSelected(planId: String) {
        manageViewModel.mutablePlans.value =
            when (val currentPlans = manageViewModel.mutablePlans.value) {
                is PlanState.PlanSuccess -> {
                    val petitions = currentPlans.renderables.map {
                        when (it) {
                            is SubscriptionMonthlyPlanOptionRow -> SubscriptionMonthlyPlanOptionRow(
                                it.planId,
                                it.planId == planId,
                                it.planType,
                                it.planPrice,
                                it.renewalAt,
                                it.currency
                            )
                            is SubscriptionYearlyPlanOptionRow -> SubscriptionYearlyPlanOptionRow(
                                it.planId,
                                it.planId == planId,
                                it.planType,
                                it.planPrice,
                                it.renewalAt,
                                it.currency
                            )
                            else -> it
                        }
                    }
                    // Recomputed from the new rows; the plans observer uses this flag to enable or
                    // disable the button.
                    val loadMore = PlanUpgradeViewModel.hasPlusYearlySubscription(petitions)
                    PlanState.PlanSuccess(petitions, loadMore)
                }
                else -> return
            }
    }

    /**
     * Called for each event emitted on upgradeEvents.
     */
    fun showDialog() {
        requireContext().showAlertDialog(
            getString(R.string.plan_upsell_title),
            getString(R.string.plan_upsell_desc),
            getString(R.string.plan_upsell_ctaaplus_disabled)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = manageViewModel
        // Loads the available plans together with the current subscription
        val plansUseCase = viewModel.plansUseCase
        // Plans are fetched on the IO scheduler, mapped by the use case, and delivered on its
        // post-execution thread.
        val plans = RxUtils.observeOn(
            RxUtils.subscribeOnIo(plansUseCase.repository.getPlans().map { plansUseCase.mapPlans(it) }),
            plansUseCase.postExecutionThread
        )
        val subscriptionUseCase = viewModel.subscriptionUseCase
        val currentSubscription = RxUtils.observeOn(
            RxUtils.subscribeOnIo(subscriptionUseCase.repository.getCurrentSubscription()),
            subscriptionUseCase.postExecutionThread
        )
        // onPlansLoaded runs only after both sources have emitted, with the pair merged by
        // PlanPairCombiner; doOnSubscribe reports loading before the fetch starts.
        val disposable = plans.zipWith(currentSubscription, PlanPairCombiner)
            .doOnSubscribe { viewModel.onPlansLoading() }
            .subscribe { viewModel.onPlansLoaded(it) }
        // Lifetime is tied to the view model's disposables rather than to this fragment's view.
        viewModel.disposables.add(disposable)
    }

    /**
     * id always holds the last looked-up ID, so the exception below names whichever required child
     * was not found.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_upgrade_subscription, container, false)
        var id = R.id.upgrade_plans
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, id)
        if (recyclerView != null) {
            id = R.id.upgrade_button
            val manageButton = ViewBindings.findChildViewById<Button>(root, id)
            if (manageButton != null) {
                val layout = root as ConstraintLayout
                binding = SearchBinding(layout, recyclerView, manageButton)
                return layout
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    /**
     * Dropping the binding first means no view references outlive the destroyed view.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Runs on every resume, so the shared title is restored after returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        upgradeViewModel.toolbarTitle.value = requireActivity().getString(R.string.replace_payment_method_description)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            // Starts with an empty list; this fragment is the factory's listener, so row taps
            // reach onPlanSelected.
            with(it.recyclerView) {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                val planInteractor = PlanViewHolderFactory(this@UpgradeSubscriptionFragment)
                val itemAdapter = ItemAdapter(mutableListOf(), FactoryWrapper(planInteractor))
                itemAdapter.setPreventWhenEmpty()
                adapter = itemAdapter
            }
        } ?: throw NullBindingException

        binding?.let {
            // Clicks within 500 ms of the previous one are ignored.
            it.button.setDebouncedClickListener(500L) { DispatchLambda(this, 2).invoke(null) }
        } ?: throw NullBindingException

        manageViewModel.upgradeEvents.observe(viewLifecycleOwner) {
            showDialog()
        }

        // The first success adds rows to the empty adapter, and later successes replace them with
        // set. Other states leave the list as it was.
        manageViewModel.plans.observe(viewLifecycleOwner) {
            when (it) {
                is PlanState.PlanSuccess -> {
                    binding?.run {
                        val items = it.renderables
                        with(recyclerView) {
                            val itemAdapter = adapter as ItemAdapter
                            if (itemAdapter.itemCount == 0) {
                                itemAdapter.add(items)
                            } else {
                                itemAdapter.set(items)
                            }
                            // The button is enabled only when the state's loadMore flag is true.
                            binding?.button?.isEnabled = it.loadMore
                        }
                    } ?: throw NullBindingException
                }
                else -> {
                }
            }
        }

    }

    companion object {

    }
}
