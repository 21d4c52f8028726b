/*
 * Adapter whose listener reports only the response outcome to a registered callback. The other
 * lifecycle hooks do nothing, and getView returns null.
 */
package lib.page.core;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class OpenWrapAdapter extends AdAdapter {

    @Override
    public @NonNull AdListenerBase createListener() {
        return new OpenWrapAdListener();
    }

    public static class OpenWrapAdListener extends AdListenerBase {
        public @Nullable AdCallback listener = null;

        @Override
        public void onStart() {

        }

        @Override
        public void onRequest(@NonNull AdInfo info) {

        }

        @Override
        public void onResponse(@Nullable OpenWrapResponse response) {
            // Nothing is reported until setCallback has stored a callback.
            if (listener != null) {
                String errorMessage = null;

                // Anything except a non-null response with status 1 counts as failure and reaches
                // onError with code 1002.
                if (response == null || response.getStatus() != 1) {
                    List<OpenWrapResponse.OpenWrapError> errors;
                    // Only the first error in the list is used. With code 7 and message "timeout"
                    // the text becomes "OpenWrap error code 7 - timeout"; a null or empty list, or
                    // a null first element, falls back to the generic message.
                    if (response != null && (errors = response.getErrors()) != null && errors.size() > 0) {
                        OpenWrapResponse.OpenWrapError error = errors.get(0);

                        if (error != null) {
                            errorMessage = "OpenWrap error code " + error.getCode() + " - " + error.getMessage();
                        }
                    }

                    if (errorMessage == null) {
                        errorMessage = "No Ads available for this request";
                    }

                    listener.onError(new AdError(1002, errorMessage));
                } else {
                    listener.onLoaded(response.getId());
                }
            }
        }

        @Override
        public void onClose() {

        }

        @Override
        public @Nullable View getView() {
            return null;
        }

        @Override
        public void setCallback(@NonNull AdCallback callback) {
            // Replaces any earlier callback, so only the latest one is notified.
            listener = callback;
        }

        @Override
        public void onDestroy() {

        }
    }
}
