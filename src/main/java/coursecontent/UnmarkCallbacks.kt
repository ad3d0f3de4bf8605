package coursecontent

import io.reactivex.rxjava3.functions.Consumer

/**
 * The answers to unmarking a unit or a lesson. The content list clears the mark without waiting,
 * so a success has nothing left to do and a failure is dropped: the mark stays cleared on screen.
 */
class UnmarkUnitSuccessCallback : Consumer<Unit> {
    override fun accept(result: Unit) = Unit

    companion object {
        @JvmField val INSTANCE = UnmarkUnitSuccessCallback()
    }
}

class UnmarkUnitErrorCallback : Consumer<Throwable> {
    override fun accept(error: Throwable) = Unit

    companion object {
        @JvmField val INSTANCE = UnmarkUnitErrorCallback()
    }
}

class UnmarkLessonSuccessCallback : Consumer<Unit> {
    override fun accept(result: Unit) = Unit

    companion object {
        @JvmField val INSTANCE = UnmarkLessonSuccessCallback()
    }
}

class UnmarkLessonErrorCallback : Consumer<Throwable> {
    override fun accept(error: Throwable) = Unit

    companion object {
        @JvmField val INSTANCE = UnmarkLessonErrorCallback()
    }
}
