/*
 * Uploads one file per call with an HTTP PUT through a shared OkHttp client and reports to a
 * single callback. uploadToOSS builds the URL, wraps the file in FileBody and enqueues the call.
 * FileBody reports progress while it writes, and the OkHttp callbacks report done or failed. Every
 * report is posted to the activity's UI thread and reads mCallBack only when it runs, so a later
 * setCallBack changes the receiver of pending reports. One instance can run several uploads, but
 * they all share that one callback.
 */
package com.fenlavan.libcore;

import android.app.Activity;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Uploads a local file to object storage with a path-style PUT to
 * {duola.oss_endpoint}/duola/{objectKey}. The callbacks arrive on the activity's main thread, so
 * a callback set right after uploadToOSS still gets them.
 */
public class MyOSSUtil {

    private static final String BUCKET = "duola";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final int DONE = 0;
    private static final int FAILED = 1;
    private static final int PROGRESS = 2;

    private final Activity mActivity;
    /**
     * Volatile, so a callback set on one thread is seen by the runnable that report posts.
     */
    private volatile UploadCallBack mCallBack;

    public MyOSSUtil(Activity activity) {
        mActivity = activity;
    }

    public void setCallBack(UploadCallBack callBack) {
        mCallBack = callBack;
    }

    public void uploadToOSS(String objectKey, String localPath) {
        // The endpoint comes from the system property duola.oss_endpoint; if that is unset, a
        // local address is used whose port is backend.port, or 8089.
        String endpoint = System.getProperty("duola.oss_endpoint",
                "http://127.0.0.1:" + System.getProperty("backend.port", "8089"));
        // addPathSegments splits objectKey on '/', so "a/b.jpg" becomes two path segments after
        // the bucket.
        HttpUrl url = HttpUrl.parse(endpoint).newBuilder().addPathSegment(BUCKET).addPathSegments(objectKey).build();
        Request request = new Request.Builder().url(url).put(new FileBody(new File(localPath))).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                report(FAILED, 0, 0);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Only the status is used, never the body; closing the response releases the
                // connection before the report.
                response.close();
                // isSuccessful is true only for codes 200 to 299, so any other status, including a
                // redirect, is reported as a failure.
                report(response.isSuccessful() ? DONE : FAILED, 0, 0);
            }
        });
    }

    /**
     * what chooses the callback: DONE, FAILED, or anything else as progress with the two sizes.
     * DONE and FAILED pass 0 for the sizes.
     */
    private void report(final int what, final long currentSize, final long totalSize) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UploadCallBack callBack = mCallBack;
                if (callBack == null) {
                    // Reports that run before any callback is set are dropped, not queued.
                    return;
                }
                if (what == DONE) {
                    callBack.onSuccess();
                } else if (what == FAILED) {
                    callBack.onFailure();
                } else {
                    callBack.onProgress(currentSize, totalSize);
                }
            }
        });
    }

    /**
     * Streams the file and reports the bytes sent so far.
     */
    private class FileBody extends RequestBody {
        private final File file;

        FileBody(File file) {
            this.file = file;
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse("application/octet-stream");
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = contentLength();
            long sent = 0;
            long read;
            try (Source source = Okio.source(file)) {
                // Reads up to 8192 bytes straight into the sink's buffer and flushes after each
                // read, so progress follows bytes handed to the network. A 20000-byte file may
                // report 8192, 16384, then 20000.
                while ((read = source.read(sink.buffer(), 8192)) != -1) {
                    sink.flush();
                    sent += read;
                    // Called on OkHttp's network thread, so each chunk posts one runnable to the
                    // UI thread.
                    report(PROGRESS, sent, total);
                }
            }
        }
    }

    public interface UploadCallBack {
        void onSuccess();

        void onFailure();

        void onProgress(long currentSize, long totalSize);
    }
}
