package app.courses.ui

import java.util.Optional
import io.reactivex.rxjava3.functions.Function

/** Boxes a boolean result into an [Optional]. */
internal object ToOptionalBoolean : Function<Boolean, Optional<Boolean>> {
    /**
     * Optional.of with a non-null Boolean is never empty.
     */
    override fun apply(isModifiable: Boolean): Optional<Boolean> = Optional.of(isModifiable)
}
