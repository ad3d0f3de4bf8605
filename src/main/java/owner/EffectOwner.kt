package owner

/** Holds what a composition effect set up, and releases it when the effect leaves the composition. */
fun interface EffectOwner {
    fun onDispose()
}
