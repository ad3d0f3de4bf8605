package app.di18

import org.koin.core.module.Module
import session.SessionRepository

// Every binding is a singleton in the root scope.
internal object ModuleConfig : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.single(definition = FollowingViewModelFactory)

        module.single(definition = ProfileFactory)

        module.single(definition = EventStreamFactory)

        module.single(definition = ChatFactory)

        module.single(definition = SecondaryEmptyFactory)

        module.single(definition = ListRepositoryFactory)

        module.single(definition = CardFactory)

        module.single(definition = TokenFactory)

        // The explicit type argument registers this under SessionRepository, so consumers must
        // request that type.
        module.single<SessionRepository>(definition = SessionFactory)

        module.single(definition = EmptyResultFactory)

        // The social data source (GraphQL), the follow repository over it, and the bundles the project and profile screens take it in.
        module.single<app.lists.ListRepository> { app.lists.ApolloListRepository(get()) }

        module.single<app.social.data.SocialRepository> { app.social.data.SocialRepositoryImpl(get(), get()) }

        module.single { social.SocialUserDependencies(get(), get()) }

        module.single { social.SocialUserActionDependencies(get(), get()) }
    }
}
