// Stand-in for the messaging SDK's executors.
package messaging;

import java.util.concurrent.Executor;

public final class MessagingExecutors {
    public static final Executor IMMEDIATE = Runnable::run;

    private MessagingExecutors() {}
}
