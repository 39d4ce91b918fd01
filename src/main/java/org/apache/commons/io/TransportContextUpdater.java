/*
 * Serves two roles in one class. Built from a TransportContext, it acts as a DatabaseOperation:
 * apply upserts the context's next_request_ms into the transport_contexts table of an SQLite
 * database. Built from a File and a long, it acts as an IOSupplier: get passes both to FileUtils.a
 * for type 0 or FileUtils.t otherwise. The constructor used decides what object holds, and so
 * which role works.
 */
package org.apache.commons.io;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;
import java.util.function.Supplier;

import mapping.PriorityMapper;
import org.apache.commons.io.function.IOSupplier;
import persistence.DatabaseOperation;
import transport.TransportContext;

public final class TransportContextUpdater implements DatabaseOperation, IOSupplier {

    /**
     * The TransportContext constructor sets this to 2; only the File constructor lets a caller
     * choose it.
     */
    public final int type;
    public final long nextRequestMs;
    public final Object object;

    public TransportContextUpdater(final long nextRequestMs, final TransportContext transportContext) {
        this.type = 2;
        this.nextRequestMs = nextRequestMs;
        this.object = transportContext;
    }
 
    public TransportContextUpdater(final File file, final long nextRequestMs, final int type) {
        this.type = type;
        this.object = file;
        this.nextRequestMs = nextRequestMs;
    }
    
    @Override
    public Object apply(final Object database) {
        // apply expects object to be a TransportContext and its argument to be an SQLiteDatabase.
        return updateTransportContext((TransportContext)object, nextRequestMs, ((SQLiteDatabase)database) );
    }

    private static Object updateTransportContext(final TransportContext transportContext, final long nextRequestMs, final SQLiteDatabase database) {
        final ContentValues values = new ContentValues();
        values.put("next_request_ms", nextRequestMs);
        // Rows are matched on the backend name and on the priority as an int from PriorityMapper.
        // Both are passed as bound arguments, so the values are never spliced into the SQL text.
        final String[] params = { transportContext.backendName, String.valueOf(PriorityMapper.toInt(transportContext.priority)) };
        final int rows = database.update("transport_contexts", values, "backend_name = ? and priority = ?", params);
        // update returns the number of changed rows. A result of 0 means no row exists yet for
        // this backend and priority, so one is inserted with the same keys and the new
        // next_request_ms. The first call for a pair inserts, and later calls update that row in
        // place.
        if ( rows < 1 ) {
            values.put("backend_name", transportContext.backendName);
            values.put("priority", PriorityMapper.toInt(transportContext.priority));
            database.insert("transport_contexts", null, values);
        }
        // The result is always null; only the database change matters.
        return null;
    }

    @Override
    public Supplier asSupplier() {
        switch (type) {
            case 0: return IOSupplier.super.asSupplier();
            default: return IOSupplier.super.asSupplier();
        }
    }
    
    @Override
    public Object get() throws IOException {
        switch (type) {
            // get reads object as a File, so this role needs the File constructor.
            case 0: return FileUtils.a((File)object, nextRequestMs);
            default: return FileUtils.t((File)object, nextRequestMs);
        }
    }
    
    @Override
    public Object getUnchecked() {
        switch (type) {
            case 0: return IOSupplier.super.getUnchecked();
            default: return IOSupplier.super.getUnchecked();
        }
    }

}
