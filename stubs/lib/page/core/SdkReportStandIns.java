/*
 * Stand-ins for unknown SDK helpers that first-commit fragments extend or call: NamedEntry (base
 * of NameValueEntry), BaseReport / ReportUtils / Logger2 (of ExceptionReport), LogTagOwner (whose
 * name IoUtils logs under), Metrics (of MetricsSource). Only the members the fragments use.
 */
package lib.page.core;

import android.util.Log;
import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the SDK's named JSON entry. */
abstract class NamedEntry {
    private final String name;

    NamedEntry(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract JSONObject toJson() throws JSONException;
}

/** Stand-in for the SDK's report base: which SDK version sent it, and when. */
abstract class BaseReport {
    public final String sdkVersion;
    public final String timestamp;

    BaseReport(String sdkVersion, String timestamp) {
        this.sdkVersion = sdkVersion;
        this.timestamp = timestamp;
    }

    public abstract JSONObject toJson();
}

/** Stand-in for the SDK's report helpers. */
final class ReportUtils {
    private ReportUtils() {}

    /** A JSON value for the text: JSONObject.NULL when there is none. */
    static Object toJsonValue(String value) {
        return value == null ? JSONObject.NULL : value;
    }
}

/** Stand-in for the SDK's second logger. */
final class Logger2 {
    private Logger2() {}

    static void log(String tag, String message) {
        Log.d(tag, message);
    }
}

/** Stand-in for the SDK class whose simple name IoUtils logs under. */
final class LogTagOwner {
    private LogTagOwner() {}
}

/** Stand-in for okhttp-style task-runner metrics that MetricsSource reports. */
final class Metrics {
    private Metrics() {}

    /** One named metric value. */
    static final class MetricEntry {
        final String name;
        final long value;

        MetricEntry(String name, long value) {
            this.name = name;
            this.value = value;
        }
    }

    /** One bucket of a histogram: an upper bound and how many fell under it. */
    static final class MetricBucket {
        final long upperBound;
        long count;

        MetricBucket(long upperBound) {
            this.upperBound = upperBound;
        }
    }
}
