/*
 * Wraps each emitted alert in a present Optional, so it can be told apart from the empty start
 * item.
 */
package discover.carousels

import discover2.Alert
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

object OptionalAlertMapper : Function<Alert, Optional<Alert>> {
    override fun apply(it: Alert): Optional<Alert> = Optional.of(it)
}
