package textfield

import androidx.lifecycle.MutableLiveData

/** The validity of a text field's content, which the field's screen observes to show or clear its error. */
class TextFieldStateHolder {
    val isValid = MutableLiveData<Boolean>()

    /** Whether the content is valid now; null before it was first checked. */
    fun current(): Boolean? = isValid.value
}
