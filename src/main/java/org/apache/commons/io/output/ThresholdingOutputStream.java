/*
 * Counts the bytes written through an OutputStream that the getter supplies anew on every call.
 * Just before the first write that would carry the count past the threshold, it calls the
 * threshold consumer once. The getter runs after that check, so a consumer that changes what the
 * getter returns can have the same write land in the new target. flush and close go to whatever
 * stream the getter returns at that moment.
 */
package org.apache.commons.io.output;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;

/**
 * Writes to the stream its getter gives, and hands itself to its consumer once the bytes written
 * would pass the threshold.
 */
public class ThresholdingOutputStream extends OutputStream {
    /**
     * The count may equal this value without firing the consumer; only going past it fires it.
     */
    private final int threshold;
    private final IOConsumer<ThresholdingOutputStream> thresholdConsumer;
    private final IOFunction<ThresholdingOutputStream, OutputStream> outputStreamGetter;
    /**
     * Raised only after the target's write returns, so a write that throws is not counted.
     */
    private long written;
    /**
     * Never cleared, so the consumer runs at most once for the life of this stream.
     */
    private boolean thresholdExceeded;

    public ThresholdingOutputStream(int threshold, IOConsumer<ThresholdingOutputStream> thresholdConsumer,
            IOFunction<ThresholdingOutputStream, OutputStream> outputStreamGetter) {
        this.threshold = threshold;
        this.thresholdConsumer = thresholdConsumer;
        this.outputStreamGetter = outputStreamGetter;
    }

    private void checkThreshold(int count) throws IOException {
        // Example: with threshold 10 and 8 bytes written, a 2-byte write sums to 10 and does
        // nothing, while a 3-byte write sums to 11 and fires the consumer before any of those
        // bytes are written.
        if (!thresholdExceeded && written + count > threshold) {
            // The flag is set before accept, so the consumer is not called again if it writes
            // through this stream, and a consumer that throws is not retried on the next write.
            thresholdExceeded = true;
            thresholdConsumer.accept(this);
        }
    }

    public long getByteCount() {
        return written;
    }

    @Override
    public void write(int b) throws IOException {
        checkThreshold(1);
        outputStreamGetter.apply(this).write(b);
        written++;
    }

    @Override
    public void write(byte[] bytes, int offset, int length) throws IOException {
        // The whole length is checked at once, so one large write crosses the threshold in a
        // single step.
        checkThreshold(length);
        outputStreamGetter.apply(this).write(bytes, offset, length);
        written += length;
    }

    @Override
    public void flush() throws IOException {
        outputStreamGetter.apply(this).flush();
    }

    @Override
    public void close() throws IOException {
        outputStreamGetter.apply(this).close();
    }
}
