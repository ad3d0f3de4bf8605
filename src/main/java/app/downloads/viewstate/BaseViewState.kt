/*
 * Abstract Parcelable base that the detail lesson error and success states extend.
 */
package app.downloads.viewstate

import android.os.Parcelable

abstract class BaseViewState : Parcelable
