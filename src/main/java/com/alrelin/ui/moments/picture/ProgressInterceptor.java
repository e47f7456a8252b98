package com.alrelin.ui.moments.picture;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Reports to the listener how much of each response body has been read, as the body is read.
 * Bodies of unknown length are not reported.
 */
public class ProgressInterceptor implements Interceptor {

    private final ProgressListener listener;

    public ProgressInterceptor(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.body() == null) {
            return response;
        }
        return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final ProgressListener listener;
        private BufferedSource bufferedSource;

        ProgressResponseBody(ResponseBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(progressSource(body.source()));
            }
            return bufferedSource;
        }

        private Source progressSource(Source source) {
            return new ForwardingSource(source) {
                long totalRead = 0;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    totalRead += read != -1 ? read : 0;
                    long total = body.contentLength();
                    if (listener != null && total > 0) {
                        listener.progress(total, totalRead, read == -1);
                    }
                    return read;
                }
            };
        }
    }
}
