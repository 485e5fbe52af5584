/*
 * Receives bytes written so far and the expected total, which may be -1 before the final call.
 */
package com.dranevex.assistant.myt.utils.callback;

public interface ProgressListener {
    void onProgress(long progress, long total);
}
