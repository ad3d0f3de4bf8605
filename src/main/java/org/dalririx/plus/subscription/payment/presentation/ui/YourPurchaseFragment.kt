/*
 * Builds a checkout screen that merges the plan, payment gateways, saved payment methods, checkout
 * data and a refresh stream into one subscription in onCreate. It then renders the resulting state
 * as a list whose view holders call back into this fragment. Two view models split the work: the
 * activity-shared one carries title, navigation and checkout events, and the fragment-scoped one
 * owns the data streams and list state. Row callbacks either rewrite the Ready state for a
 * selected payment method or route a gateway tap to closing, an error callback or a card or PayPal
 * destination. The view binding exists only between onCreateView and onDestroyView.
 */
package org.dalririx.plus.subscription.payment.presentation.ui

import app.course.handlers.ResultsBinding
import checkoutcallbacks.CheckoutEventCallback
import app.decoration2.FirstItemTopDecoration
import eventcallbacks.PurchaseEventCallback
import app.ui.setDebouncedClickListener
import extensions.setPreventWhenEmpty
import extensions.showAlertDialog
import fragmentcallbacks.ClickCallback
import fragmentcallbacks.StateCallback
import app.payment2.PaymentGatewayType
import analytics.LazyInitializer
import app.purchase.callbacks.PurchaseCallbacks
import app.profile.items.UsedPaymentMethodRow
import app.profile.items.ViewHolderFactory
import app.plus.checkout.PlusCheckoutViewModel
import app.plus.checkout.YourPurchaseViewModel
import app.purchase9.Ready
import ui.list.ItemAdapter
import renderers.RendererBuilder
import rxcallbacks.CombineCallback
import rxcallbacks.SubscribeCallback
import rxcallbacks.ValueCallback
import rx.applySchedulers
import app.result.handleErrors
import app.plan.contract.getCheckout
import payment.getGateways
import usecases.errorHandler
import usecases.repository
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
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.functions.Functions

class YourPurchaseFragment : BaseFragment(), ViewHolderFactory.ViewHolderListener {

	companion object

	private var _binding: ResultsBinding? = null

	/**
	 * Koin's sharedViewModel scopes this to the host activity, so other screens in the same
	 * activity see the same instance; viewModel below is scoped to this fragment alone.
	 */
	val purchaseViewModel by sharedViewModel<PlusCheckoutViewModel>()
	val paymentViewModel by viewModel<YourPurchaseViewModel>()
	/** Call form of [purchaseViewModel] for the screen's observers (a JVM name apart from its getter). */
	@JvmName("purchaseViewModelForObservers")
	fun getPurchaseViewModel(): PlusCheckoutViewModel = purchaseViewModel

	/** Call form of [paymentViewModel] for the screen's observers (a JVM name apart from its getter). */
	@JvmName("paymentViewModelForObservers")
	fun getPaymentViewModel(): YourPurchaseViewModel = paymentViewModel

	/**
	 * Computed on first read, which happens in onCreate when the plan is requested.
	 */
	val planId: String by lazy(LazyInitializer(this, 9))

