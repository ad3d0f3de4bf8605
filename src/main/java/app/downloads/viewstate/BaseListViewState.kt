/*
 * Abstract Parcelable base that the empty and success list states extend.
 */
package app.downloads.viewstate

import android.os.Parcelable

abstract class BaseListViewState : Parcelable
