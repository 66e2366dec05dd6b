package com.caltevio.apps.wally;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.caltevio.apps.wally.Activities.MainActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in Robolectric, its host here (mvn test -Dtest=Launcher; the normal test run
 * leaves it out): opens MainActivity, waits for the first recent photo, prints what the screen
 * shows and saves a picture of it to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView recent = activity.findViewById(R.id.list);
        Waiting.until(() -> recent.getChildCount() > 0
                && recent.getChildAt(0).findViewById(R.id.loader).getVisibility() == View.GONE);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // lets Picasso's fade end
        System.out.println("recent photos: " + (recent.getAdapter() == null ? 0 : recent.getAdapter().getCount())
                + ", categories: " + ((GridView) activity.findViewById(R.id.categories)).getAdapter().getCount());

        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture of the screen: target/main-screen.png");
    }
}
