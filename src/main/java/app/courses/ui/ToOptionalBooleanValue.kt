package app.courses.ui

import java.util.Optional
import io.reactivex.rxjava3.functions.Function

/** Boxes a boolean flag into an [Optional]. */
internal object ToOptionalBooleanValue : Function<Boolean, Optional<Boolean>> {
    /**
     * The result always holds the given flag, never an empty Optional.
     */
    override fun apply(isOwner: Boolean): Optional<Boolean> = Optional.of(isOwner)
}
