// Stand-in for the analytics SDK's measurement engine: keeps conditional properties, user
// attributes, logged events and app instance ids per app, and starts queued uploads.
package app.task;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class MeasurementEngine {
    final MeasurementHost host;
    public final ConfigStore configStore = new ConfigStore();
    public final MeasurementUtils utils = new MeasurementUtils();
    public final MeasurementDatabase database;
    public final HashMap<String, BackoffState> backoffByDestination = new HashMap<>();
    public final Map<String, Map<String, ConditionalEntry>> conditionals = new HashMap<>();
    public final Map<String, Map<String, UserAttribute>> userAttributes = new HashMap<>();
    public final Map<String, List<EventParcel>> events = new HashMap<>();
    public final List<Long> startedUploads = new ArrayList<>();
    private final Map<String, String> appInstanceIds = new HashMap<>();

    public MeasurementEngine(MeasurementHost host) {
        this.host = host;
        this.database = new MeasurementDatabase(host);
    }

    public static void requireInitialized(Object component) {
        MeasurementHost.checkInitialized(component);
    }

    public void ensureReady() {
        host.checkOnThread();
    }

    public void verifyInitialized() {
        database.checkInitialized();
    }

    public MeasurementLog log() {
        return host.logger;
    }

    public MeasurementHost scheduler() {
        return host;
    }

    public synchronized void setConditional(ConditionalEntry entry, AppInfo app) {
        conditionals.computeIfAbsent(app.appId, id -> new HashMap<>()).put(entry.property.name, entry);
    }

    public synchronized void clearConditional(ConditionalEntry entry, AppInfo app) {
        conditionals.getOrDefault(app.appId, new HashMap<>()).remove(entry.property.name);
    }

    public synchronized void logEvent(EventParcel event, AppInfo app) {
        logEventForApp(event, app.appId);
    }

    public synchronized void logEventForApp(EventParcel event, String appId) {
        events.computeIfAbsent(appId, id -> new ArrayList<>()).add(event);
    }

    public synchronized void setUserAttribute(UserAttribute attribute, AppInfo app) {
        userAttributes.computeIfAbsent(app.appId, id -> new HashMap<>()).put(attribute.name, attribute);
    }

    public synchronized void deleteUserAttribute(String name, AppInfo app) {
        userAttributes.getOrDefault(app.appId, new HashMap<>()).remove(name);
    }

    synchronized String appInstanceId(String appId) {
        return appInstanceIds.computeIfAbsent(appId, id -> UUID.randomUUID().toString());
    }

    /** Starts the upload of each batch of the app that is ready (upload_type 1). */
    public void uploadQueued(String appId) {
        ContentValues started = new ContentValues();
        started.put("last_upload_timestamp", System.currentTimeMillis());
        try (Cursor cursor = database.writableDatabase().query("upload_queue", new String[]{"rowid"},
                "app_id=? AND upload_type=1", new String[]{appId}, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                long rowId = cursor.getLong(0);
                database.writableDatabase().update("upload_queue", started, "rowid=?", new String[]{String.valueOf(rowId)});
                startedUploads.add(rowId);
            }
        }
    }
}
