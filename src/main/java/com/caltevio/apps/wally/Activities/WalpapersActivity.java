/*
 * Screen that lists the photos for one category. It reads the category name from the "catName"
 * intent extra and asks UnsplashAPI to search for it, filling wallpaperList while the loader
 * spins.
 */
package com.caltevio.apps.wally.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.caltevio.apps.wally.APIs.UnsplashAPI;
import com.caltevio.apps.wally.R;
import com.wang.avi.AVLoadingIndicatorView;

public class WalpapersActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_walpapers);


        ListView list = findViewById(R.id.wallpaperList);
        AVLoadingIndicatorView loader = findViewById(R.id.loader);
        // CategoriesAdapter's click handler puts the tapped category's name under this key.
        String name = getIntent().getStringExtra("catName");

        UnsplashAPI api = new UnsplashAPI(this);
        api.loadCats(list,name,loader);

    }
}
