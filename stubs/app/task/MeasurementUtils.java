// Stand-in for the analytics SDK's utilities: bundles to maps and evaluated events to parcels.
package app.task;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.b_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MeasurementUtils {
    /** The bundle's entries; with deep, nested bundles become maps as well. */
    public static HashMap bundleToMap(Bundle bundle, boolean deep) {
        HashMap<String, Object> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            map.put(key, deep && value instanceof Bundle ? bundleToMap((Bundle) value, true) : value);
        }
        return map;
    }

    public static EventParcel toEventParcel(b_2 event) {
        return new EventParcel(event.a, new EventParams(toBundle(event.c)), "app", event.b);
    }

    private static Bundle toBundle(Map<String, Object> map) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String) {
                bundle.putString(entry.getKey(), (String) value);
            } else if (value instanceof Long || value instanceof Integer) {
                bundle.putLong(entry.getKey(), ((Number) value).longValue());
            } else if (value instanceof Number) {
                bundle.putDouble(entry.getKey(), ((Number) value).doubleValue());
            } else if (value instanceof Map) {
                bundle.putBundle(entry.getKey(), toBundle((Map<String, Object>) value));
            } else if (value instanceof List) {
                ArrayList<Bundle> bundles = new ArrayList<>();
                for (Object item : (List) value) {
                    bundles.add(toBundle((Map<String, Object>) item));
                }
                bundle.putParcelableArrayList(entry.getKey(), bundles);
            }
        }
        return bundle;
    }
}
