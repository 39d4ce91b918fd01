// Stand-in for the payment SDK's merged delivery runnable; kind 5 hands a result to its consumer.
package dispatch;

import concurrent.ResultConsumer;

public final class DeliverRunnable implements Runnable {
    public final int a;
    public final ResultConsumer b;
    public final Object c;

    public DeliverRunnable(int kind, ResultConsumer consumer, Object result) {
        this.a = kind;
        this.b = consumer;
        this.c = result;
    }

    @Override
    public void run() {
        if (a == 5) {
            b.accept(c);
        }
    }
}
