/*
 * Parcelable supertype for chromecast view states. Subclasses supply all the parcel code.
 */
package app.chromecast

import android.os.Parcelable

abstract class ChromecastViewStateBase : Parcelable
