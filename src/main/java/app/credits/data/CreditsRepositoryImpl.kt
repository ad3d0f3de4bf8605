package app.credits.data

import analytics3.EventStreamRegistry
import app.callbacks.CallbackHandler
import app.credits.SimpleTelvaDexEntity
import app.credits.SimpleTelvaDexPriceEntity
import app.credits.packs.CreditsPacksSource
import app.rx.asFlow
import app.store.TelvaDexRepository
import domain.user.UserRepository
import io.reactivex.rxjava3.core.Single

class CreditsRepositoryImpl(private val userRepository: UserRepository,
                            private val creditChangesDatasource: EventStreamRegistry,
                            private val creditsPacksRemoteDataSource: CreditsPacksSource) : TelvaDexRepository {

    /**
     * The pack lookup is turned into a flow tied to the user repository before it is handed to
     * doAfterSuccess.
     */
    override fun loadTelvaDex(telvaDexId: Int) =
        creditsPacksRemoteDataSource.getTelvaDexById(telvaDexId).asFlow(userRepository).doAfterSuccess(CallbackHandler(this, 13))

    override fun getSubscriptionPlans(): Single<List<SimpleTelvaDexPriceEntity>> =
        creditsPacksRemoteDataSource.getCreditPacksPrices() as Single<List<SimpleTelvaDexPriceEntity>>

    /**
     * Refresh only publishes a null payload on the credit-changes channel. Nothing is reloaded
     * here, so listeners on that channel have to react to the signal itself.
     */
    override fun refresh() {
        creditChangesDatasource.publish("CREDITS_CHANGES_CHANNEL", null)
    }

    override fun getCreditPacks(): Single<List<SimpleTelvaDexEntity>> = creditsPacksRemoteDataSource.getCreditPacks() as Single<List<SimpleTelvaDexEntity>>

    /** The credit changes channel, under the name the credit callbacks post to. */
    val eventBus: EventStreamRegistry get() = creditChangesDatasource
}
