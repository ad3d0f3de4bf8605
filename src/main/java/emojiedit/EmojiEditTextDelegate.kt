/*
 * Gathers unrelated roles in one class: EditText support (wrapping key listeners and input
 * connections, reading attributes, toggling an enabled flag), a course-loading step in apply() and
 * a failure callback. The EditText constructor stores the view in mObj, tag 5 and an a_2 in mTag2.
 * Every method casts mObj and mTag2 to the types its role needs, so a call on an instance built
 * for another role throws ClassCastException.
 */
package emojiedit

import Bb.j
import a2.a_2
import a2.c_2
import a2.e_2
import a2.g_2
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import androidx.emoji2.text.f_2
import app.course.mapper3.AlwaysTrueMapper
import app.course.mapper3.CourseRepositoryImpl
import com.google.android.gms.internal.ads.WX
import com.google.android.gms.internal.ads.X30
import com.google.android.gms.internal.ads.eY
import courses.data.CoursesRepositoryImpl
import courses.data.MainCategoryMapper
import org.dalririx.persistence.persistence.dao.exception.NotStoredCourseException
import org.dalririx.persistence.persistence.entities.CourseRealm
import ra.o_2
import ua.i_2

// Shared implementation for several callbacks; mTag selects what apply() does.
class EmojiEditTextDelegate(val mObj: Any, val mTag: Int, val mTag2: Any) : i_2<Any, Any>, X30 {
    constructor(editText: EditText) : this(editText, 5, a_2(editText, false))

    fun wrapKeyListener(keyListener: KeyListener?): KeyListener? {
        // Number key listeners pass through unchanged; any other non-null listener is wrapped in
        // e_2 once, because an existing e_2 is returned as is and null stays null.
        if (keyListener !is NumberKeyListener) {
            (mTag2 as a_2).a.javaClass
            return if (keyListener is e_2) keyListener else if (keyListener == null) null else if (keyListener is NumberKeyListener) keyListener else e_2(keyListener)
        }
        return keyListener
    }

    override fun apply(value: Any): Any {
        val courses: Any

        // Tag 1 takes a course list, marks each course whose id is in the mTag2 list as
        // directory-hidden and saves only those courses. Any other tag takes a Throwable.
        when (mTag) {
            1 -> {
                var filteredCourses: List<CourseRealm> = emptyList()
                for (course in value as List<CourseRealm>) {
                    if ((mTag2 as List<*>).contains(course.getId())) {
                        course.setDirectoryHidden(true)
                        filteredCourses = filteredCourses + course
                    }
                }
                courses = (mObj as CourseRepositoryImpl).courseStore.saveCourses(filteredCourses).f(AlwaysTrueMapper.instance)
            }
            else -> {
                val throwable = value as Throwable
                // Only a NotStoredCourseException leads to a remote fetch by the id held in mTag2;
                // any other error is passed to o_2.d unchanged.
                if (throwable is NotStoredCourseException) {
                    courses = (mObj as CoursesRepositoryImpl).remoteSource.getCourseById(mTag2 as String).f(MainCategoryMapper.instance)
                } else {
                    courses = o_2.d(throwable)
                }
            }
        }
        return courses
    }

    fun readAttributes(attributeSet: AttributeSet?, defStyleAttr: Int) {
        val obtainStyledAttributes = (mObj as EditText).context.obtainStyledAttributes(attributeSet, h.a_2.i, defStyleAttr, 0)
        var extractBoolean: Boolean = true
        // The typed array is recycled in finally, so it is released even if reading fails; the
        // flag stays true when index 14 is absent.
        try {
            if (obtainStyledAttributes.hasValue(14)) {
                extractBoolean = obtainStyledAttributes.getBoolean(14, true)
            }
        } finally {
            obtainStyledAttributes.recycle()
        }
        setEmojiEnabled(extractBoolean)
    }

    fun wrapInputConnection(inputConnection: InputConnection?, editorInfo: EditorInfo?): c_2? {
        val helper = mTag2 as a_2
        // Null yields null, and a connection that is already a c_2 is returned as is, so repeated
        // calls never wrap it twice.
        if (inputConnection == null) {
            helper.javaClass
            return null
        } else {
            val helperImpl = helper.a
            helperImpl.javaClass
            return if (inputConnection is c_2) inputConnection else c_2(helperImpl.a, inputConnection, editorInfo)
        }
    }

    fun setEmojiEnabled(enabled: Boolean) {
        val textWatcher: g_2 = (mTag2 as a_2).a.b
        // Does nothing when the flag already matches; otherwise q is first removed from f_2.a().b
        // under that instance's write lock, which the finally block releases.
        if (textWatcher.r != enabled) {
            if (textWatcher.q != null) {
                val emojiCompat: f_2 = f_2.a()
                emojiCompat.javaClass
                j.t(textWatcher.q, "initCallback cannot be null")
                emojiCompat.a.writeLock().lock()
                try {
                    emojiCompat.b.remove(textWatcher.q)
                } finally {
                    emojiCompat.a.writeLock().unlock()
                }
            }
            textWatcher.r = enabled
            // Only enabling calls g_2.a; disabling just clears the flag.
            if (enabled) {
                g_2.a(textWatcher.o, f_2.a().b())
            }
        }
    }

    /**
     * The WX held in mTag2 gets k(false) and is then passed to the eY in mObj; zzb ignores its
     * argument.
     */
    override fun zza(throwable: Throwable) {
        val wx: WX = mTag2 as WX
        wx.k(false)
        (mObj as eY).a(wx)
    }

    override fun zzb(obj: Any?) {
    }
}
