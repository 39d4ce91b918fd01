/*
 * Binds a listing context (a recursion flag, a result list, a name filter, a base file and a
 * second list) to a Consumer, so each File handed to accept reaches FileUtils.h together with that
 * context.
 */
package org.apache.commons.io;


import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class DirectoryListingConsumer implements Consumer {
    
    public final boolean recurse;
    public final List results;
    public final FilenameFilter fileFilter;
    public final File file;
    public final List list;

    /**
     * The results parameter is an ArrayList but is stored as a List. The constructor stores both
     * lists by reference, so the caller and FileUtils.h work on the same list objects.
     */
    public DirectoryListingConsumer(boolean recurse, ArrayList results, FilenameFilter fileFilter, File file, List list) {
        this.recurse = recurse;
        this.results = results;
        this.fileFilter = fileFilter;
        this.file = file;
        this.list = list;
    }
    
    @Override
    public void accept(final Object object) { 
        FileUtils.h(recurse, results, fileFilter, file, list, (File)object);
    }

    @Override
    public Consumer andThen(final Consumer after) { return Consumer.super.andThen(after); }
    
}
