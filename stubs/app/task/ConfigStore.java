// Stand-in for the analytics SDK's remote config store: holds the event evaluator loaded per app.
package app.task;

import com.google.android.gms.internal.measurement.D_2;

import java.util.HashMap;

public final class ConfigStore {
    public final EvaluatorCache evaluatorCache = new EvaluatorCache();

    public static final class EvaluatorCache extends HashMap<String, D_2> {
        public D_2 lookup(String appId) {
            return get(appId);
        }
    }
}
