/*
 * Robolectric tests that drive the app's screens against a local HTTP server process. The server
 * is started once for the class and read from a data file of photos. Each test sets the
 * "unsplash.api" system property to a base URL before creating an activity. Then it runs the main
 * looper until the network results show. The ids helper clicks every row and records the last
 * started intent in opened. The main-screen test relies on that order to check the viewer for the
 * final row.
 */
package com.caltevio.apps.wally.APIs;

import static com.caltevio.apps.wally.Waiting.centre;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.caltevio.apps.wally.Activities.MainActivity;
import com.caltevio.apps.wally.Activities.WallpaperViewer;
import com.caltevio.apps.wally.Activities.WalpapersActivity;
import com.caltevio.apps.wally.R;
import com.caltevio.apps.wally.Waiting;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnsplashAPITest {
    private static String standIn;
    /**
     * Intent from the most recent row click in ids. It holds only the last row's intent once ids
     * returns.
     */
    private Intent opened;

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Runs the server source file with the java launcher of this JVM. Port "0" lets the server
        // take a free port.
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/unsplash/UnsplashServer.java", "0", "stubs/unsplash/photos.txt").start();
        // Kills the server process when the test JVM exits; otherwise it would keep running.
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // Blocks until the server prints its address, which it does only after it starts
        // listening, so no test begins too early.
        standIn = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
    }

    /** The ids of a list's rows, in order, as tapping each row hands them to the viewer. */
    private List<String> ids(Activity activity, ListView list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView builds a fresh row for each position. Clicking its wall view
            // starts an activity.
            list.getAdapter().getView(i, null, list).findViewById(R.id.wall).performClick();
            // getNextStartedActivity consumes the intent, so each loop pass reads the one started
            // by its own row.
            opened = shadowOf(activity).getNextStartedActivity();
            ids.add(opened.getStringExtra("id"));
        }
        return ids;
    }

    private static MainActivity mainScreen(String apiUrl) throws InterruptedException {
        System.setProperty("unsplash.api", apiUrl);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The loader is taken as the second child of the list's parent.
        View loader = ((ViewGroup) activity.findViewById(R.id.list).getParent()).getChildAt(1);
        // until returns quietly after 20 seconds, so the assertion that follows is what fails on a
        // timeout.
        Waiting.until(() -> loader.getVisibility() == View.GONE);
        assertEquals(View.GONE, loader.getVisibility());
        return activity;
    }

    @Test
    public void mainScreenShowsCategoriesAndRecentPhotosThatOpenInTheViewer() throws Exception {
        MainActivity activity = mainScreen(standIn);
        assertEquals(21, ((GridView) activity.findViewById(R.id.categories)).getAdapter().getCount());
        List<String> expected = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get("stubs/unsplash/photos.txt"))) {
            // The first word of each data line is a photo id. The expected ids follow the file's
            // line order.
            expected.add(line.split(" ")[0]);
        }
        assertEquals(expected, ids(activity, (ListView) activity.findViewById(R.id.list)));

        assertEquals(WallpaperViewer.class.getName(), opened.getComponent().getClassName());
        String url = opened.getStringExtra("url");
        // The server builds image URLs as address + "/images/" + id + ".png"; this checks the last
        // row's id.
        assertEquals(standIn + "/images/" + expected.get(expected.size() - 1) + ".png", url);
        WallpaperViewer viewer = Robolectric.buildActivity(WallpaperViewer.class, opened).setup().get();
        assertEquals(opened.getStringExtra("id"), viewer.getTitle().toString());
        // The server paints each image a single colour derived from its path. The centre pixel of
        // a direct download therefore identifies the photo the viewer must show.
        int photo = centre(BitmapFactory.decodeStream(new URL(url).openStream()));
        assertEquals(photo, centre((ImageView) viewer.findViewById(R.id.wall)));
    }

    @Test
    public void failedRequestsHideTheLoader() throws Exception {
        // Under "/nowhere" the server answers 404 or 401, never 200, so no adapter is set. The
        // property stays set for WalpapersActivity below, so its requests fail too.
        assertNull(((ListView) mainScreen(standIn + "/nowhere").findViewById(R.id.list)).getAdapter());
        View loader = Robolectric.setupActivity(WalpapersActivity.class).findViewById(R.id.loader);
        Waiting.until(() -> loader.getVisibility() == View.GONE);
        assertEquals(View.GONE, loader.getVisibility());
    }

    @Test
    public void categoryListsJustThePhotosFoundForIt() throws Exception {
        System.setProperty("unsplash.api", standIn);
        // The server matches "Beach" case-insensitively against each photo's words.
        Intent intent = new Intent().putExtra("catName", "Beach");
        Activity activity = Robolectric.buildActivity(WalpapersActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.wallpaperList);
        Waiting.until(() -> list.getAdapter() != null);
        assertEquals(List.of("kX3mQ9aLp2c", "Lm6dX2uRv9e"), ids(activity, list));
    }
}
