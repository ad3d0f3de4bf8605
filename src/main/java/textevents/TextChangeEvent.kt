package textevents

/** A text change of a TextView (RxBinding's event: the view and its new text). */
typealias TextChangeEvent = com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent
