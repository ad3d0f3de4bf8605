// The app's own class under the shrunk name Rt.a_2 that app.di5.RippleDefinition imports: it registers it
// as a Koin single built from the Application; it holds that context.
package Rt;

import android.app.Application;

public final class a_2 {
    public final Application application;

    public a_2(Application application) {
        this.application = application;
    }
}
