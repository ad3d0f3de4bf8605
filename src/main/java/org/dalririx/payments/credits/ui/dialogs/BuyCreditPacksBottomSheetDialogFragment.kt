/*
 * Shows a bottom sheet with a two-column grid of credit packs and lets the user pick one. onCreate
 * starts loading the packs and the credit balance together and pushes the merged result into the
 * view model's state. onViewCreated builds the list and observes that state, so each new state
 * redraws the adapter. A pack click rebuilds the state with a new selection, which then flows back
 * through the same observer. The sheet dismisses itself on the buy button, on an order, on
 * continue, and, when the argument flag is set, on any purchase state.
 */
package org.dalririx.payments.credits.ui.dialogs

import org.koin.core.parameter.parametersOf
import adapter.RendererAdapter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import billing.BillingService
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.imageview.ShapeableImageView
import app.course.mapping.runIf
import databinding.BuyCreditPacksBinding
import decor.SpacingItemDecoration
import delegate.RendererBuilder
import app.util.dpToPx
import java.io.Serializable
import java.util.ArrayList
import app.content3.NavigationOrigin
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.buttons.Button
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import packs.CreditPackAdapterDelegate
import packs.CreditPackClickListener
import packs.CreditPackItem
import purchase.PurchaseCreditsViewModel
import retry.RetryListener
import rx.applySchedulers
import rx.composeWith
import service.CreditsService
import state.CreditPacksLoaded
import state.CreditPacksLoading
import extensions.configureAdapter
import listeners.configureBottomSheet
import usecase.CreditPacksMerger
import app.credits3.CreditPacksViewModel
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.functions.Functions

class BuyCreditPacksBottomSheetDialogFragment : BottomSheetDialogFragment(), CreditPackClickListener, PurchaseCreditsDialog.Listener, RetryListener {

    // Member Variables
    var binding: BuyCreditPacksBinding? = null
    val viewModel: CreditPacksViewModel by viewModel()
    /**
     * Holds the purchase-state subscription made in onViewCreated; it is disposed in onDestroy
     * rather than with the view.
     */
    var disposable: Disposable? = null

    val creditsService: CreditsService by inject()

    private val billingService: BillingService by inject()

    // Resolved from the hosting activity's scope
    val purchaseViewModel: PurchaseCreditsViewModel by lazy {
        // Resolved lazily with the activity as a parameter, so the first access must come while
        // the fragment is attached, or requireActivity throws.
        requireActivity().get<PurchaseCreditsViewModel> { parametersOf(requireActivity()) }
    }

    private val shouldHandlePurchases: Boolean by lazy {
        // Missing arguments or a missing key both give false, so purchase handling is off unless
        // the caller opts in.
        arguments?.getBoolean("SHOULD_HANDLE_PURCHASES_STATES") == true
    }

