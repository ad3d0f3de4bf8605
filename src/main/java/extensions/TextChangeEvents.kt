package extensions

import android.widget.TextView
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.core.Observable

/** The view's text, first as it stands and then after each change. */
fun textChangeEvents(view: TextView): Observable<CharSequence> = view.textChanges()

/** The view's text after each change (a keystroke), not as it stands when subscribed. */
@JvmName("textChangeEventsOnReceiver")
fun TextView.textChangeEvents(): Observable<CharSequence> = textChanges().skipInitialValue()
