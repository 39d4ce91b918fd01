/*
 * Checks, on an in-memory SQLite database under Robolectric, that TransportContextUpdater sets
 * next_request_ms on the row whose backend and priority match, and inserts a row when none does.
 */
package org.apache.commons.io;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import transport.Priority;
import transport.TransportContext;

@RunWith(RobolectricTestRunner.class)
public class TransportContextUpdaterTest {
    @Test
    public void upsertUpdatesMatchingRowElseInserts() {
        // A null path gives an in-memory database.
        SQLiteDatabase database = SQLiteDatabase.create(null);
        // The composite key allows one row per backend and priority pair.
        database.execSQL("CREATE TABLE transport_contexts (backend_name TEXT NOT NULL, priority INTEGER NOT NULL,"
                + " next_request_ms INTEGER NOT NULL, PRIMARY KEY (backend_name, priority))");
        database.execSQL("INSERT INTO transport_contexts VALUES (?, ?, ?)", new Object[] {"cct", 2, 10L});
        new TransportContextUpdater(500L, new TransportContext("cct", Priority.HIGHEST)).apply(database);
        new TransportContextUpdater(700L, new TransportContext("cct", Priority.VERY_LOW)).apply(database);
        try (Cursor rows = database.rawQuery(
                "SELECT backend_name, priority, next_request_ms FROM transport_contexts ORDER BY priority", null)) {
            StringBuilder seen = new StringBuilder();
            while (rows.moveToNext()) {
                seen.append(rows.getString(0)).append(':').append(rows.getInt(1)).append('=').append(rows.getLong(2)).append(' ');
            }
            // The priority 2 row changed from 10 to 500 and a priority 1 row was inserted with
            // 700, so HIGHEST is stored as 2 and VERY_LOW as 1.
            assertEquals("cct:1=700 cct:2=500 ", seen.toString());
        }
        database.close();
    }
}
