/*
 * Concrete ResourceItem with one shared default instance of type 1.
 */
package model

class DefaultResourceItem(type: Int, titleRes: Int, iconRes: Int) : ResourceItem(type, titleRes, iconRes) {
    companion object {
        val DEFAULT = DefaultResourceItem(
            1,
            2131886343,
            2131231448
        )
    }
}
