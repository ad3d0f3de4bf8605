package alertbinding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import countdown.CountdownWidgetBinding

/** Views of an alert image row: its image, countdown widget, second image, label and container. */
class AlertImageRowBinding(
    val imageView: ImageView,
    val secondImageWrapper: CountdownWidgetBinding,
    val secondImage: ImageView,
    val label: TextView,
    val container: ConstraintLayout
)
