/*
 * Checks CategoriesAdapter's tiles inside a plain Activity. The tile count must equal the number
 * of listed colours. Each tile's background must have its colour in order, and its icon must show
 * the drawable whose name begins its label. A click on the eighth tile must start
 * WalpapersActivity with "catName" set to "Happy". Images are compared by their centre pixel, not
 * as whole drawables.
 */
package com.caltevio.apps.wally.Adapters;

import static com.caltevio.apps.wally.Waiting.centre;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltevio.apps.wally.Activities.WalpapersActivity;
import com.caltevio.apps.wally.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CategoriesAdapterTest {
    /**
     * One RGB hex value per tile, in adapter order; 21 in all.
     */
    private static final String COLOURS = "FFB6B9 FAE3D9 BBDED6 61C0BF FFFCEF D2EBCD F8B195 0278AE 51ADCF A5ECD7"
            + " E8FFC1 E1FFCF CFCBF1 BAB5F6 4D3664 FFDD93 58DADA 1CA2BB 6C567B C06C84 F67280";

    @Test
    public void eachTileHasItsLabelColourAndIconAndOpensItsCategory() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        CategoriesAdapter adapter = new CategoriesAdapter(activity);
        GridView grid = new GridView(activity);
        String[] colours = COLOURS.split(" ");
        assertEquals(colours.length, adapter.getCount());

        View[] tiles = new View[adapter.getCount()];
        for (int i = 0; i < tiles.length; i++) {
            // Every tile is built first, each with a null convertView, so no view is reused
            // between positions.
            tiles[i] = adapter.getView(i, null, grid);
        }
        for (int i = 0; i < tiles.length; i++) {
            String label = ((TextView) tiles[i].findViewById(R.id.name)).getText().toString();
            // parseColor of "#RRGGBB" gives an opaque colour, for example "#FFB6B9" becomes
            // 0xFFFFB6B9. The label serves as the failure message.
            assertEquals(label, Color.parseColor("#" + colours[i]), ((ColorDrawable) tiles[i].getBackground()).getColor());
            // the icon shown is the drawable named as the label begins ("foods" shows "food")
            int icon = 0;
            // Scans every drawable in R. When several names begin the label, the last one found
            // wins.
            for (Field field : R.drawable.class.getFields()) {
                if (label.toLowerCase().startsWith(field.getName())) {
                    icon = field.getInt(null);
                }
            }
            int expected = centre(BitmapFactory.decodeResource(activity.getResources(), icon));
            assertEquals(label, expected, centre((ImageView) tiles[i].findViewById(R.id.icon)));
        }

        // Index 7 is the eighth tile, whose category is expected to be "Happy".
        tiles[7].performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WalpapersActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Happy", started.getStringExtra("catName"));
    }
}
