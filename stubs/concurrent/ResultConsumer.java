// Stand-in for the payment SDK's result consumer.
package concurrent;

public interface ResultConsumer {
    void accept(Object result);
}
