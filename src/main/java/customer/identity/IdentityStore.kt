package customer.identity

/**
 * Stores the state of the identified customer:
 * - identifier
 * - device token
 */
interface IdentityStore {
    /**
     * Returns the stored identifier, or null if there is none or it can't be read.
     */
    fun getIdentifier(): String?

    /**
     * Returns the stored device token, or null if there is none or it can't be read.
     */
    fun getDeviceToken(): String?

    /**
     * Removes the stored identifier.
     */
    fun clearIdentifier(identifier: String)

    /**
     * Removes the stored device token.
     */
    fun clearDeviceToken()
}
