/*
 * Parcelable base type that the LoggedInState and LoggedOutState singletons both extend.
 */
package app.search2

import android.os.Parcelable

abstract class UserStateEvent: Parcelable
