package org.dalririx.image_picker.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The image picker's toolbar, over the picked images and beside its snack bar. */
class ImagePickerToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
