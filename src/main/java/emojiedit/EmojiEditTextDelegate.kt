package emojiedit

import androidx.emoji2.viewsintegration.EmojiEditTextHelper
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import app.course.mapper3.AlwaysTrueMapper
import app.course.mapper3.CourseRepositoryImpl
import com.google.android.gms.internal.ads.WX
import com.google.android.gms.internal.ads.X30
import com.google.android.gms.internal.ads.eY
import courses.data.CoursesRepositoryImpl
import courses.data.MainCategoryMapper
import org.dalririx.persistence.persistence.dao.exception.NotStoredCourseException
import org.dalririx.persistence.persistence.entities.CourseRealm
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

// Shared implementation for several callbacks; mTag selects what apply() does.
class EmojiEditTextDelegate(val mObj: Any, val mTag: Int, val mTag2: Any) : Function<Any, Any>, X30 {
    /**
     * Fixes mTag at 5 and wraps the field in an EmojiEditTextHelper, so apply() takes its else branch here.
     */
    constructor(editText: EditText) : this(editText, 5, EmojiEditTextHelper(editText, false))

    fun wrapKeyListener(keyListener: KeyListener?): KeyListener? {
        // Null and NumberKeyListener input come back unchanged, an emoji key listener is not wrapped
        // again, and any other listener is wrapped in one.
        if (keyListener !is NumberKeyListener) {
            return (mTag2 as EmojiEditTextHelper).getKeyListener(keyListener)
        }
        return keyListener
    }

    override fun apply(value: Any): Any {
        val courses: Any

        // Tag 1 expects a CourseRealm list and mTag2 as an id list; every other tag expects a
        // Throwable and mTag2 as a String id.
        when (mTag) {
            1 -> {
                var filteredCourses: List<CourseRealm> = emptyList()
                // Only courses whose id is in mTag2 are marked hidden and saved; the rest are
                // dropped.
                for (course in value as List<CourseRealm>) {
                    if ((mTag2 as List<*>).contains(course.getId())) {
                        course.setDirectoryHidden(true)
                        filteredCourses = filteredCourses + course
                    }
                }
                courses = (mObj as CourseRepositoryImpl).courseStore.saveCourses(filteredCourses).map(AlwaysTrueMapper.instance)
            }
            else -> {
                val throwable = value as Throwable
                // Only a not-stored course is fetched remotely by id; other errors go to o_2.d.
                if (throwable is NotStoredCourseException) {
                    courses = (mObj as CoursesRepositoryImpl).remoteSource.getCourseById(mTag2 as String).map(MainCategoryMapper.instance)
                } else {
                    courses = Single.error(throwable)
                }
            }
        }
        return courses
    }

    fun readAttributes(attributeSet: AttributeSet?, defStyleAttr: Int) {
        val obtainStyledAttributes = (mObj as EditText).context.obtainStyledAttributes(attributeSet, androidx.appcompat.R.styleable.AppCompatTextView, defStyleAttr, 0)
        var extractBoolean: Boolean = true
        try {
            // Attribute 14 is read only if set; otherwise emoji stays enabled.
            if (obtainStyledAttributes.hasValue(14)) {
                extractBoolean = obtainStyledAttributes.getBoolean(14, true)
            }
        } finally {
            obtainStyledAttributes.recycle()
        }
        setEmojiEnabled(extractBoolean)
    }

    fun wrapInputConnection(inputConnection: InputConnection?, editorInfo: EditorInfo?): InputConnection? {
        val helper = mTag2 as EmojiEditTextHelper
        if (inputConnection == null) {
            helper.javaClass
            return null
        } else {
            return helper.onCreateInputConnection(inputConnection, editorInfo!!)
        }
    }

    fun setEmojiEnabled(enabled: Boolean) {
        // No work unless the enabled state actually changes.
        (mTag2 as EmojiEditTextHelper).setEnabled(enabled)
    }

    override fun zza(throwable: Throwable) {
        val wx: WX = mTag2 as WX
        wx.k(false)
        (mObj as eY).a(wx)
    }

    override fun zzb(obj: Any?) {
    }
}
