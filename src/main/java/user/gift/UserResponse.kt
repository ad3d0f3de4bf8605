/*
 * Maps the JSON:API user document onto Gson classes: a top-level data object holds the user's id,
 * kind, attributes and relationships. Every property is nullable and defaults to null, so a key
 * the JSON leaves out reads as null instead of failing the parse. Enums turn the lowercase JSON
 * strings into constants through SerializedName, and relationships carry only ids.
 */
package user.gift

import com.google.gson.annotations.SerializedName

/**
 * A user as the REST API returns it (api/users/current, api/users/{user_id}): a JSON:API document
 * with the user's attributes and the ids of what it is related to.
 */
data class UserResponse(
    @SerializedName("data") val data: Data? = null
) {
    /**
     * The JSON:API resource object; id stays the string the document carries, even when it looks
     * numeric.
     */
    data class Data(
        @SerializedName("id") val id: String? = null,
        @SerializedName("type") val type: Type? = null,
        @SerializedName("attributes") val attributes: Attributes? = null,
        @SerializedName("relationships") val relationships: Relationships? = null
    ) {
        /**
         * Gson reads a kind other than guest or user as null, since the name matches no constant.
         */
        enum class Type {
            @SerializedName("guest") GUEST,
            @SerializedName("user") USER
        }

        /**
         * Counts and flags are boxed, so an absent value stays null rather than becoming 0 or
         * false.
         */
        data class Attributes(
            @SerializedName("username") val username: String? = null,
            @SerializedName("avatar") val avatar: Image? = null,
            @SerializedName("profile") val profile: Profile? = null,
            @SerializedName("firstName") val firstName: String? = null,
            @SerializedName("lastName") val lastName: String? = null,
            @SerializedName("permalink") val permalink: String? = null,
            @SerializedName("cover") val cover: String? = null,
            @SerializedName("coverImage") val coverImage: CoverImage? = null,
            @SerializedName("email") val email: String? = null,
            @SerializedName("capturedTransactionsCount") val capturedTransactionsCount: Int? = null,
            @SerializedName("coursesRedeemedCount") val coursesRedeemedCount: Int? = null,
            @SerializedName("givenName") val givenName: String? = null,
            @SerializedName("familyName") val familyName: String? = null,
            @SerializedName("displayName") val displayName: String? = null,
            @SerializedName("bio") val bio: String? = null,
            @SerializedName("giftCount") val giftCount: Int? = null,
            @SerializedName("pointsCount") val pointsCount: Int? = null,
            @SerializedName("isPlusMember") val isPlusMember: Boolean? = null,
            @SerializedName("isEmailVerified") val isEmailVerified: Boolean? = null,
            @SerializedName("isConfirmed") val isConfirmed: Boolean? = null,
            @SerializedName("roles") val roles: List<RoleName?>? = null
        ) {
            // Each constant is read from the snake_case name on its SerializedName; a role string
            // with no matching constant becomes a null entry, so roles holds RoleName?.
            enum class RoleName {
                @SerializedName("admin") ADMIN,
                @SerializedName("affiliate") AFFILIATE,
                @SerializedName("app_blog_contributor") APP_BLOG_CONTRIBUTOR,
                @SerializedName("app_blog_editor") APP_BLOG_EDITOR,
                @SerializedName("blog_contributor") BLOG_CONTRIBUTOR,
                @SerializedName("blog_editor") BLOG_EDITOR,
                @SerializedName("moderator") MODERATOR,
                @SerializedName("plus") PLUS,
                @SerializedName("pro") PRO,
                @SerializedName("staff") STAFF,
                @SerializedName("teacher") TEACHER,
                @SerializedName("teaching_assistant") TEACHING_ASSISTANT
            }

            // Read from an object such as {"url": "..."}.
            data class Image(@SerializedName("url") val url: String? = null)

            // Nests one level deeper than avatar: {"image": {"url": "..."}}.
            data class CoverImage(@SerializedName("image") val image: Image? = null)

            // The summary text sits two objects down, as profile.summary.text.
            data class Profile(@SerializedName("summary") val summary: Summary? = null) {
                data class Summary(@SerializedName("text") val text: String? = null)
            }
        }

        /**
         * Links to other resources by id only; each to-many link is an Items list, while account
         * holds one subscription Item.
         */
        data class Relationships(
            @SerializedName("redeemed") val redeemed: Items? = null,
            @SerializedName("groups") val groups: Items? = null,
            @SerializedName("teams") val teams: Items? = null,
            @SerializedName("captured") val captured: Items? = null,
            @SerializedName("account") val account: Account? = null
        ) {
            /**
             * The JSON key is data but the property is items; a link with no entries gives an
             * empty or null list.
             */
            data class Items(@SerializedName("data") val items: List<Item?>? = null)

            data class Item(@SerializedName("id") val id: String? = null)

            /**
             * subscription is a single Item, read as {"subscription": {"id": "..."}}.
             */
            data class Account(@SerializedName("subscription") val subscription: Item? = null)
        }
    }
}
