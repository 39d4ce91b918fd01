// Stand-in for the messaging SDK's request to the push service.
package messaging;

import android.os.Bundle;

public final class ServiceRequest {
    public final int id;
    public final int what;
    public final Bundle data;
    public final int flags;

    public ServiceRequest(int id, int what, Bundle data, int flags) {
        this.id = id;
        this.what = what;
        this.data = data;
        this.flags = flags;
    }
}
