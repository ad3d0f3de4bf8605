/*
 * Registers the billing, purchase, remote-config and support types in one dependency module. Each
 * entry passes its Scope and parameters to a separate Function2 definition that builds the object.
 * Definitions resolve their own dependencies with get from the same container, so one lookup fans
 * out through the graph: BasePurchaseViewModel pulls in VerifyPurchaseUseCase, which pulls in
 * UseCaseFactory.
 */
package app.di20

import billing.BillingManager
import billing.PurchasesInProcess
import billing.StoreConfig
import app.courses.mapper.CourseProductMapper
import app.courses.mapper.ProductAttributes
import data.repository.SavedItemsRepository
import app.course.mapping.CommonUtils
import app.purchase.usecase.UseCaseFactory
import app.purchase10.PurchaseEncoder
import app.purchase11.GsonProvider
import app.purchase11.PendingTransactionMapper
import app.purchase2.BillingDependencies
import app.purchase2.FetchPurchaseUseCase
import app.purchase2.PurchaseDependencies
import app.purchase2.PurchaseRecovery
import app.purchase2.RemoteConfigHolder
import app.purchase2.RemovePurchaseUseCase
import app.purchase2.SavePurchaseUseCase
import app.purchase2.VerifyPurchaseUseCase
import app.purchase4.PurchaseMapper
import app.purchase5.BasePurchaseViewModel
import app.purchase5.PurchaseViewModel
import app.purchase5.SupportViewModel
import app.tracking.purchase.PurchaseTracker
import app.transaction.PendingTransactionDataSource
import app.transaction.TransactionSubmitter
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import remoteconfig.FeatureFlagProvider
import remoteconfig.RemoteFeatureFlags

/**
 * Keeping the module in an object property means every access returns the same module instance.
 */
object AppModules {

    /**
     * Entries are looked up by type when first requested, not in declaration order, so an entry
     * may depend on one declared below it. A get for a type with no definition fails at that call,
     * not when the module loads.
     */
    val appModule = CommonUtils.buildModule {
        single<BillingManager> { BillingManagerDefinition.invoke(this, it) }
        // Factory entries build a new view model on each request, so callers never share
        // view-model state. The single entries below are built once and then reused.
        factory<PurchaseViewModel> { CrashReportController.invoke(this, it) }
        factory<BasePurchaseViewModel> { ReportViewModelDefinition.invoke(this, it) }
        factory<SupportViewModel> { DashboardViewModelDefinition.invoke(this, it) }
        single<StoreConfig> { GsonSyncServiceDefinition.invoke(this, it) }
        // Depends on UseCaseFactory, declared at the end of this module, plus UserPlusRepository,
        // ErrorMapper and Logger2, which this module does not declare.
        single<VerifyPurchaseUseCase> { SyncRepositoryDefinition.invoke(this, it) }
        single<BillingDependencies> { PreferencesRepositoryDefinition.invoke(this, it) }
        single<RemoteConfigHolder> { ConfigRepositoryDefinition.invoke(this, it) }
        // Built inline rather than through a definition: FirebaseRemoteConfig.getInstance() gives
        // the default app's shared instance, and the second argument is resolved by its parameter
        // type.
        single<FeatureFlagProvider> { RemoteFeatureFlags(FirebaseRemoteConfig.getInstance(), get()) }
        single<RemovePurchaseUseCase> { ProfileRepositoryDefinition.invoke(this, it) }
        single<SavePurchaseUseCase> { SavePurchaseUseCaseDefinition.invoke(this, it) }
        single<PurchaseRecovery> { PurchaseRecoveryDefinition.invoke(this, it) }
        single<PurchaseDependencies> { PurchaseDependenciesDefinition.invoke(this, it) }
        // As a single, the same repository instance is handed to both BillingDependencies and
        // RemovePurchaseUseCase.
        single<SavedItemsRepository> { SavedItemsRepositoryDefinition.invoke(this, it) }
        // The purchase button asks it whether a store purchase of its course still waits for validation.
        single { app.purchase.validation.IsPurchasePendingValidation(get()) }
        single<TransactionSubmitter> { TransactionSubmitterDefinition.invoke(this, it) }
        single<PendingTransactionDataSource> { PendingTransactionDataSourceDefinition.invoke(this, it) }
        single<PurchaseTracker> { PurchaseTrackerDefinition.invoke(this, it) }
        single<ProductAttributes> { ProductAttributesDefinition.invoke(this, it) }
        single<FetchPurchaseUseCase> { FetchPurchaseUseCaseDefinition.invoke(this, it) }
        single<CourseProductMapper> { CourseProductMapperDefinition.invoke(this, it) }
        single<GsonProvider> { GsonProviderDefinition.invoke(this, it) }
        single<PendingTransactionMapper> { PendingTransactionMapperDefinition.invoke(this, it) }
        single<PurchaseMapper> { PurchaseMapperDefinition.invoke(this, it) }
        single<PurchaseEncoder> { PurchaseEncoderDefinition.invoke(this, it) }
        single<PurchasesInProcess> { PurchasesInProcessDefinition.invoke(this, it) }
        single<UseCaseFactory> { UseCaseFactoryDefinition.invoke(this, it) }
    }
}
