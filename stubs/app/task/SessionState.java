// Stand-in for the analytics SDK's session state: the app instance id cached for this process.
package app.task;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionState {
    public final AtomicReference<String> cachedAppInstanceId = new AtomicReference<>();
}
