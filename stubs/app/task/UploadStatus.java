// Stand-in for the analytics SDK's upload status parcel: how a client upload of a queued batch ended.
package app.task;

public final class UploadStatus {
    public final long rowId;
    public final long signalRowId;
    public final int status;

    public UploadStatus(long rowId, long signalRowId, int status) {
        this.rowId = rowId;
        this.signalRowId = signalRowId;
        this.status = status;
    }
}
