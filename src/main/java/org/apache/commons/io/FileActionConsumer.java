/*
 * Turns one of two three-argument static calls into a Consumer by fixing the first two arguments
 * at construction and taking the third from accept. Type 0 passes a List, a FilenameFilter and the
 * consumed File to FileUtils.o; any other type passes a FileEntry, a File and the consumed
 * listener to FileAlterationObserver.d.
 */
package org.apache.commons.io;


import java.io.File;
import java.io.FilenameFilter;
import java.util.List;
import java.util.function.Consumer;

import org.apache.commons.io.monitor.FileAlterationListener;
import org.apache.commons.io.monitor.FileAlterationObserver;
import org.apache.commons.io.monitor.FileEntry;

public final class FileActionConsumer implements Consumer {

    public final int type;
    public final Object object1;
    public final Object object2;

    public FileActionConsumer(final int type, final Object object1, final Object object2) {
        this.type = type;
        this.object1 = object1;
        this.object2 = object2;
    }
    
    @Override
    public void accept(final Object object) {
        // object1 and object2 must match the casts of the chosen branch, and in the non-zero
        // branch the consumed value is the listener, not a file.
        switch (type) {
            case 0: FileUtils.o((List)object1, (FilenameFilter)object2, (File)object); 
                break;
            default: FileAlterationObserver.d((FileEntry)object1, (File)object2, (FileAlterationListener)object); 
                break;
        }
    }

    @Override
    public Consumer andThen(final Consumer after) { return Consumer.super.andThen(after); }
    
}
