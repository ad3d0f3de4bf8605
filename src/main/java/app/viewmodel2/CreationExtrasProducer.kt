/*
 * Supplies CreationExtras for view-model creation: the initializer's result when there is one,
 * otherwise the activity's defaults. A missing initializer and a null result both fall back.
 */
package app.viewmodel2

import androidx.activity.ComponentActivity

public class CreationExtrasProducer(
  private val initializer: (() -> androidx.lifecycle.viewmodel.CreationExtras?)?,
  private val activity: ComponentActivity,
) : () -> androidx.lifecycle.viewmodel.CreationExtras {
  public override operator fun invoke(): androidx.lifecycle.viewmodel.CreationExtras = initializer?.invoke() ?:
      activity.defaultViewModelCreationExtras
}
