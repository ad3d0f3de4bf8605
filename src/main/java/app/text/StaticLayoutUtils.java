/*
 * Applies a line-break configuration to a StaticLayout builder in place.
 */
package app.text;

import android.graphics.text.LineBreakConfig;
import android.text.StaticLayout;

public final class StaticLayoutUtils {
    public static void setLineBreak(StaticLayout.Builder builder, LineBreakConfig config) {
        builder.setLineBreakConfig(config);
    }
}