    val navigationOrigin: NavigationOrigin by lazy {
        val bundle = arguments
        val navigationOrigin: Serializable? = bundle?.let {
            // From API 33 the typed getSerializable overload is used; older versions use the
            // deprecated one with a safe cast, so a value of the wrong type also becomes null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("NAVIGATION_ORIGIN_ARG", NavigationOrigin::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("NAVIGATION_ORIGIN_ARG") as? NavigationOrigin
            }
        }
        // Only evaluated on first access, which here happens in onContinue, so a missing origin
        // argument fails at that point and not at creation.
        navigationOrigin as? NavigationOrigin ?: throw RuntimeException("navigation origin is null")
    }

    fun requireBinding(): BuyCreditPacksBinding {
        return binding ?: throw NullBindingException
    }


    // Lifecycle Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reaches into the use case's repository and scheduler directly instead of calling a
        // use-case method.
        val getCreditPacks = viewModel.getCreditPacks
        val repository = getCreditPacks.repository
        // zip emits only after both the packs and the balance succeed, and CreditPacksMerger
        // combines the two into a single state value.
        val creditPacks = Single.zip(repository.getCreditPacks(), repository.getCreditBalance(), CreditPacksMerger)
            .applySchedulers()
            .composeWith(getCreditPacks.scheduler)
        // Loading is published at subscription time, before either source emits. Errors go to
        // Functions.ON_ERROR_MISSING, so no error state is set.
        val observer = creditPacks.doOnSubscribe { viewModel.mutableState.setValue(CreditPacksLoading) }
            .subscribe({ viewModel.mutableState.setValue(it) }, Functions.ON_ERROR_MISSING)
        // The subscription is owned by the view model's disposables, so it outlives this
        // fragment's view.
        viewModel.disposables.add(observer)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs before inflation so the sheet is configured before any content exists.
        configureBottomSheet()
        val view = inflater.inflate(2131558444, container, false)
        // Id of the first required child view that is not found
        var missingId = 2131361991
        // Each lookup leaves the run block on null, with missingId still naming that view. Only
        // when every lookup succeeds does onCreateView return the root from inside the block.
        // Seven of the views go into the binding; the others are only checked for presence.
        run {
            val ddsBuy = ViewBindings.findChildViewById<Button>(view, 2131361991) ?: return@run
            missingId = 2131361992
            ViewBindings.findChildViewById<ShapeableImageView>(view, 2131361992) ?: return@run
            missingId = 2131361993
            ViewBindings.findChildViewById<TextView>(view, 2131361993) ?: return@run
            missingId = 2131361994
            ViewBindings.findChildViewById<ShapeableImageView>(view, 2131361994) ?: return@run
            missingId = 2131361995
            ViewBindings.findChildViewById<ShapeableImageView>(view, 2131361995) ?: return@run
            missingId = 2131361996
            ViewBindings.findChildViewById<TextView>(view, 2131361996) ?: return@run
            missingId = 2131361997
            ViewBindings.findChildViewById<ShapeableImageView>(view, 2131361997) ?: return@run
            missingId = 2131362163
            val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362163) ?: return@run
            missingId = 2131362405
            ViewBindings.findChildViewById<ShapeableImageView>(view, 2131362405) ?: return@run
            missingId = 2131362437
            ViewBindings.findChildViewById<ShapeableImageView>(view, 2131362437) ?: return@run
            missingId = 2131362535
            ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362535) ?: return@run
            missingId = 2131363014
            val ddsPacks = ViewBindings.findChildViewById<RecyclerView>(view, 2131363014) ?: return@run
            missingId = 2131363240
            ViewBindings.findChildViewById<ShapeableImageView>(view, 2131363240) ?: return@run
            missingId = 2131363258
            val firstDivider = ViewBindings.findChildViewById<View>(view, 2131363258) ?: return@run
            missingId = 2131363263
            val secondDivider = ViewBindings.findChildViewById<View>(view, 2131363263) ?: return@run
            missingId = 2131363290
            val shimmer = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, 2131363290) ?: return@run
            missingId = 2131363466
            ViewBindings.findChildViewById<ShapeableImageView>(view, 2131363466) ?: return@run
            missingId = 2131363490
            ViewBindings.findChildViewById<ImageView>(view, 2131363490) ?: return@run
            missingId = 2131363491
            ViewBindings.findChildViewById<ImageView>(view, 2131363491) ?: return@run
            binding = BuyCreditPacksBinding(view as ConstraintLayout, ddsBuy, contentLayout, ddsPacks, firstDivider, secondDivider, shimmer)
            return requireBinding().root
        }
        // Turns the failing ID into its resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        disposable?.let { it.dispose() }
        // Cleared after disposing so a later onDestroy does not dispose it twice.
        disposable = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Dropped before super so no stale views are reachable after the view is gone.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (shouldHandlePurchases) {
            // Any emitted purchase state closes the sheet; errors are swallowed by the empty
            // handler.
            disposable = creditsService
                .purchaseStates()
                .subscribe({
                    dismiss()
                }, {
                })
            // Triggers a retry straight away when the credits service reports it is not connected.
            runIf({ onRetryRequested() }, !creditsService.isConnected())
        }

        requireBinding()
            .ddsPacks
            .apply {
                layoutManager = GridLayoutManager(context, 2)
                // Starts with an empty list; the delegate gets this fragment as its click
                // listener, so pack clicks arrive in onTelvaDexClicked.
                val packsAdapter = RendererAdapter(ArrayList(), RendererBuilder(CreditPackAdapterDelegate(this@BuyCreditPacksBottomSheetDialogFragment)))
                configureAdapter(packsAdapter)
                adapter = packsAdapter
                // The same dp-based spacing is used horizontally and vertically.
                addItemDecoration(SpacingItemDecoration(itemSpacing, itemSpacing))
            }
        requireBinding().ddsBuy.setOnClickListener { dismiss() }
        // Only a loaded state changes the items, and null renderables become an empty list.
        // Loading and any other state leave the current items on screen.
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is CreditPacksLoaded -> (requireBinding().ddsPacks.adapter as? RendererAdapter)?.updateItems(it.renderables.orEmpty())
                else -> {}
            }
        }
        // Any order value closes the sheet, whatever its content.
        viewModel.order.observe(viewLifecycleOwner) {
            dismiss()
        }

    }

    // Marks the clicked pack as selected and every other pack as not selected
    override fun onTelvaDexClicked(priceId: String) {
        // Does nothing unless the current state is loaded with non-null renderables.
        val stateLiveData = viewModel.mutableState
        val state = stateLiveData.value as? CreditPacksLoaded
        val renderables = state?.renderables ?: return
        stateLiveData.setValue(
            CreditPacksLoaded(
                renderables.map { renderable ->
                    if (renderable is CreditPackItem) {
                        // Compares the pack title, not an ID field, with priceId. For example,
                        // with packs titled A and B, a click on B yields A unselected and B
                        // selected. If no title matches, every pack becomes unselected.
                        CreditPackItem.withSelected(renderable, renderable.title == priceId)
                    } else {
                        renderable
                    }
                }
            )
        )
    }

    override fun onRetryRequested() {
        // Delegates to the activity-scoped purchase view model, so the retry is not tied to this
        // sheet's view model.
        purchaseViewModel.retry()
    }

    override fun onContinue() {
        // Dismisses first, then proceeds for every origin except COURSE_LANDING.
        dismiss()
        if (navigationOrigin != NavigationOrigin.COURSE_LANDING) purchaseViewModel.proceed()
    }

    override fun getTheme(): Int = R.style.DdsBottomSheetRoundedCornersDialogTheme

    companion object {
        /**
         * Converted once, when the companion object is initialised, and shared by both spacing
         * directions.
         */
        val itemSpacing = (16).dpToPx()
    }
}
