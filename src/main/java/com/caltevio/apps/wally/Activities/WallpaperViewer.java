/*
 * Shows one photo on the wallpaper_list layout. The title comes from the intent's "id" extra.
 * Picasso loads the image from the "url" extra into the wall view while the loading indicator is
 * shown.
 */
package com.caltevio.apps.wally.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.caltevio.apps.wally.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Shows the photo at the extra "url", with the photo's "id" as the title.
 */
public class WallpaperViewer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_list);
        setTitle(getIntent().getStringExtra("id"));

        ImageView wall = findViewById(R.id.wall);
        // The indicator is final because the anonymous Callback below captures it.
        final AVLoadingIndicatorView loader = findViewById(R.id.loader);

        loader.show();
        // Picasso loads asynchronously. The callback runs on the main thread once the image is in
        // the view, so the indicator stays visible until then.
        Picasso.with(this).load(getIntent().getStringExtra("url")).into(wall, new Callback() {
            @Override
            public void onSuccess() {
                loader.hide();
            }

            @Override
            public void onError() {

            }
        });
    }
}
