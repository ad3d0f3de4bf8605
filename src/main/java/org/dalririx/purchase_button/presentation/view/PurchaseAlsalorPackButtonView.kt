/*
 * Displays a purchase button whose prices and discount come from a plan picker view model that
 * Koin resolves on first use. setPurchasePackInfo records the chosen plan, formats its final and
 * real prices in one currency and posts a discount state to the view model's planState. observe
 * stores the owning dialog and subscribes to the view model's planView and planEventsView for the
 * given lifecycle; any value from planEventsView dismisses that dialog. Clicks on the inner button
 * are forwarded to the view model's purchase handler.
 */
package org.dalririx.purchase_button.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import bindings.PurchasePackButtonBinding
import org.dalririx.buttons.Button
import org.dalririx.courses_landing.alsalor.presentation.views.AlsalorBundlePurchaseDialog
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import purchase2.PurchasePackButtonInfo
import app.purchase.viewmodel.PlanPickerViewModel
import app.purchase3.ShowAlsalorPackDiscountState
import app.ui.setDebouncedClickListener
import app.observers.ViewStateObserver

/**
 * Purchase button for an alsalor pack. It resolves PlanPickerViewModel through Koin, and every
 * view model call is skipped while that lookup yields null.
 */
class PurchaseAlsalorPackButtonView : LinearLayout, KoinComponent {
    /**
     * Assigned once in the constructor from child views found by ID, so it is never read
     * half-built.
     */
    val binding: PurchasePackButtonBinding
    /**
     * Holds the deferred Koin lookup; SYNCHRONIZED mode means concurrent first reads resolve the
     * view model only once.
     */
    private val viewModelLazy: Lazy<PlanPickerViewModel?>
    /**
     * Only ShowAlsalorPackDiscountState is rendered. Any other state leaves the labels as they
     * are.
     */
    private val viewStateObserver = Observer<Any?> { state ->
        if (state is ShowAlsalorPackDiscountState) {
            binding.planPriceShowStrikeThroughAlsalor.text = state.oldPrice
            binding.discountPercentageAlsalor.text = state.discountPercent
        }
    }
    /**
     * Dismisses the dialog whatever value arrives; before observe has stored a dialog, this does
     * nothing.
     */
    private val uiEventObserver = Observer<Any?> {
        purchaseDialog?.dismiss()
    }
    /**
     * Stays null until observe is called, and is replaced on each later call.
     */
    private var purchaseDialog: AlsalorBundlePurchaseDialog? = null

    /** The bundle purchase dialog this button belongs to, once observe() has stored it. */
    val dialog: AlsalorBundlePurchaseDialog? get() = purchaseDialog

    /**
     * After inflating into this view, each required child is looked up by ID. A missing one throws
     * NullPointerException naming its resource, so a layout that lacks any of these fails here
     * rather than at first use.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.purchase_pack_button, this)
        // This result and the two container lookups are only checked for presence; they are not
        // kept in the binding.
        ViewBindings.findChildViewById<TextView>(this, R.id.planPriceShowFinalAlsalor)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.planPriceShowFinalAlsalor)
            )
        ViewBindings.findChildViewById<ConstraintLayout>(this, R.id.planPriceShowFinalAlsalorContainer)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.planPriceShowFinalAlsalorContainer)
            )
        val purchasePackButton = ViewBindings.findChildViewById<Button>(this, R.id.purchasePackButton)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.purchasePackButton)
            )
        val planPriceShowStrikeThroughAlsalor =
            ViewBindings.findChildViewById<TextView>(this, R.id.planPriceShowStrikeThroughAlsalor)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(R.id.planPriceShowStrikeThroughAlsalor)
                )
        val discountPercentageAlsalor =
            ViewBindings.findChildViewById<TextView>(this, R.id.discountPercentageAlsalor)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(R.id.discountPercentageAlsalor)
                )
        val timeLeftTag = ViewBindings.findChildViewById<TextView>(this, R.id.timeLeftTag)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.timeLeftTag)
            )
        ViewBindings.findChildViewById<ConstraintLayout>(this, R.id.timeLeftTagContainer)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.timeLeftTagContainer)
            )
        val view = ViewBindings.findChildViewById<View>(this, R.id.view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.view)
            )
        // The root comes first, then the found children in this order.
        binding = PurchasePackButtonBinding(
            this,
            purchasePackButton,
            planPriceShowStrikeThroughAlsalor,
            discountPercentageAlsalor,
            timeLeftTag,
            view
        )
        // Nothing is resolved here; the first read of viewModel triggers the lookup.
        viewModelLazy = inject<PlanPickerViewModel>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
        // Clicks are ignored for two seconds after each accepted click
        purchasePackButton.setDebouncedClickListener(2000L) {
            viewModel?.handlePurchaseButtonClick()
        }
        orientation = VERTICAL
    }

    /**
     * Every read goes through the lazy, so the first caller pays for the Koin resolution.
     */
    val viewModel: PlanPickerViewModel?
        get() = viewModelLazy.value

    fun observe(lifecycleOwner: LifecycleOwner, purchaseDialog: AlsalorBundlePurchaseDialog) {
        // The dialog is stored before the observers are registered, because a value already held
        // by planEventsView may be delivered as soon as uiEventObserver is attached, and that
        // observer dismisses this dialog.
        this.purchaseDialog = purchaseDialog
        viewModel?.planView?.observe(lifecycleOwner, ViewStateObserver(this, 1))
        viewModel?.planEventsView?.observe(lifecycleOwner, uiEventObserver)
    }

    /** Binds this button to the dialog, under the name the bundle dialog calls; see [observe]. */
    fun bind(lifecycleOwner: LifecycleOwner, purchaseDialog: AlsalorBundlePurchaseDialog) = observe(lifecycleOwner, purchaseDialog)

    /**
     * The whole body is skipped while the view model is null. The currency comes from the pack
     * info and falls back to the stored currency when the info has none. Both prices are formatted
     * with that same code.
     */
    fun setPurchasePackInfo(purchasePackButtonInfo: PurchasePackButtonInfo) {
        viewModel?.also { viewModel ->
            viewModel.selectedPlan = purchasePackButtonInfo
            val currencyCode = purchasePackButtonInfo.currencyCode ?: viewModel.currencyStorage.getCurrency()
            val finalPlanPriceFormatted = viewModel.priceUtils.formatPrice(purchasePackButtonInfo.finalPrice, currencyCode)
            val realPlanPriceFormatted = viewModel.priceUtils.formatPrice(purchasePackButtonInfo.realPrice, currencyCode)
            // Read back from the plan just assigned, so it is the info's discountPercentage; for
            // example, 30 becomes "30%".
            val discount = "${viewModel.selectedPlan?.discountPercentage}%"

            viewModel.planState.setValue(
                ShowAlsalorPackDiscountState(
                    currentPrice = finalPlanPriceFormatted,
                    oldPrice = realPlanPriceFormatted,
                    discountPercent = discount
                )
            )
        }
    }
}
