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
 * {duola.oss_endpoint}/duola/{objectKey}. The callbacks arrive on a background thread.
 */
public class MyOSSUtil {

    private static final String BUCKET = "duola";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private volatile UploadCallBack mCallBack;

    public MyOSSUtil(Activity activity) {
    }

    public void setCallBack(UploadCallBack callBack) {
        mCallBack = callBack;
    }

    public void uploadToOSS(String objectKey, String localPath) {
        String endpoint = System.getProperty("duola.oss_endpoint",
                "http://127.0.0.1:" + System.getProperty("backend.port", "8089"));
        HttpUrl url = HttpUrl.parse(endpoint).newBuilder().addPathSegment(BUCKET).addPathSegments(objectKey).build();
        Request request = new Request.Builder().url(url).put(new FileBody(new File(localPath))).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                if (mCallBack != null) {
                    mCallBack.onFailure();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
                if (mCallBack != null) {
                    if (response.isSuccessful()) {
                        mCallBack.onSuccess();
                    } else {
                        mCallBack.onFailure();
                    }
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
                while ((read = source.read(sink.buffer(), 8192)) != -1) {
                    sink.flush();
                    sent += read;
                    if (mCallBack != null) {
                        mCallBack.onProgress(sent, total);
                    }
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
