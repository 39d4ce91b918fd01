/*
 * Runs its observers on a background daemon thread. start primes each observer with initialize and
 * launches a thread running this object. run passes over the observers, sleeping intervalMillis
 * between passes, while the thread field still names the running thread. stop clears that field,
 * interrupts the thread and waits for up to one interval. After stop, the monitor may start again.
 */
package org.apache.commons.io.monitor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Stream;

import org.apache.commons.io.AddConsumer;
import org.apache.commons.io.u_2;

/**
 * Runs its observers' checks on a thread of its own, every interval milliseconds, between start
 * and stop.
 */
public final class FileAlterationMonitor implements Runnable {
    private final long intervalMillis;
    /**
     * Copy-on-write lets addObserver run while the polling thread iterates the list.
     */
    private final List<FileAlterationObserver> observers = new CopyOnWriteArrayList<>();
    private volatile Thread thread;

    public FileAlterationMonitor(long intervalMillis, FileAlterationObserver... observers) {
        this.intervalMillis = intervalMillis;
        Stream.of(observers).forEach(new AddConsumer(this, 4));
    }

    public void addObserver(FileAlterationObserver observer) {
        if (observer != null) {
            observers.add(observer);
        }
    }

    public synchronized void start() {
        if (thread != null) {
            throw new IllegalStateException("Monitor is already running");
        }
        observers.forEach(FileAlterationObserver::initialize);
        thread = new Thread(this, "FileAlterationMonitor");
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized void stop() throws InterruptedException {
        Thread running = thread;
        if (running == null) {
            throw new IllegalStateException("Monitor is not running");
        }
        // Clearing the field first ends the loop even if the interrupt lands outside sleep.
        thread = null;
        running.interrupt();
        // The wait is bounded, so stop may return while a pass is still running.
        running.join(intervalMillis);
    }

    @Override
    public void run() {
        while (thread == Thread.currentThread()) {
            observers.forEach(new u_2(1));
            try {
                Thread.sleep(intervalMillis);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
