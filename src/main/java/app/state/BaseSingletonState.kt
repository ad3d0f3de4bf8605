/*
 * Common parcelable parent of the idle, started, finished and error singletons.
 */
package app.state

import android.os.Parcelable

abstract class BaseSingletonState : Parcelable
