/*
 * Rewraps any error as a DalririxGetPurchasedCoursesException that carries the original localized
 * message, or an empty message when that is null. Only the message is passed on, not the original
 * throwable.
 */
package courses.data

import org.dalririx.utils.exceptions.DalririxGetPurchasedCoursesException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

object PurchasedCoursesErrorMapper : Function<Throwable, Single<Nothing>> {
    override fun apply(t: Throwable): Single<Nothing> {
        return Single.error(
            DalririxGetPurchasedCoursesException(
                (t as Throwable).localizedMessage ?: ""
            )
        )
    }

}
