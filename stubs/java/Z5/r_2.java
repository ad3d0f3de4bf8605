// Stand-in for a listener interface of a shrunk library (its shrunk name Z5.r_2, no registry
// serves it under this name): c reports a timed step with its details, a a speed measurement.
package Z5;

public interface r_2 {
    void c(String id, long firstValue, int index, p_2 details, long secondValue, long thirdValue);

    void a(long playbackSpeedInMs, long maxPlaybackSpeedInMs, long bufferingSpeedInMs, String name);
}
