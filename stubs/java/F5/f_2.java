// Stand-in for ExoPlayer's TtmlStyle (com.google.android.exoplayer2.text.ttml), which the served
// exoplayer-extractor 2.19.1 keeps package-private, under the shrunk name that
// app.support.ComposeHelpers.mergeSelectors (a copy of TtmlRenderUtil.resolveStyle) uses:
// a subtitle style that inherits from the styles chained to it.
package F5;

import java.util.ArrayList;
import java.util.List;

public final class f_2 {
    private final List<f_2> ancestors = new ArrayList<>();

    /** Chains [ancestor] (ignored when null), whose settings this style inherits; returns this style. */
    public f_2 a(f_2 ancestor) {
        if (ancestor != null && ancestor != this) {
            ancestors.add(ancestor);
        }
        return this;
    }

    /** The styles chained to this one, in the order they were chained. */
    public List<f_2> getAncestors() {
        return ancestors;
    }
}
