/*
 * A Consumer with no stored target whose action is picked by kind. Kind 0 closes a Closeable
 * through IOUtils.closeQuietly, kind 1 runs checkAndNotify on a FileAlterationObserver, and kind 2
 * passes a URL to MimeTypesFactory.a. Kind 3 and any other kind hand a Process to g_2.n.
 */
package org.apache.commons.io;

import java.io.Closeable;
import java.net.URL;
import java.util.function.Consumer;

import org.apache.commons.io.monitor.FileAlterationObserver;
import org.apache.tika.mime.MimeTypesFactory;

public final class u_2 implements Consumer {
    // Selects which action accept() performs.
    public final int a;

    @Override
    public void accept(Object t) {
        switch (this.a) {
            case 0:
                IOUtils.closeQuietly((Closeable) t);
                return;
            case 1:
                ((FileAlterationObserver) t).checkAndNotify();
                return;
            case 2:
                MimeTypesFactory.a((URL) t);
                return;
            // Kind 3 and the default branch make the same call, so any kind of 3 or more behaves
            // the same way.
            case 3:
                org.apache.commons.io.filefilter.g_2.n((Process) t);
                return;
            default:
                org.apache.commons.io.filefilter.g_2.n((Process) t);
                return;
        }
    }

    @Override
    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }

    public u_2(int kind) {
        this.a = kind;
    }
}
