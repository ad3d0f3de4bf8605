/*
 * Gives readable names to seventeen factory types, one alias per distinct lettered type. A
 * typealias creates no new type, so each name and its target are interchangeable. Being internal,
 * the names are visible only within this module.
 */
package app.di20

// The names AppModules registers these definitions under.
internal typealias BillingManagerDefinition = KoinFactoryK
internal typealias SavePurchaseUseCaseDefinition = KoinFactoryA
internal typealias PurchaseRecoveryDefinition = KoinFactoryB
internal typealias PurchaseDependenciesDefinition = KoinFactoryC
internal typealias SavedItemsRepositoryDefinition = KoinFactoryD
internal typealias TransactionSubmitterDefinition = KoinFactoryE
internal typealias PendingTransactionDataSourceDefinition = KoinFactoryF
internal typealias PurchaseTrackerDefinition = KoinFactoryG
internal typealias ProductAttributesDefinition = KoinFactoryH
internal typealias FetchPurchaseUseCaseDefinition = KoinFactoryI
internal typealias CourseProductMapperDefinition = KoinFactoryJ
/**
 * K is already taken by BillingManagerDefinition above, so the letters jump from J to L here.
 */
internal typealias GsonProviderDefinition = KoinFactoryL
internal typealias PendingTransactionMapperDefinition = KoinFactoryM
internal typealias PurchaseMapperDefinition = KoinFactoryN
internal typealias PurchaseEncoderDefinition = KoinFactoryO
internal typealias PurchasesInProcessDefinition = KoinFactoryP
internal typealias UseCaseFactoryDefinition = KoinFactoryQ
