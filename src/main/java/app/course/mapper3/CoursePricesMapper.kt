/*
 * Converts a paginated price response into one CoursePriceInfo per data entry. It is an RxJava
 * Function, so it can be passed straight to map on a CourseService Single. Each entry's course id
 * is read through its course relationship. The money amounts keep separate values for the local
 * currency and for USD.
 */
package app.course.mapper3

import app.course.api.CoursePricesPaginatedResponse
import app.course.mapping.orFalse
import app.util.unboxOrZero
import org.dalririx.courses_core.domain.entities.CoursePriceInfo
import io.reactivex.rxjava3.functions.Function

class CoursePricesMapper : Function<CoursePricesPaginatedResponse, List<CoursePriceInfo>> {
    override fun apply(response: CoursePricesPaginatedResponse): List<CoursePriceInfo> {
        // Missing values fall back to zero, an empty currency or false.
        val courses = response.data()?.map { data ->
            CoursePriceInfo(
                unboxOrZero(data?.relationships()?.course()?.data()?.id()?.toInt()),
                data?.attributes()?.finalAmount() ?: 0.0,
                data?.attributes()?.realAmount() ?: 0.0,
                data?.attributes()?.currency() ?: "",
                data?.attributes()?.finalAmountInUsd() ?: 0.0,
                data?.attributes()?.realAmountInUsd() ?: 0.0,
                data?.attributes()?.credits() ?: 0,
                orFalse(data?.attributes()?.hasAccess()),
                orFalse(data?.attributes()?.isOpenForAll()),
                orFalse(data?.attributes()?.isOpenForPlus())
            )
        }

        // A null data list yields an empty list. A null entry inside the list still produces an
        // item filled entirely with the fallback values.
        return courses ?: emptyList()
    }
}
