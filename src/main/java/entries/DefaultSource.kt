package entries

import providers.ResourceEntry

/**
 * The entry a provider source hands out when it has no other.
 */
class DefaultSource : ResourceEntry
