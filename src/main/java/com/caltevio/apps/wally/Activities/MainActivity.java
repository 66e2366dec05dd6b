/*
 * Sets up the start screen from the activity_main layout and gives its categories grid a
 * CategoriesAdapter bound to this activity.
 */
package com.caltevio.apps.wally.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;

import com.caltevio.apps.wally.Adapters.CategoriesAdapter;
import com.caltevio.apps.wally.R;

/**
 * The start screen: the category grid above the Recent fragment.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or the grid lookup finds nothing and
        // setAdapter fails.
        setContentView(R.layout.activity_main);

        GridView categories = findViewById(R.id.categories);
        categories.setAdapter(new CategoriesAdapter(this));
    }
}
