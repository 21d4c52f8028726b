/*
 * Stand-ins for the unknown ad SDK's adapter types that the first-commit fragments OpenWrapAdapter
 * and LoadListener use (AdAdapter, AdListenerBase, AdCallback, AdInfo, OpenWrapResponse, AdError).
 * The SDK is not part of this build; only the members the fragments call.
 */
package lib.page.core;

import android.view.View;
import java.util.Collections;
import java.util.List;

/** Stand-in for the SDK's adapter base: makes the listener that follows one ad request. */
abstract class AdAdapter {
    public abstract AdListenerBase createListener();
}

/** Stand-in for the SDK's ad listener base. */
abstract class AdListenerBase {
    public abstract void onStart();

    public abstract void onRequest(AdInfo info);

    public abstract void onResponse(OpenWrapResponse response);

    public abstract void onClose();

    public abstract View getView();

    public abstract void setCallback(AdCallback callback);

    public abstract void onDestroy();
}

/** Stand-in for the SDK's result callback. */
interface AdCallback {
    void onLoaded(String id);

    void onError(AdError error);
}

/** Stand-in for the SDK's request description. */
final class AdInfo {
    final String unitId;

    AdInfo(String unitId) {
        this.unitId = unitId;
    }
}

/** Stand-in for the SDK's error value. */
final class AdError {
    private final int code;
    private final String message;

    AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError{" + code + ": " + message + "}";
    }
}

/** Stand-in for PubMatic OpenWrap's bid response: a status, an id and any errors. */
final class OpenWrapResponse {
    private final int status;
    private final String id;
    private final List<OpenWrapError> errors;

    OpenWrapResponse(int status, String id, List<OpenWrapError> errors) {
        this.status = status;
        this.id = id;
        this.errors = errors == null ? Collections.<OpenWrapError>emptyList() : errors;
    }

    public int getStatus() {
        return status;
    }

    public String getId() {
        return id;
    }

    public List<OpenWrapError> getErrors() {
        return errors;
    }

    /** One error of a response. */
    static final class OpenWrapError {
        private final int code;
        private final String message;

        OpenWrapError(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
