/*
 * Stand-in for android-gif-drawable's native GIF handle (GifInfoHandle over libpl_droidsonroids_gif.so,
 * an Android-only library that the JVM host cannot load). The library's own GifDrawable stays; this
 * handle hands the decoding on to Glide 3's pure-Java GIF decoder: the whole GIF is read, each
 * renderFrame draws the next frame into the drawable's buffer and answers that frame's delay.
 * Only the members GifDrawable and its render task call on the paths the app takes.
 */
package pl.droidsonroids.gif;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

final class GifInfoHandle {

    private GifDecoder decoder;
    private int loop;

    GifInfoHandle(InputStream stream) throws GifIOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            for (int n; (n = stream.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new GifIOException(GifError.READ_FAILED.errorCode, e.getMessage());
        }
        decoder = new GifDecoder(new GifDecoder.BitmapProvider() {
            @Override
            public Bitmap obtain(int width, int height, Bitmap.Config config) {
                return Bitmap.createBitmap(width, height, config);
            }

            @Override
            public void release(Bitmap bitmap) {
            }
        });
        if (decoder.read(bytes.toByteArray()) != GifDecoder.STATUS_OK || decoder.getFrameCount() == 0) {
            throw new GifIOException(GifError.NO_FRAMES.errorCode, null);
        }
    }

    GifInfoHandle(AssetFileDescriptor descriptor) throws IOException {
        this(descriptor.createInputStream());
        descriptor.close();
    }

    /** Draws the next frame into the buffer; answers its delay in ms. */
    synchronized long renderFrame(Bitmap buffer) {
        decoder.advance();
        Bitmap frame = decoder.getNextFrame();
        int[] pixels = new int[getWidth() * getHeight()];
        frame.getPixels(pixels, 0, getWidth(), 0, 0, getWidth(), getHeight());
        buffer.setPixels(pixels, 0, getWidth(), 0, 0, getWidth(), getHeight());
        if (decoder.getCurrentFrameIndex() == decoder.getFrameCount() - 1) {
            loop++;
        }
        return decoder.getDelay(decoder.getCurrentFrameIndex());
    }

    synchronized void recycle() {
        decoder = null;
    }

    synchronized boolean isRecycled() {
        return decoder == null;
    }

    /**
     * Always 0, and saveRemainder keeps nothing; the library keeps the time left of the paused
     * frame and answers it here.
     */
    synchronized long restoreRemainder() {
        return 0;
    }

    synchronized void saveRemainder() {
    }

    synchronized boolean reset() {
        decoder.resetFrameIndex();
        loop = 0;
        return true;
    }

    synchronized int getWidth() {
        return decoder.getWidth();
    }

    synchronized int getHeight() {
        return decoder.getHeight();
    }

    synchronized int getNumberOfFrames() {
        return decoder.getFrameCount();
    }

    synchronized int getCurrentFrameIndex() {
        return decoder.getCurrentFrameIndex();
    }

    synchronized int getCurrentLoop() {
        return loop;
    }

    /**
     * Always false, even for a GIF without transparency, which the library reports as opaque.
     */
    synchronized boolean isOpaque() {
        return false;
    }
}
