/*
 * RequestBody wrapper that sends another body unchanged while reporting upload progress. writeTo
 * routes the inner body through a counting ForwardingSink. After each chunk it calls loading with
 * the bytes sent so far and the total.
 */
package asum.xframework.xhttphandler.okhttpversion.body;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 描述：带进度的请求体，发送被包装的请求体，每写出一段就通过loading告知已发送和总字节数
 */
public abstract class CmlRequestBody extends RequestBody {
    private RequestBody requestBody;

    public CmlRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // If the wrapped body's length is unknown (-1), current never equals total and done stays
        // false.
        final long total = contentLength();
        BufferedSink progressSink = Okio.buffer(new ForwardingSink(sink) {
            private long current = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                current += byteCount;
                loading(current, total, current == total);
            }
        });
        requestBody.writeTo(progressSink);
        // Flushing pushes the last buffered bytes through the counting sink, so the final loading
        // call with done=true happens before writeTo returns.
        progressSink.flush();
    }

    /**
     * 上传进度
     */
    public abstract void loading(long current, long total, boolean done);
}
