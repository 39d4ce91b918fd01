// Stand-in for the payment SDK's background callable.
package concurrent;

public interface ResultCallable {
    Object call() throws Exception;
}
