/*
 * Main-thread callback pair for a load result: onSuccess with an optional message, or onError with
 * a non-null AdError.
 */
package lib.page.core;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@MainThread
public interface LoadListener {
    void onSuccess(@Nullable String message);
    void onError(@NonNull AdError error);
}
