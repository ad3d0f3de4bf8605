/*
 * Contract for linking a customer identifier with an optional second one.
 */
package app.valvonor

interface CustomerIdentifier {
    fun identify(identifier: String, otherIdentifier: String?)
}
