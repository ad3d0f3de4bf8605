package providers

/**
 * Creates the entries it provides, each time it is asked.
 */
interface ProviderSource {
    fun createEntries(): Array<ResourceEntry>
}
