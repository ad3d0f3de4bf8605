/*
 * Common parcelable parent of the default and alternate topic singletons.
 */
package app.state

import android.os.Parcelable

abstract class BaseTopicState : Parcelable {

}
