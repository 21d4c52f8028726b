/*
 * Holds an exception report, made of the package, exception text, device id and stack trace plus
 * the inherited SDK version and timestamp, and serializes it to JSON.
 */
package lib.page.core;

import org.json.JSONException;
import org.json.JSONObject;

public class ExceptionReport extends BaseReport {
    public final static String TAG = "sp4";

    public final String packageName;
    public final String exceptionText;
    public final String deviceId;
    public final String stackTrace;

    public ExceptionReport(String packageName, String exceptionText, String sdkVersion, String timestamp, String deviceId, String stackTrace) {
        super(sdkVersion, timestamp);

        this.packageName = packageName;
        this.exceptionText = exceptionText;
        this.deviceId = deviceId;
        this.stackTrace = stackTrace;
    }

    @Override
    public JSONObject toJson() {
        JSONObject object = new JSONObject();

        try {
            object.put("packageName", packageName);
            // The three free-text fields pass through ReportUtils.toJsonValue; the other fields
            // are put as they are.
            object.put("exception", ReportUtils.toJsonValue(exceptionText));
            object.put("sdk_version", sdkVersion);
            object.put("timestamp", timestamp);
            object.put("deviceId", ReportUtils.toJsonValue(deviceId));
            object.put("stackTrace", ReportUtils.toJsonValue(stackTrace));
        } catch (JSONException e) {
            // After a JSONException is logged, the partly filled object is still returned instead
            // of the error being thrown.
            Logger2.log(TAG, "GlobalExceptionReport | getJsonBody | Failed to extract Json from object.");
        }
        return object;
    }
}
