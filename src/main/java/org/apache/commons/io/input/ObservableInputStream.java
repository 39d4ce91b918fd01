/*
 * Reports stream events to a fixed list of observers. On a read that returns -1, each observer is
 * handed to ResourceConsumer(4); after close, each is handed to ResourceConsumer(5). Observer's
 * methods do nothing unless overridden.
 */
package org.apache.commons.io.input;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.ResourceConsumer;

/**
 * An input stream that tells its observers when its end is read and when it is closed.
 */
public class ObservableInputStream extends FilterInputStream {
    /** Told of the stream's end and its closing. */
    public abstract static class Observer {
        public void finished() throws IOException {
        }

        public void closed() throws IOException {
        }
    }

    private final List<Observer> observers;

    public ObservableInputStream(InputStream inputStream, Observer... observers) {
        super(inputStream);
        // Arrays.asList wraps the given array without copying, so the list has a fixed size.
        this.observers = Arrays.asList(observers);
    }

    @Override
    public int read() throws IOException {
        int c = super.read();
        // Each read at the end repeats this, so observers may be handed the end more than once.
        if (c == -1) {
            observers.forEach(new ResourceConsumer(4).asConsumer());
        }
        return c;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int count = super.read(buffer, offset, length);
        if (count == -1) {
            observers.forEach(new ResourceConsumer(4).asConsumer());
        }
        return count;
    }

    @Override
    public void close() throws IOException {
        // The wrapped stream is closed first; if that throws, no observer is handed on.
        super.close();
        observers.forEach(new ResourceConsumer(5).asConsumer());
    }
}
