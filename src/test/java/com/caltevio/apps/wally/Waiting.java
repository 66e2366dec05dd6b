package com.caltevio.apps.wally;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the main looper, where Picasso and the HTTP client answer, until a condition holds. */
public final class Waiting {
    public static void until(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** The colour at the centre of the image that Picasso loads into a view. */
    public static int centre(ImageView view) throws InterruptedException {
        until(() -> view.getDrawable() instanceof BitmapDrawable);
        return centre(((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    public static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
