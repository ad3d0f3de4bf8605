/*
 * Hands out the activity's default ViewModelProvider.Factory, reading it at each invoke rather
 * than at construction.
 */
package app.viewmodel2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class DefaultViewModelFactoryProducer(
  private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
  public override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
