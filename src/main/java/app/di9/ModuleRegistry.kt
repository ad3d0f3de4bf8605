/*
 * Collects the app's Koin modules into one ordered list, built once when this object is first
 * accessed.
 */
package app.di9

object ModuleRegistry {
    /**
     * listOf keeps this order and keeps any repeats. Reading each entry initializes the object or
     * file that holds it, so if one module's initialization throws, building this list fails with
     * ExceptionInInitializerError, and later access to this registry or ModuleList also fails.
     * When Koin loads the list it processes modules in this order, and a later definition for a
     * type and qualifier that is already bound either replaces the earlier one, if overriding is
     * allowed, or raises an error, so moving an entry can change which binding wins.
     */
    val allModules: kotlin.collections.List<org.koin.core.module.Module> = listOf(
        app.di9.FeatureModule.module,
        app.cache.di.NetworkModules.networkModule,
        app.cache.di.ApiRetrofitBuilder.module,
        app.cache.di.newApiModule,
        app.di8.ZendeskQualifiers.ZENDESK_MODULE,
        app.di20.AppModules.appModule,
        di.module.moduleService,
        di2.AppModules.appModule,
        di.koin.categoriesModule,
        di.modules5.module,
        di.modules.appModule,
        app.di14.DataModule.module,
        app.telvonia.di.telvoNiaModule,
        app.courses.di2.myCoursesModule,
        app.di16.miveRoModule,
        di.modules3.module,
        app.discover.di.discoverModule,
        app.di.modules.appModule,
        app.di3.AppModules.appModule,
        app.injection.facade,
        app.download.di.downloadModule,
        app.di.modules3.FullscreenModules.module,
        module.mainModule,
        app.markdown.di.MarkdownQualifiers.markdownModule,
        app.di9.appModule,
        app.di9.CoreModule.module,
        app.courses.di2.CourseModules.myCoursesModule,
        app.di.network.networkModule,
        app.cache.di.ApiModule.module,
        app.di9.AppModules.appModule,
        app.di.modules2.PlayerModules.playerModule,
        app.di6.CartModuleDefinition.cartModule,
        app.di11.ModuleDefinitions.module,
        app.subscription.di.SubscriptionsDependencies.SUBSCRIPTIONS_MODULE,
        app.di17.appModule,
        extras.ExtraModules.module,
        app.payment.di.PaymentQualifiers.paymentModule,
        di.modules2.AppModules.appModule,
        app.di12.appModule,
        di4.ModuleHolder.module,
        di.profile.ProfileDependencies.module,
        di.profile.ProfileModule.profileModule,
        di.definitions.appModule,
        app.di2.ViewModelModules.viewModelModule,
        app.di4.SelvoLiaModules.module,
        app.di10.CoursesModule.coursesModule,
        injection.ValvoNorModules.valvoNorModule,
        app.di10.RepositoryModule.repositoryModule,
        progress.ProgressModules.module,
        app.di.ProjectModule.module,
        AppModules2.appModule,
        app.courses.di.coursesModule,
        app.di13.sessionModule,
        app.injection2.signInModule,
        blog.di.BlogModule.blogModule,
        app.di18.SocialModule.socialModule,
        review.ReviewModule.module,
        di.modules4.sharedModule,
        di.splashModule,
        app.di7.AppModules.appModule,
        analytics.AnalyticsModule.module,
        app.terms.di.TermsModule.termsModule,
        app.di19.appModule,
        di3.AppModules.appModule,
        di.providers.ProviderModules.module,
        app.di15.appModule,
        app.di5.appModule,
        banners.di.bannerModule
    )
}
