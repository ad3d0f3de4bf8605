/*
 * Shows a subscription pack's current price, discount and struck-through old price, and reports
 * buy taps and plan events to a listener. The SubscriptionViewModel comes from the hosting context
 * through Koin and may be null, in which case nothing is observed or posted. observeViewModel sets
 * the listener and registers two observers. setPurchasePackInfo then formats the prices and posts
 * a ShowPackDiscountState, which priceObserver draws.
 */
package org.dalririx.purchase_button.presentation.view

import android.content.ComponentCallbacks
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import org.dalririx.purchase_button.R
import bindings.PurchasePackButtonBinding
import org.koin.android.ext.android.get
import org.koin.core.component.KoinComponent
import purchase2.PurchasePackButtonInfo
import purchasestate.PlanEvents
import purchasestate.PlanState
import app.purchase3.ShowPackDiscountState
import app.ui.setDebouncedClickListener
import app.ui.setStrikeThrough
import app.purchase.viewmodel.SubscriptionViewModel

class PurchasePackButtonView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs), KoinComponent {

    /**
     * Null unless the context implements ComponentCallbacks.
     */
    private val viewModel: SubscriptionViewModel? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (context as? ComponentCallbacks)?.get<SubscriptionViewModel>()
    }
    val binding: PurchasePackButtonBinding
    var listener: PurchasePackButtonListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.purchase_pack_button, this)
        binding = PurchasePackButtonBinding.bind(this).apply {

            // Buy taps go only to the listener; with none set, they are dropped.
            purchasePackButton.setDebouncedClickListener(2000L) {
                listener?.onBuyClicked()
            }

        }
        orientation = VERTICAL
    }

    fun observeViewModel(lifecycleOwner: LifecycleOwner, viewClickHandler: PurchasePackButtonListener?) {
        listener = viewClickHandler
        // planView feeds the price display and planEventsView feeds the listener, both tied to
        // lifecycleOwner.
        viewModel?.planView?.observe(lifecycleOwner, priceObserver)
        viewModel?.planEventsView?.observe(lifecycleOwner, infoObserver)
    }

    fun setPurchasePackInfo(purchasePackButtonInfo: PurchasePackButtonInfo) {
        val viewModel = viewModel ?: return
        viewModel.subscriptionPlan = purchasePackButtonInfo
        // The pack's own currency code wins, and the stored currency is only the fallback; both
        // prices are formatted in that same currency.
        val currency = purchasePackButtonInfo.currencyCode ?: viewModel.currencyStorage.getCurrency()
        val formattedPrice = viewModel.priceFormatter.formatPrice(purchasePackButtonInfo.finalPrice, currency)
        val formattedOriginalPrice = viewModel.priceFormatter.formatPrice(purchasePackButtonInfo.realPrice, currency)
        // The discount is read back from the plan just stored, so a discountPercentage of 25
        // becomes "25%".
        viewModel.planState.value = ShowPackDiscountState(
            oldPrice = formattedOriginalPrice,
            currentPrice = formattedPrice,
            discountPercent = "${viewModel.subscriptionPlan?.discountPercentage}%"
        )
    }

    private val priceObserver: Observer<PlanState?> = Observer { interaction: PlanState? ->
       when (interaction) {
           is ShowPackDiscountState -> {
                with(binding) {
                    purchaseButtonCurrentPrice.text = interaction.currentPrice
                    purchaseButtonDiscount.text = interaction.discountPercent
                    purchaseButtonOldPrice.setStrikeThrough(interaction.oldPrice)
                }
            }
           else -> {}
       }
    }

    /**
     * Plan events go only to the listener; without one, they are ignored.
     */
    private val infoObserver: Observer<PlanEvents?> = Observer { interaction: PlanEvents? ->
        when (interaction) {
            is PlanEvents.OnCountdownFinished -> listener?.onCountdownFinished()
            is PlanEvents.OnUpdatePrice -> listener?.onPriceChanged(interaction.finalPrice, interaction.realPrice)
            else -> {}
        }
    }

    /** The listener under the name the pack screens implement it by. */
    typealias Listener = PurchasePackButtonListener

    interface PurchasePackButtonListener {
        fun onBuyClicked()
        fun onCountdownFinished()
        fun onPriceChanged(finalPrice: String, realPrice: String)
    }

    /**
     * Gives code outside the view access to its otherwise private view model.
     */
    companion object {
        /** The view model of [view]'s pack purchase; null when the view's context has none. */
        fun viewModelOf(view: PurchasePackButtonView): SubscriptionViewModel? = view.viewModel
    }
}
