package bindings;

import android.view.View;

/**
 * Holds the views a dialog keeps: its close button and two actions. The layout is told apart by
 * its number.
 */
public final class DialogBinding {
    public final View close;
    public final View checkTrollpilotDc;
    public final View checkTrollpilotApp;
    public final int layout;

    public DialogBinding(View close, View checkTrollpilotDc, View checkTrollpilotApp, int layout) {
        this.close = close;
        this.checkTrollpilotDc = checkTrollpilotDc;
        this.checkTrollpilotApp = checkTrollpilotApp;
        this.layout = layout;
    }
}
