/*
 * Deletes old temporary image directories on a background thread as a Refresher. refresh first
 * lets the injected file deleter process its pending deletes, then walks each directory that
 * ImageProcessor reports as old. The walk is depth first, so files and subdirectories are handed
 * to the deleter before the directory that holds them.
 */
package com.eltatra.android.api.refresh;

import android.content.Context;

import bolts.Task;

import com.eltatra.android.RoverApplication;
import com.eltatra.android.images.ImageProcessor;
import com.eltatra.android.utils.FileDeleter;
import com.eltatra.api.async.RoverExecutors;

import java.io.File;
import java.util.concurrent.Callable;

public class DeleteOldFileRefresher implements Refresher {

    private final Context context;
    private final FileDeleter deleter;

    public DeleteOldFileRefresher(Context context) {
        this.context = context;
        this.deleter = RoverApplication.component(context).fileDeleter();
    }

    /**
     * @param oldDir directory to delete into oblivion
     */
    private void recursiveDelete(final File oldDir) {
        for(File f : oldDir.listFiles()) {
            if(f.isDirectory()) {
                recursiveDelete(f);
            } else {
                deleter.deleteNow(f);
            }
        }

        // The directory is handed over only after all its children, so it is already empty when
        // its own deletion is requested.
        deleter.deleteNow(oldDir);
    }

    @Override
    public Task<Void> refresh() {
        // Task.call runs the callable on the background executor. An exception thrown inside it
        // faults the returned task instead of reaching the caller.
        return Task.call(
                new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        deleter.processPendingDeletes();
                        for(File oldDir : ImageProcessor.getOldTempImageDirs(context)) {
                            recursiveDelete(oldDir);
                        }
                        return null;
                    }
                },
                RoverExecutors.BACKGROUND_EXECUTOR()
        );
    }
}
