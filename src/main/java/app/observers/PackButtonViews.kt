package app.observers

import android.widget.TextView
import bindings.PurchasePackButtonBinding
import org.dalririx.R

/** The pack's final price label; a binding built without it finds it in its layout. */
internal val PurchasePackButtonBinding.parent: TextView
    get() = planPriceShowFinalAlsalor ?: root.findViewById(R.id.planPriceShowFinalAlsalor)

/** The pack's price before the discount, shown struck through. */
internal val PurchasePackButtonBinding.previousPrice: TextView
    get() = planPriceShowStrikeThroughAlsalor

/** The label that tells the pack's discount. */
internal val PurchasePackButtonBinding.description: TextView
    get() = discountPercentageAlsalor
