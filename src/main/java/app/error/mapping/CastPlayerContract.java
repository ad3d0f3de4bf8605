package app.error.mapping;

import androidx.mediarouter.app.MediaRouteButton;
import casting.CastPlayerState;
import casting.CastQueueEvent;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastSession;
import io.reactivex.rxjava3.core.Observable;

/**
 * The Cast device as the player screens see it: its connection state, its queue's events, and
 * the few commands they send to it.
 */
public interface CastPlayerContract {
    Observable<CastPlayerState> getPlayerStateFlow();

    Observable<CastQueueEvent> getQueueStatusFlow();

    CastSession getCastSession();

    MediaQueueItem getCurrentMedia();

    int getCurrentItemId();

    boolean hasMedia();

    boolean isPaused();

    boolean isPlaying();

    boolean isReady();

    void attachSession();

    void attachListener();

    void clearQueue();

    void setupCastButton(MediaRouteButton button);

    /** Asks the device for its status again, so the queue's events bring the screen up to date. */
    void refresh();
}
