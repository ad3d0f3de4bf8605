/*
 * Parcelable base type that ShouldHandleAppLink and ShouldIgnoreAppLink both extend.
 */
package app.search2

import android.os.Parcelable

abstract class AppLinkEvent : Parcelable
