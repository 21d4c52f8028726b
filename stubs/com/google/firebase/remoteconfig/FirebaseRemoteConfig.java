// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (com.google.firebase:firebase-config),
// which is not served by the Maven registry used here. Only the members the app calls.
// There is no Remote Config service to reach, so every value comes from the defaults the app ships
// in res/xml/remote_config_defaults.xml (the <defaultsMap><entry><key/><value/></entry> format that
// setDefaultsAsync(R.xml.x) reads). fetchAndActivate() completes successfully and brings the values
// published with publishTemplate() (none unless a test publishes some, as the Firebase console would);
// getString()/getBoolean() answer from those, else from the defaults.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {
    private static final String TAG = "FirebaseRemoteConfig";

    /** The xml resource (res/xml/&lt;name&gt;.xml) holding the values the app ships. */
    static final String DEFAULTS_RESOURCE_NAME = "remote_config_defaults";

    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static FirebaseRemoteConfig instance;
    /** The template published on the Remote Config service, which a fetch brings; empty unless set. */
    private static final Map<String, String> serviceTemplate = new HashMap<>();
    /** Set when a template is published; the next fetch brings it (the fetch interval has passed since). */
    private static volatile boolean templatePublished = false;
    private static FirebaseApp instanceApp;

    private final Map<String, String> defaults;
    /** Values activated from a fetch (the published template, empty unless set). */
    private final Map<String, String> activated = new HashMap<>();
    /**
     * Fetched and activated values live only in memory here and are lost with the process; the
     * real client keeps them in files and still serves the activated values after a restart.
     */
    private final Map<String, String> fetched = new HashMap<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "remote-config-standin");
        t.setDaemon(true);
        return t;
    });

    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private long lastFetchMillis = 0L;
    private boolean fetchedPending = false;

    private FirebaseRemoteConfig(Context context) {
        // Defaults are read once, at construction, from this fixed resource name; the real client
        // has no in-app defaults until the app calls setDefaultsAsync.
        this.defaults = readDefaults(context);
    }

    /** Like the real client: needs the default FirebaseApp, and throws IllegalStateException without it. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        // One instance per default app, as the real client keeps it as a component of the app.
        if (instance == null || instanceApp != app) {
            instance = new FirebaseRemoteConfig(app.getApplicationContext());
            instanceApp = app;
        }
        return instance;
    }

    /**
     * Publishes values on the stand-in service, as the Firebase console does. The next fetch brings
     * them: a test that publishes stands for a later day, past the minimum fetch interval.
     */
    public static void publishTemplate(Map<String, String> values) {
        synchronized (serviceTemplate) {
            serviceTemplate.clear();
            serviceTemplate.putAll(values);
            templatePublished = true;
        }
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            synchronized (FirebaseRemoteConfig.this) {
                FirebaseRemoteConfig.this.settings = settings;
            }
            source.setResult(null);
        });
        return source.getTask();
    }

    /**
     * Fetches (nothing: there is no service) and activates. Completes with true when this call made
     * a newer fetch active, false when the active values were already the latest, as the real client.
     */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            boolean changed;
            synchronized (FirebaseRemoteConfig.this) {
                long now = System.currentTimeMillis();
                long interval = settings.getMinimumFetchIntervalInSeconds() * 1000L;
                if (lastFetchMillis == 0L || now - lastFetchMillis >= interval || templatePublished) {
                    // A fetch replaces the fetched template with the one published on the service.
                    fetched.clear();
                    synchronized (serviceTemplate) {
                        fetched.putAll(serviceTemplate);
                        templatePublished = false;
                    }
                    lastFetchMillis = now;
                    fetchedPending = true;
                }
                changed = fetchedPending;
                if (fetchedPending) {
                    activated.clear();
                    activated.putAll(fetched);
                    fetchedPending = false;
                }
            }
            source.setResult(changed);
        });
        return source.getTask();
    }

    public synchronized String getString(String key) {
        String value = activated.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    public synchronized boolean getBoolean(String key) {
        String value = activated.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        if (value == null) {
            return DEFAULT_VALUE_FOR_BOOLEAN;
        }
        String v = value.trim().toLowerCase(Locale.ROOT);
        switch (v) {
            case "1": case "true": case "t": case "yes": case "y": case "on":
                return true;
            case "0": case "false": case "f": case "no": case "n": case "off": case "":
                return false;
            default:
                Log.w(TAG, "Value of key " + key + " is not a boolean: " + value);
                return DEFAULT_VALUE_FOR_BOOLEAN;
        }
    }

    /** Reads res/xml/remote_config_defaults.xml; a missing resource gives no defaults. */
    private static Map<String, String> readDefaults(Context context) {
        Map<String, String> result = new HashMap<>();
        Resources res = context.getResources();
        int id = res.getIdentifier(DEFAULTS_RESOURCE_NAME, "xml", context.getPackageName());
        if (id == 0) {
            // The resource table may be built under another package than the application id
            // (the same lookup FirebaseOptions.fromResource relies on).
            try {
                String pkg = res.getResourcePackageName(
                        com.google.android.gms.common.R.string.common_google_play_services_unknown_issue);
                id = res.getIdentifier(DEFAULTS_RESOURCE_NAME, "xml", pkg);
            } catch (Resources.NotFoundException e) {
                id = 0;
            }
        }
        if (id == 0) {
            Log.w(TAG, "No res/xml/" + DEFAULTS_RESOURCE_NAME + ".xml: remote config has no defaults");
            return result;
        }
        try (XmlResourceParser parser = res.getXml(id)) {
            String key = null;
            String value = null;
            String tag = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) {
                        key = null;
                        value = null;
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        result.put(key.trim(), value != null ? value : "");
                    }
                    tag = null;
                }
                event = parser.next();
            }
        } catch (Exception e) {
            Log.e(TAG, "Could not read the remote config defaults", e);
        }
        return result;
    }
}
