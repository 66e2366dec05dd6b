package com.caltevio.apps.wally.Adapters;

import static com.caltevio.apps.wally.Waiting.centre;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.ListView;

import com.caltevio.apps.wally.Activities.WallpaperViewer;
import com.caltevio.apps.wally.Models.Wallpaper;
import com.caltevio.apps.wally.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallListTest {

    private static Wallpaper photo(String id, int colour) throws Exception {
        File file = File.createTempFile(id, ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Wallpaper wallpaper = new Wallpaper();
        wallpaper.setId(id);
        wallpaper.setUrl(file.toURI().toString());
        return wallpaper;
    }

    @Test
    public void tappingARowOpensThatPhotoInTheViewer() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Wallpaper[] wallpapers = {photo("first", Color.RED), photo("second", Color.BLUE)};
        ImageView row = new WallList(activity, wallpapers).getView(1, null, new ListView(activity)).findViewById(R.id.wall);
        assertEquals(Color.BLUE, centre(row));

        row.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperViewer.class.getName(), started.getComponent().getClassName());
        assertEquals(wallpapers[1].getUrl(), started.getStringExtra("url"));
        assertEquals("second", started.getStringExtra("id"));

        WallpaperViewer viewer = Robolectric.buildActivity(WallpaperViewer.class, started).setup().get();
        assertEquals("second", viewer.getTitle().toString());
        assertEquals(Color.BLUE, centre((ImageView) viewer.findViewById(R.id.wall)));
    }
}
