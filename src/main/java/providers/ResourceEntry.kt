package providers

/**
 * One entry a [ProviderSource] hands out.
 */
interface ResourceEntry
