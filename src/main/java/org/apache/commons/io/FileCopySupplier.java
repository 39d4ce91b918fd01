/*
 * Defers a two-File call as an IOSupplier. The files and a type code are captured at construction,
 * and get calls FileUtils.l for type 0 or FileUtils.k for any other type, passing file1 first and
 * then file2.
 */
package org.apache.commons.io;

import java.io.File;
import java.io.IOException;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOSupplier;

public final class FileCopySupplier implements IOSupplier {
 
    public final int type;
    public final File file1;
    public final File file2;

    public FileCopySupplier(final File file1, final File file2, final int type) {
        this.type = type;
        this.file1 = file1;
        this.file2 = file2;
    }
    
    @Override
    public Supplier asSupplier() {
        // Both branches return the same default adapter, so the type code chooses nothing here.
        switch (type) {
            case 0: return IOSupplier.super.asSupplier();
            default: return IOSupplier.super.asSupplier();
        }
    }
    
    @Override
    public Object get() throws IOException {
        switch (type) {
            case 0: return FileUtils.l(file1, file2);
            default: return FileUtils.k(file1, file2);
        }
    }

    @Override
    public Object getUnchecked() {
        // Both branches run the same default, so the type code makes no choice in this method.
        switch (type) {
            case 0: return IOSupplier.super.getUnchecked();
            default: return IOSupplier.super.getUnchecked();
        }
    }
    
}
