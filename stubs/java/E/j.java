// Stand-in for the shrunk class E.j, which no names table maps: app.ui.callbacks.ViewActions
// (kind 1) wraps the current value of a State holding a one-argument callback in it. It is a
// callback that hands each value on to the wrapped one.
package E;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class j implements Function1<Object, Unit> {
    private final Function1<Object, Unit> callback;

    public j(Function1<Object, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public Unit invoke(Object value) {
        return callback.invoke(value);
    }
}
