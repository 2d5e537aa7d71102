/*
 * Reports upload progress for OkHttp request bodies. addProgressListener wraps a body in
 * ProgressRequestBody, whose writeTo routes the delegate's bytes through a counting ProgressSink
 * into OkHttp's sink. Each write the sink forwards triggers one listener update carrying the
 * running total, the total length and a done flag.
 */
package com.eltatra.android.utils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public final class ProgressOkHttp {
    public interface ProgressListener {
        void update(long bytesWritten, long contentLength, boolean done);
    }

    public static RequestBody addProgressListener(RequestBody rb, ProgressListener pl) {
        return new ProgressOkHttp.ProgressRequestBody(rb, pl);
    }

    public static class ProgressRequestBody extends RequestBody {
        protected RequestBody delegate;
        protected ProgressOkHttp.ProgressListener listener;
        protected ProgressOkHttp.ProgressRequestBody.ProgressSink progressSink;

        public ProgressRequestBody(RequestBody delegate, ProgressOkHttp.ProgressListener listener) {
            this.delegate = delegate;
            this.listener = listener;
        }

        public long contentLength() throws IOException {
            return this.delegate.contentLength();
        }

        public MediaType contentType() {
            return this.delegate.contentType();
        }

        public void writeTo(BufferedSink sink) throws IOException {
            BufferedSink bufferedSink;
            // A new ProgressSink is created on every writeTo call, so the byte count restarts from
            // zero if the same body is written again.
            this.progressSink = new ProgressOkHttp.ProgressRequestBody.ProgressSink(sink) ;
            bufferedSink = Okio.buffer(progressSink);
            this.delegate.writeTo(bufferedSink);
            // Flushing pushes the bytes still held in the Okio buffer through the ProgressSink, so
            // the last chunk reaches the network sink and is counted.
            bufferedSink.flush();
        }

        protected final class ProgressSink extends ForwardingSink {
            private long bytesWritten = 0L;

            public ProgressSink(Sink delegate) {
                super(delegate);
            }

            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                this.bytesWritten += byteCount;
                long contentLength = ProgressRequestBody.this.contentLength();
                // done requires a positive length, so an unknown length of -1 never reports done.
                // For example, 4096 bytes written of 4096 gives done true.
                ProgressRequestBody.this.listener.update(this.bytesWritten, contentLength, contentLength > 0L && this.bytesWritten >= contentLength);
            }
        }
    }
}
