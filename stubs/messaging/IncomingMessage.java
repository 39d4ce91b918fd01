// Stand-in for the messaging SDK's received push message.
package messaging;

import android.content.Intent;

public final class IncomingMessage {
    public final Intent intent;

    public IncomingMessage(Intent intent) {
        this.intent = intent;
    }
}
