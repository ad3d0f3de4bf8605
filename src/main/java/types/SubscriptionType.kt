/*
 * Maps each subscription level to the lowercase string held in type.
 */
package types

enum class SubscriptionType(val type : String) {
    NONE("none"),
    CATEGORY("category"),
    PLUS("plus")
}
