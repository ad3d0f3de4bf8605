package app.courses.ui

import java.util.Optional
import ua.i_2

/** Boxes a boolean flag into an [Optional]. */
internal object ToOptionalBooleanFlag : i_2<Boolean, Optional<Boolean>> {
    /**
     * The result always holds the given flag, never an empty Optional.
     */
    override fun apply(isPlus: Boolean): Optional<Boolean> = Optional.of(isPlus)
}
