package app.di9

/**
 * Single list of every Koin module the app loads. A type resolves only if some module here defines
 * it; a dependency missing from every listed module surfaces when that instance is first
 * requested, not when this list is built.
 */
object ModuleRegistry {
    /**
     * Order matters when two modules define the same type and qualifier: with overriding allowed
     * the later entry wins, otherwise loading fails. Reading this property initializes every
     * referenced module object, running its declarations, while instances are still created only
     * on request unless marked eager.
     */
    val allModules: kotlin.collections.List<org.koin.core.module.Module> = listOf(
        app.di9.FeatureModule.module,
        app.cache.di.NetworkModules.networkModule,
        app.cache.di.ApiRetrofitBuilder.module,
        app.cache.di.NewApiModules.newApiModule,
        app.di8.ZendeskQualifiers.ZENDESK_MODULE,
        app.di20.AppModules.appModule,
        di.module.ServiceModule.module,
        di2.AppModules.appModule,
        di.koin.CategoriesModule.categoriesModule,
        di.modules5.DiModule.module,
        di.modules.AppModules.appModule,
        app.di14.DataModule.module,
        app.telvonia.di.TelvoNiaModule.telvoNiaModule,
        app.courses.di2.MyCoursesModule.module,
        app.di16.MiveRoModule.module,
        di.modules3.DiModules.module,
        app.discover.di.DiscoverModule.discoverModule,
        app.di.modules.AppModule.appModule,
        app.di3.AppModules.appModule,
        app.injection.DownloadModules.module,
        app.download.di.DownloadModule.downloadModule,
        app.di.modules3.FullscreenModules.module,
        module.KoinModule.module,
        app.markdown.di.MarkdownQualifiers.markdownModule,
        app.di9.AppModule.appModule,
        app.di9.CoreModule.module,
        app.courses.di2.CourseModules.myCoursesModule,
        app.di.network.NetworkModule.networkModule,
        app.cache.di.ApiModule.module,
        app.di9.AppModules.appModule,
        app.di.modules2.PlayerModules.playerModule,
        app.di6.CartModuleDefinition.cartModule,
        app.di11.ModuleDefinitions.module,
        subscriptions.SubscriptionsDependencies.SUBSCRIPTIONS_MODULE,
        app.di17.AppModules.appModule,
        extras.ExtraModules.module,
        app.payment.di.PaymentQualifiers.paymentModule,
        di.modules2.AppModules.appModule,
        app.di12.AppModule.appModule,
        di4.ModuleHolder.module,
        di.profile.ProfileDependencies.module,
        di.profile.ProfileModule.profileModule,
        di.definitions.KoinModules.appModule,
        app.di2.ViewModelModules.viewModelModule,
        app.di4.SelvoLiaModules.module,
        app.di10.CoursesModule.coursesModule,
        injection.ValvoNorModules.valvoNorModule,
        app.di10.RepositoryModule.repositoryModule,
        progress.ProgressModules.module,
        app.di.ProjectModule.module,
        AppModules2.appModule,
        app.courses.di.CoursesModule.coursesModule,
        app.di13.SessionModules.sessionModule,
        app.injection2.SignInModule.signInModule,
        blog.di.BlogModule.blogModule,
        app.di18.SocialModule.socialModule,
        review.ReviewModule.module,
        di.modules4.DiModule.sharedModule,
        di.PurchaseModule.module,
        app.di7.AppModules.appModule,
        analytics.AnalyticsModule.module,
        app.terms.di.TermsModule.termsModule,
        app.di19.AppModule.appModule,
        di3.AppModules.appModule,
        di.providers.ProviderModules.module,
        app.di15.AppModule.appModule,
        app.di5.AppModules.appModule,
        banners.di.BannerModule.bannerModule
    )
}
