/*
 * Plain abstract base with no members and no Parcelable contract.
 */
package app.following.state

abstract class ViewStateBase
