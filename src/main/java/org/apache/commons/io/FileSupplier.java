package org.apache.commons.io;

import java.io.File;
import java.io.IOException;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.O_2;

/**
 * A class for a simple {@link IOSupplier}.
 */
public final class FileSupplier implements IOSupplier {

    /**
     * Chooses which FileUtils call get makes; any value above 3 falls through to FileUtils.f.
     */
    public final int type;
    public final File file;

    public FileSupplier(final File file, final int type) {
        this.type = type;
        this.file = file;
    }

    @Override
    public Supplier asSupplier() {
        switch (type) {
            // Every type wraps this object the same way; the switch does not change the result.
            case 0: return O_2.a(this);
            case 1: return O_2.a(this);
            case 2: return O_2.a(this);
            case 3: return O_2.a(this);
            default: return O_2.a(this);
        }
    }
    
    @Override
    public Object get() throws IOException {
        switch (type) {
            // Type selects the FileUtils method; IOException from it goes straight to the caller.
            case 0: return FileUtils.q(file);
            case 1: return FileUtils.r(file);
            case 2: return FileUtils.i(file);
            case 3: return FileUtils.b(file);
            default: return FileUtils.f(file);
        }
    }
    
    @Override
    public Object getUnchecked() {
        switch (type) {
            // All types delegate to O_2.b, so the unchecked behaviour does not depend on type.
            case 0: return O_2.b(this);
            case 1: return O_2.b(this);
            case 2: return O_2.b(this);
            case 3: return O_2.b(this);
            default: return O_2.b(this);
        }
    }
}
