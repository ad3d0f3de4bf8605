package app.di20

import org.koin.android.ext.koin.androidApplication
import billing.BillingManager
import billing.StoreConfig
import app.storage4.CountryCurrencyStore
import billing.PurchasesInProcess
import app.purchase2.BillingDependencies
import app.purchase2.RemoteConfigHolder
import app.purchase4.PurchaseMapper
import app.tracking.purchase.PurchaseTracker
import app.logging2.Logger2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinFactoryK: Function2<Scope, ParametersHolder, BillingManager> {
  /**
   * The first argument comes from androidApplication() on the scope rather than get; the other eight are
   * resolved by type.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): BillingManager = BillingManager(p1.androidApplication(),
      p1.get<StoreConfig>(), p1.get<CountryCurrencyStore>(), p1.get<PurchasesInProcess>(),
      p1.get<BillingDependencies>(), p1.get<RemoteConfigHolder>(), p1.get<PurchaseMapper>(),
      p1.get<PurchaseTracker>(), p1.get<Logger2>())
}
