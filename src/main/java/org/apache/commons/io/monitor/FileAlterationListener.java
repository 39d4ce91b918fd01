package org.apache.commons.io.monitor;

import java.io.File;

/**
 * Told of the files and directories that an observer sees created, changed or deleted.
 */
public interface FileAlterationListener {
    /**
     * Called on the thread that runs the observer's checkAndNotify. Under a monitor, that is the
     * monitor's own thread.
     */
    void onDirectoryCreate(File directory);

    void onDirectoryChange(File directory);

    void onDirectoryDelete(File directory);

    void onFileCreate(File file);

    void onFileChange(File file);

    void onFileDelete(File file);
}
