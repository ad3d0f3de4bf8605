/*
 * Builds a PurchaseTracker from five scope-resolved dependencies: an EventTracker, a
 * KeyValueStorage, a RelativeDateFormatter, a ProfileStore and a FirstPurchaseHolder, passed by
 * position in that order; the ParametersHolder is not read.
 */
package app.di20

import app.tracking.purchase.PurchaseTracker
import app.tracking9.EventTracker
import app.storage4.KeyValueStorage
import app.util3.RelativeDateFormatter
import app.storage4.ProfileStore
import onboarding.FirstPurchaseHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinFactoryG: Function2<Scope, ParametersHolder, PurchaseTracker> {
  override fun invoke(p1: Scope, p2: ParametersHolder): PurchaseTracker =
      PurchaseTracker(p1.get<EventTracker>(), p1.get<KeyValueStorage>(), p1.get<RelativeDateFormatter>(),
      p1.get<ProfileStore>(), p1.get<FirstPurchaseHolder>())
}
