/*
 * Declares an empty class whose companion object holds no members.
 */
package domain.discover.mapping

class DiscoverMappingHolder {
    companion object {
    }
}
