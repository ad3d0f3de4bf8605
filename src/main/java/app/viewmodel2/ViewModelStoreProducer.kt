/*
 * Returns the activity's ViewModelStore on each invoke, so view models made through it share that
 * activity's store.
 */
package app.viewmodel2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public class ViewModelStoreProducer(
  private val activity: ComponentActivity,
) : () -> ViewModelStore {
  public override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
