package app.plan.contract

import app.purchase8.OpenTransaction
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/** Keeps the store transactions still open, each under its id, until their order is completed. */
interface PlanDataSource {

    fun savePlan(openTransaction: OpenTransaction): Completable

    fun deletePlan(id: String): Completable

    fun fetchPlans(id: String): Single<OpenTransaction>
}
