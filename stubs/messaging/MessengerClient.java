// Stand-in for the messaging SDK's client of the push service: one per process; send hands each
// request to the peer (the push service side, here a thread of its own that keeps what it
// received) and completes the request's result there.
package messaging;

import android.content.Context;

import async.PendingResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MessengerClient {
    private static MessengerClient instance;

    public int nextRequestId;
    public final List<ServiceRequest> peerReceived = Collections.synchronizedList(new ArrayList<>());
    private final ExecutorService peer = Executors.newSingleThreadExecutor();

    private MessengerClient() {}

    public static synchronized MessengerClient getInstance(Context context) {
        if (instance == null) {
            instance = new MessengerClient();
        }
        return instance;
    }

    public PendingResult send(ServiceRequest request) {
        PendingResult result = new PendingResult();
        peer.execute(() -> {
            peerReceived.add(request);
            result.complete(request.data);
        });
        return result;
    }
}
