package app.courses.ui

import java.util.Optional
import io.reactivex.rxjava3.functions.Function

/** Boxes a boolean flag into an [Optional]. */
internal object ToOptionalBooleanFlag : Function<Boolean, Optional<Boolean>> {
    /**
     * The result always holds the given flag, never an empty Optional.
     */
    override fun apply(isPlus: Boolean): Optional<Boolean> = Optional.of(isPlus)
}
