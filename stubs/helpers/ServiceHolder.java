// Stand-in for the analytics SDK's holder of the running service.
package helpers;

import android.app.Service;

public final class ServiceHolder {
    public final Service service;

    public ServiceHolder(Service service) {
        this.service = service;
    }
}
