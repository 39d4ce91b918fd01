// Stand-in for the analytics SDK's database: upload_queue in an in-memory SQLite database.
package app.task;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public final class MeasurementDatabase {
    public final MeasurementHost host;
    private final SQLiteDatabase database;

    public MeasurementDatabase(MeasurementHost host) {
        this.host = host;
        this.database = SQLiteDatabase.create(null);
        database.execSQL("CREATE TABLE upload_queue (app_id TEXT NOT NULL, measurement_batch BLOB NOT NULL,"
                + " upload_uri TEXT NOT NULL, upload_headers TEXT NOT NULL, upload_type INTEGER NOT NULL,"
                + " retry_count INTEGER NOT NULL DEFAULT 0, creation_timestamp INTEGER NOT NULL,"
                + " associated_row_id INTEGER, last_upload_timestamp INTEGER)");
    }

    public void checkOnWorkerThread() {
        host.checkOnThread();
    }

    public void checkInitialized() {
        if (!database.isOpen()) {
            throw new IllegalStateException("Database not open");
        }
    }

    public SQLiteDatabase writableDatabase() {
        return database;
    }

    /** A queued batch read from its row; it goes to the host of its upload URI. */
    public QueuedBatch createQueuedBatch(String appId, long rowId, byte[] data, String uploadUri, String uploadHeaders,
            int uploadType, int retryCount, long creationTimestamp, long associatedRowId, long lastUploadTimestamp) {
        return new QueuedBatch(Uri.parse(uploadUri).getAuthority());
    }

    public void deleteQueuedBatch(Long rowId) {
        checkOnWorkerThread();
        database.delete("upload_queue", "rowid=?", new String[]{String.valueOf(rowId)});
    }

    public void incrementRetryCount(Long rowId) {
        checkOnWorkerThread();
        database.execSQL("UPDATE upload_queue SET retry_count = retry_count + 1 WHERE rowid = ?", new Object[]{rowId});
    }
}
