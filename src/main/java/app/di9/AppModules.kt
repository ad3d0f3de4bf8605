/*
 * Declares the Koin module that wires the preference-backed stores, an in-memory cache and the
 * persistence stores as singletons, each built the first time it is requested and reused
 * afterwards. Most store definitions resolve KeyValueStorage from the container, so that one
 * registration ties them together. The registered type and qualifier, not the definition object's
 * name, decide how each instance is fetched: VisitedCourseDefinition's mapper, for example, is
 * fetched as ItemAccessor<*> named "videoItem".
 */
package app.di9

import app.cache.KeyValueCache
import app.storage4.KeyValueStorage
import app.storage4.SharedPreferencesStorage
import app.storage4.AutoTranslationSettings
import app.storage4.WifiOnlyStore
import app.storage4.ToggleStore
import app.storage4.PublicStore
import app.storage4.UserUuidStore
import app.storage4.SessionStore
import app.storage4.CountryCurrencyStore
import app.storage4.EventStore
import app.storage4.FeatureStore
import app.storage4.MarketingStore
import app.storage4.ProfileStore
import app.storage4.HistoryStore
import app.storage4.RatingStore
import app.storage4.StorageHolder
import app.storage4.OfflineStore
import app.storage4.TimestampSecondsStore
import app.storage4.TimestampStore
import app.storage4.GatewayStore
import data.ProjectRepository
import data.NewCourseRepository
import data.ItemStore
import data.ListMapper
import data.ContentRepository
import data.PendingTransactionRepository
import data.ItemAccessor
import data.PageStore
import data.Persister
import data.Store
import data.TransactionRepository
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object AppModules {

    // Storage, cache and course data registrations, all as singletons
    val appModule: Module = module {

        // The context is resolved from the container; the storage keeps its values in the app's
        // one preferences file.
        single<KeyValueStorage> { SharedPreferencesStorage(get()) }
        // Koin keys definitions by class, not type arguments, so lookups must ask for
        // KeyValueCache<*>.
        single<KeyValueCache<*>>(definition = CacheDefinition)

        // Each factory object reads KeyValueStorage from the scope, and ServiceFactoryM also takes
        // a cache. Singletons are created lazily, so declaration order inside the module does not
        // matter.
        single<AutoTranslationSettings>(definition = ServiceFactoryM)
        single<WifiOnlyStore>(definition = ServiceFactoryN)
        single<ToggleStore>(definition = ServiceFactoryO)
        single<PublicStore>(definition = ServiceFactoryP)
        single<UserUuidStore>(definition = ServiceFactoryQ)
        single<SessionStore>(definition = ServiceFactoryS)
        single<CountryCurrencyStore>(definition = ServiceFactoryT)

        // In these inline definitions, get() takes its type from each constructor's parameter, so
        // changing a constructor changes what is resolved here.
        single<EventStore> { EventStore(get()) }
        single<FeatureStore> { FeatureStore(get()) }
        single<MarketingStore> { MarketingStore(get()) }
        single<ProfileStore> { ProfileStore(get()) }
        single<HistoryStore> { HistoryStore(get()) }
        single<RatingStore> { RatingStore(get()) }
        single<StorageHolder> { StorageHolder(get()) }
        single<OfflineStore> { OfflineStore(get()) }
        single<TimestampSecondsStore> { TimestampSecondsStore(get()) }
        single<TimestampStore> { TimestampStore(get()) }

        // The argument is resolved by GatewayStore's constructor parameter type.
        single<GatewayStore> { GatewayStore(get()) }

        // These are qualified registrations, so a lookup must pass the same named qualifier and
        // star-projected type, or Koin finds no definition.
        single<ProjectRepository<*>>(named("courses"), definition = CourseDefinitionA)
        single<NewCourseRepository<*>>(named("newCourses"), definition = CourseDefinitionB)
        single<ItemStore<*>>(named("purchasedCourses"), definition = CourseDefinitionC)
        single<ListMapper<*>>(named("categories"), definition = CategoryDefinition)
        single<ContentRepository<*>>(named("lessonDownload"), definition = LessonDownloadDefinition)

        // This has no qualifier, so it and the TransactionRepository<*> registration below are
        // found by type alone.
        single<PendingTransactionRepository<*>>(definition = VideoItemDefinition)
        single<ItemAccessor<*>>(named("videoItem"), definition = VisitedCourseDefinition)
        single<PageStore<*>>(named("visitedCourse"), definition = VisitedSelvoLiaDefinition)
        single<Persister<*>>(named("visitedSelvoLia"), definition = VisitedLessonDefinition)
        single<Store<*>>(named("visitedLesson"), definition = VisitedDefinition)
        single<TransactionRepository<*>>(definition = LessonDefinition)
    }
}
