package androidx.compose.foundation.gestures

// Events of a drag gesture; each non-object event carries one packed long value.
sealed class a_2 {
    /**
     * The only event without a value; it is one shared instance.
     */
    object a_3 : a_2()
    class b_2(val a: Long) : a_2()
    class c_2(val a: Long) : a_2()
    class d_2(val a: Long) : a_2()
}
