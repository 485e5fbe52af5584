package com.dranevex.assistant.myt.utils.callback;

import android.content.Context;

import com.dranevex.assistant.myt.utils.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Response;

public class DownloadUtils {
    // The update package under the app's folder in external storage.
    public static File createApkFile(Context context) {
        return StorageUtils.createFile(StorageUtils.androidDataPath, context.getPackageName() + ".apk");
    }

    /**
     * Writes the body to the file, reporting the bytes written after each chunk. The last report
     * has progress equal to total, also when the length was not known beforehand. Run it off the
     * main thread.
     */
    public static void writeResponseToFile(Response<ResponseBody> response, File file, ProgressListener listener) {
        ResponseBody body = response.body();
        if (body == null || file == null) return;
        long total = body.contentLength();
        long progress = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                progress += read;
                if (progress != total) listener.onProgress(progress, total);
            }
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        listener.onProgress(progress, progress);
    }
}
