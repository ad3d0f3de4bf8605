/*
 * Builds the FullBriraVio offered as an upsell from a pack price, the pack's courses and a flag,
 * applying one guard before summing the course prices and one after. PackSwitchFunction creates it
 * with its position as the pack id and feeds it through Single.zip.
 */
package app.mivero.usecase

import app.course.model.CourseOfPack
import app.course.model.FullBriraVio
import app.course.model.PackPrice
import app.course.model.SimpleBriraVio
import app.util.orZero
import org.dalririx.courses_core.domain.entities.Price
import io.reactivex.rxjava3.functions.Function3
import kotlin.math.roundToInt

class UpsellPackCombiner(
    private val context: PackUseCaseDependencies,
    private val pack: SimpleBriraVio,
    private val packId: Int
) : Function3<PackPrice, List <CourseOfPack >,Boolean, FullBriraVio> {

    /**
     * Guard order matters: a true flag throws before any price is read, then first() throws on an
     * empty course list, and only then is the sum compared. Example: a sum of 50 against a final
     * price of 40 gives a discount of 20.
     */
    override fun apply(price: PackPrice, coursesPrice: List<CourseOfPack>, noUpselledBundle: Boolean): FullBriraVio {
        checkBundleExists(noUpselledBundle)

        val coursesRetailSum :Double = coursesPrice.sumOf { it.price.retailPrice.orZero() }

        val bundleCurrency = coursesPrice.first().price

        checkPriceCanBeReduced(coursesRetailSum, price)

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

    private fun checkPriceCanBeReduced(coursesRetailSum: Double, packPrice: PackPrice) {
        if (coursesRetailSum < packPrice.finalTierPrice.retailPrice.orZero()) {
            // Check if the price we calculate for the bundle corresponds with the course retail price.
            val t = RuntimeException("The courses retail price sum is smaller than the pack final price")
            context.logger.recordException(exception = t, nonFatal = true)
            throw t
        }
    }

    /**
     * Logs as non-fatal before throwing, so the failure is recorded even if the Single's error is
     * handled downstream.
     */
    private fun checkBundleExists(noUpselledBundle: Boolean) {
        if (noUpselledBundle) {
            val t = RuntimeException("No alsalor bundle to offer")
            context.logger.recordException(exception = t, nonFatal = true)
            throw t
        }
    }
}
