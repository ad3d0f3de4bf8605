package app.viewmodel2

import androidx.activity.ComponentActivity

public class CreationExtrasProducer(
  private val initializer: (() -> h2.a_2?)?,
  private val activity: ComponentActivity,
) : () -> h2.a_2 {
  /**
   * A null initializer, or one returning null, falls back to the activity's defaults.
   */
  public override operator fun invoke(): h2.a_2 = initializer?.invoke() ?:
      activity.defaultViewModelCreationExtras
}
