package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class AppPricingTierType {
    companion object {
        /**
         * Type name given as a literal; a typo is not caught at compile time.
         */
        val type: L_2 = ListAdapters.objectType("AppPricingTier")
    }
}
