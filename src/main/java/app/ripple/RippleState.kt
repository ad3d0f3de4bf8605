package app.ripple

/**
 * The state of one touch ripple: pressed from its start until [release] ends it.
 */
class RippleState {

    var pressed: Boolean = true
        private set

    companion object {
        @JvmStatic
        fun release(state: RippleState) {
            state.pressed = false
        }
    }
}
