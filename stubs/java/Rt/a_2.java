// Stand-in for a library's shrunk class Rt.a_2, which the name tables don't identify: app.di5.RippleDefinition
// registers it as a Koin single built from the Application; it holds that context.
package Rt;

import android.app.Application;

public final class a_2 {
    public final Application application;

    public a_2(Application application) {
        this.application = application;
    }
}
