/*
 * Singleton divider row with the fixed key DEFAULT. As an object it has one instance, so its
 * content hash stays constant.
 */
package app.purchases.ui

import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
object DividerRow : Labeled {
    override val key: String
        get() = "DEFAULT"
    override val id: Int
        get() = R.layout.activity_privacy_policy
    override val contentHash: Int
        get() = hashCode()
}
