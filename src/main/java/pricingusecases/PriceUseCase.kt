package pricingusecases

import io.reactivex.rxjava3.core.Completable
import org.dalririx.courses_core.domain.entities.Price

/** Stores a price through [repository]. */
class PriceUseCase(val repository: Repository) {
    /** Where prices are stored. */
    fun interface Repository {
        fun save(price: Price): Completable
    }
}