	/**
	 * Resolved from Koin with the activity as a parameter on first read; requireActivity throws if
	 * the fragment is not attached at that moment.
	 */
	val navigationViewModel: PurchaseCallbacks by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
		requireActivity().get<PurchaseCallbacks> { parametersOf(requireActivity()) }
	}

	/**
	 * Throws NullBindingException before onCreateView or after onDestroyView, so only
	 * view-lifecycle code may read it.
	 */
	val binding: ResultsBinding get() = _binding ?: throw NullBindingException

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val viewModel = paymentViewModel
		// Each source is turned into an Observable so all five can feed combineLatest.
		val plan = viewModel.plansRepository.getPlan(planId).toObservable()

		val gatewaysUseCase = viewModel.gatewaysUseCase
		val gateways = gatewaysUseCase.repository.getGateways().flatMap(ValueCallback(gatewaysUseCase, 6))
			.applySchedulers()
			.handleErrors(gatewaysUseCase.errorHandler)
			.toObservable()

		val paymentMethodsUseCase = viewModel.paymentMethodsUseCase
		val paymentMethods = paymentMethodsUseCase.repository.getPaymentMethods()
			.applySchedulers()
			.handleErrors(paymentMethodsUseCase.errorHandler)
			.toObservable()

		val checkoutUseCase = viewModel.checkoutUseCase
		val checkout = checkoutUseCase.repository.getCheckout()
			.handleErrors(checkoutUseCase.errorHandler)
			.applySchedulers()
			.toObservable()

		// combineLatest emits only after every source has emitted once, so without a first value
		// on refreshSubject nothing would reach the view model.
		val combined = Observable.combineLatest(
			plan,
			gateways,
			paymentMethods,
			checkout,
			viewModel.refreshSubject,
			CombineCallback(viewModel, 8)
		)
		// The subscription is made once per fragment instance, not per view, and is held by the
		// view model's disposables so it is disposed with the view model.
		val disposable = combined.doOnSubscribe(SubscribeCallback(viewModel, 15))
			.subscribe(ValueCallback(viewModel, 13), Functions.ON_ERROR_MISSING)
		viewModel.disposables.add(disposable)
		// Triggers the first emission of the combined stream
		viewModel.refreshSubject.onNext(emptyList())
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val view = inflater.inflate(2131558538, container, false)
		// id tracks which lookup is in progress, so the exception names the view that was missing:
		// if the button is found but the list is not, it names the list.
		var id = 2131361990
		val button = ViewBindings.findChildViewById<Button>(view, 2131361990)
		if (button != null) {
			id = 2131363016
			val list = ViewBindings.findChildViewById<RecyclerView>(view, 2131363016)
			if (list != null) {
				_binding = ResultsBinding(view as ConstraintLayout, button, list)
				return binding.root
			}
		}
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	override fun onDestroyView() {
		// After this, binding throws until the next onCreateView.
		_binding = null
		super.onDestroyView()
	}

	override fun onResume() {
		super.onResume()

		purchaseViewModel.title.setValue(getString(R.string.system_plus_popup_order_error_body))
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
		// are added again when it is recreated.
		paymentViewModel.state.observe(viewLifecycleOwner, StateCallback(this, 8))

		purchaseViewModel.events.observe(viewLifecycleOwner, CheckoutEventCallback(this, 13))

		paymentViewModel.events.observe(viewLifecycleOwner, PurchaseEventCallback(this, 10))

		binding.list.apply {
			val margin = resources.getDimension(R.dimen.base_grid_margin_4x).toInt()
			addItemDecoration(FirstItemTopDecoration(margin))

			setHasFixedSize(true)
			layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

			// The factory gets this fragment as its listener, so row taps arrive in
			// onPaymentMethodSelected and onGatewayClick.
			val builder = RendererBuilder(ViewHolderFactory(this@YourPurchaseFragment))

			val adapter = ItemAdapter(builder = builder)
			adapter.setPreventWhenEmpty()

			this.adapter = adapter
		}

		binding.blockTemp.setDebouncedClickListener(2000L, ClickCallback(this, 8))
	}

	/**
	 * Does nothing unless the state is Ready. Each UsedPaymentMethodRow is marked selected only if
	 * its id matches, and other items pass through unchanged. For example, with rows A (selected)
	 * and B, choosing B gives A false and B true; an unknown id deselects all rows. canPurchase is
	 * then recomputed from the new list.
	 */
	override fun onPaymentMethodSelected(paymentMethodId: String) {
		val stateData = paymentViewModel.mutableState
		val ready = stateData.value as? Ready
		if (ready != null) {
			val items = ready.items.map { item ->
				if (item is UsedPaymentMethodRow) {
					item.copy(isSelected = item.paymentMethodId == paymentMethodId)
				} else {
					item
				}
			}
			stateData.setValue(Ready(items, YourPurchaseViewModel.canPurchase(items)))
		}
	}

	/**
	 * Gateway types not listed here fall to else and are ignored. The gift-code case passes planId
	 * on to onError.
	 */
	override fun onGatewayClick(paymentGateway: PaymentGatewayType) {
		when (paymentGateway) {
			PaymentGatewayType.GIFT_PLUS_BENEFIT_SUBSCRIPTION -> navigationViewModel.onClose()

			PaymentGatewayType.GIFT_PLUS_BENEFIT_SUBSCRIPTION_GIFTCODE ->
				navigationViewModel.onError(planId)

			// A card is typed into the card form; PayPal is tokenized by the PayPal checkout.
			PaymentGatewayType.BRAINTREE_CREDIT_CARD -> purchaseViewModel.navigation.value = PaymentMainActivity.AddCardDestination
			PaymentGatewayType.BRAINTREE_PAYPAL -> purchaseViewModel.navigation.value = PaymentMainActivity.PayPalDestination

			else -> Unit
		}
	}

	/**
	 * requireContext throws if the fragment is detached, so call this only while it is attached.
	 */
	fun showErrorDialog() {
		showAlertDialog(
			context = requireContext(),
			title = getString(R.string.system_discount_apply_giftcode_error_title),
			message = getString(R.string.system_subscription_giftcode_error_invalid),
			rightButtonText = getString(R.string.system_discount_apply_giftcode_error_ok_message)
		)
	}

}
