/*
 * Adapts one of several add-style calls to a Consumer. The constructor fixes a target object and a
 * type code, and each accept passes the consumed value to that target's add method, so a stream or
 * forEach can feed suppressed exceptions, file filters or observers into one target.
 */
package org.apache.commons.io;


import java.io.IOException;
import java.util.function.Consumer;

import org.apache.commons.io.filefilter.AndFileFilter;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.filefilter.OrFileFilter;
import org.apache.commons.io.monitor.FileAlterationMonitor;
import org.apache.commons.io.monitor.FileAlterationObserver;

public final class AddConsumer implements Consumer {

    public final int type;
    public final Object object;

    public AddConsumer(final Object object, final int type) {
        this.type = type;
        this.object = object;
    }

    @Override
    public void accept(final Object value) {
        // Types 0 and 1 both add a suppressed IOException and differ only in how the target is
        // cast. Types 2 and 3 add to an AND or an OR filter, and any other code adds a
        // FileAlterationObserver to a monitor. If the target or value does not match the cast,
        // accept throws ClassCastException.
        switch (type) {
            case 0: ((Exception)object).addSuppressed((IOException)value); break;
            case 1: ((IOException)object).addSuppressed((IOException)value); break;            
            case 2: ((AndFileFilter)object).addFileFilter((IOFileFilter)value); break;
            case 3: ((OrFileFilter)object).addFileFilter((IOFileFilter)value); break;
            default: ((FileAlterationMonitor)object).addObserver((FileAlterationObserver)value);
        }
    }

    @Override
    public Consumer andThen(final Consumer after) { return Consumer.super.andThen(after); }
    
}
