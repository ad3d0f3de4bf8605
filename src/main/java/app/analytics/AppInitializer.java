/*
 * Combines several unrelated callback roles in one class, with an int kind fixed at construction.
 * It is an event handler that only demands a non-null listener, a reader factory yielding one
 * FormatReader, a feature-manager completion callback that forwards its flag, and an extractor
 * mapping system features to a device-type string. Static helpers build strings and hashes and
 * wrap Realm errors. The only state is kind, and only invoke reads it.
 */
package app.analytics;

import androidx.compose.foundation.text.KeyboardOptions;
import input.TextFieldContent;

import conversion.BooleanConverter;

import text.platform.AnnotatedText;

import android.content.Context;

import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;

import components.VersionComponent;
import events.EventListener;
import formats.FormatReader;
import listeners.Listeners;
import media.Reader;
import media.ReaderFactory;

import io.realm.exceptions.RealmException;

public final class AppInitializer implements Listeners.Event, ReaderFactory, FeatureManager.Callback,
        VersionComponent.ValueExtractor {
    public final int kind;

    public AppInitializer(int kind) {
        this.kind = kind;
    }

    /**
     * The EventInfo argument is ignored and kind is fixed at 3, which takes the default branch in
     * invoke.
     */
    public AppInitializer(EventListener.EventInfo eventInfo) {
        this.kind = 3;
    }

    /**
     * Neither eventInfo nor value is stored; only kind is kept.
     */
    public AppInitializer(EventListener.EventInfo eventInfo, Object value, int kind) {
        this.kind = kind;
    }

    /**
     * Adds the string's hash to hash before multiplying. For example, combineHash(0, 31, "a")
     * gives (97 + 0) * 31 = 3007. Int overflow wraps silently, and a null value throws
     * NullPointerException.
     */
    public static int combineHash(int hash, int multiplier, String value) {
        return (value.hashCode() + hash) * multiplier;
    }

    /**
     * The exception is returned, not thrown, so the caller has to throw it. realm.checkIfValid() runs first
     * either way.
     */
    public static RealmException createRealmException(io.realm.BaseRealm realm, String message) {
        realm.checkIfValid();
        return new RealmException(message);
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Appends to the caller's builder, so the result includes whatever the builder already held;
     * from an empty builder, 42 and ':' give "42:".
     */
    public static String appendIntChar(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        return builder.toString();
    }

    public static void appendAndFail(StringBuilder builder, int value, String a, String b, String c) {
        builder.append(value);
        builder.append(a);
        builder.append(b);
        builder.append(c);
        BooleanConverter.fail(builder.toString());
        // This line runs only if fail returns, and throwing null raises NullPointerException, so
        // the method never completes normally.
        throw null;
    }

    @Override
    public void invoke(Object p) {
        int kind = this.kind;
        EventListener listener = (EventListener) p;
        // Every kind only requires a non-null listener.
        switch (kind) {
            case 1:
                listener.getClass();
                break;
            case 2:
                listener.getClass();
                break;
            default:
                listener.getClass();
                break;
        }
    }

    @Override
    public Reader[] createReaders() {
        return new Reader[]{new FormatReader()};
    }

    @Override
    public String extract(Context context) {
        // Features are tested in a fixed order, so a device reporting both television and watch is
        // labelled "tv"; a device with none of the four gets an empty string.
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        }
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        }
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        }
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            return "embedded";
        }
        return "";
    }

    @Override
    public void onCompleted(boolean success) {
        // Passes the success flag unchanged to AppEventsManager$start$1.a.
        AppEventsManager$start$1.a(success);
    }

    public TextFieldContent createSettings(AnnotatedText content) {
        // Pairs the given text with the default keyboard options.
        return new TextFieldContent(content, KeyboardOptions.Companion.Default);
    }
}
