/*
 * Abstract parcelable base that the marker filters, such as ClearFilter, extend.
 */
package app.model.filter

import android.os.Parcelable

abstract class FilterBase : Parcelable
