/*
 * Exposes the GraphQL object type AppPricingTier as one shared companion value.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class AppPricingTierType {
    companion object {
        val type: ObjectType = ListAdapters.objectType("AppPricingTier")
    }
}
