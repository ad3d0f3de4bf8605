package transforms

/**
 * Settings for a [Transformer].
 */
class Settings {
    companion object
}
