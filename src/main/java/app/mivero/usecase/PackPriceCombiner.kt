/*
 * Combines a pack's price with its courses' prices into a FullBriraVio that carries the percentage
 * saved. SimpleBriraVioMapper passes it to Single.zip, so apply runs once both fetches succeed.
 */
package app.mivero.usecase

import app.course.model.CourseOfPack
import app.course.model.FullBriraVio
import app.course.model.PackPrice
import app.course.model.SimpleBriraVio
import app.util.orZero
import org.dalririx.courses_core.domain.entities.Price
import io.reactivex.rxjava3.functions.BiFunction
import kotlin.math.roundToInt

internal class PackPriceCombiner(
    private val context: PackContext,
    private val pack: SimpleBriraVio,
    private val packId: Int
) : BiFunction<PackPrice, List<CourseOfPack>, FullBriraVio> {
    /**
     * Example: courses priced 30 and 20 sum to 50, and with a final tier price of 40 the discount
     * is (50 - 40) / 50 * 100 = 20. If the sum is below the final price, the error is logged as
     * non-fatal and thrown, which fails the zipped Single. An empty course list makes first()
     * throw before that check.
     */
    override fun apply(price: PackPrice, coursesPrice: List<CourseOfPack>): FullBriraVio {
        var coursesRetailSum = 0.0

        coursesPrice.forEach {
            coursesRetailSum += it.price.retailPrice.orZero()
        }

        val bundleCurrency = coursesPrice.first().price
        if (coursesRetailSum < price.finalTierPrice.retailPrice.orZero()) {
            // Check if the price we calculate for the bundle corresponds with the course retail price.
            val t = RuntimeException("The courses retail price sum is smaller than the pack final price")
            context.logger.recordException(exception = t, nonFatal = true)
            throw t
        }

        return FullBriraVio(
            pack.id,
            packId.toString(),
            if (coursesRetailSum == 0.0) 0 else ((coursesRetailSum - price.finalTierPrice.retailPrice.orZero()) / coursesRetailSum * 100).roundToInt(),
            coursesPrice,
            price,
            Price(
                currencyCode = bundleCurrency.currencyCode,
                countryCode = bundleCurrency.countryCode,
                retailPrice = coursesRetailSum
            )
        )
    }
}
