package org.dalririx.image_picker.ui.imagepicker

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import app.dispatch3.ScreenEventObserver
import config.ImagePickerConfig
import org.dalririx.image_picker.databinding.ImagepickerActivityBinding

/**
 * The image picker's gallery screen, opened with the "ImagePickerConfig" extra. Its toolbar's Done
 * action shows while images are chosen, or always when the config asks for it (ScreenEventObserver
 * kind 1 decides); app.gallery.ClickHandler kind 0 opens this app's settings from it.
 */
class ImagePickerActivity : AppCompatActivity() {

    lateinit var binding: ImagepickerActivityBinding

    var config: ImagePickerConfig? = null

    /** The images chosen so far, in the order they were picked. */
    val selectedImages = MutableLiveData<ArrayList<Uri>>(ArrayList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        config = intent.getParcelableExtra("ImagePickerConfig")
        binding = ImagepickerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        selectedImages.observe(this, ScreenEventObserver(this, 1))
    }
}
