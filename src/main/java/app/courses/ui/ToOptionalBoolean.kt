package app.courses.ui

import java.util.Optional
import ua.i_2

/** Boxes a boolean result into an [Optional]. */
internal object ToOptionalBoolean : i_2<Boolean, Optional<Boolean>> {
    /**
     * Optional.of with a non-null Boolean is never empty.
     */
    override fun apply(isModifiable: Boolean): Optional<Boolean> = Optional.of(isModifiable)
}
