// Stand-in for the analytics SDK's stored settings: consent and the app instance id, in
// SharedPreferences ("consent_" + type name, "app_instance_id").
package app.task;

import android.content.SharedPreferences;

public final class MeasurementPrefs {
    final SharedPreferences preferences;
    public final StoredString appInstanceId;

    public MeasurementPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
        this.appInstanceId = new StoredString("app_instance_id");
    }

    public Consent consent() {
        return new Consent();
    }

    public final class Consent {
        public boolean isGranted(ConsentType type) {
            return preferences.getBoolean("consent_" + type.name().toLowerCase(), false);
        }
    }

    public final class StoredString {
        private final String key;

        StoredString(String key) {
            this.key = key;
        }

        public void store(String value) {
            if (value == null) {
                preferences.edit().remove(key).apply();
            } else {
                preferences.edit().putString(key, value).apply();
            }
        }
    }
}
