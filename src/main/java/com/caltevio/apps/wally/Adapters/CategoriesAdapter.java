/*
 * Feeds the category list on the home screen. Each row gets a background color, a label and an
 * icon picked by its position from three parallel arrays. A tap on a row opens WalpapersActivity
 * with that category's label as the "catName" extra. Rows are recycled, so every bind sets the
 * color, text, image and click listener again.
 */
package com.caltevio.apps.wally.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltevio.apps.wally.Activities.WalpapersActivity;
import com.caltevio.apps.wally.R;
import com.squareup.picasso.Picasso;

public class CategoriesAdapter extends BaseAdapter {
    /**
     * The labels double as the search queries sent to Unsplash. getCount uses this array's length,
     * so colors and icons are indexed by the same positions and need at least as many entries.
     */
    private String[] categories = {"Architecture", "Beach", "cars", "creative", "cute", "Female", "foods", "Happy", "holidays", "Landscape", "love", "macro", "minimal", "music", "Nature", "planes", "rain", "Science", "Technology", "texture", "winter"};
    /**
     * These are hex RGB values without a '#'; getView prefixes one, so row 0 becomes "#FFB6B9".
     */
    private String[] colors = {"FFB6B9", "FAE3D9", "BBDED6", "61C0BF", "FFFCEF", "D2EBCD", "F8B195", "0278AE", "51ADCF", "A5ECD7", "E8FFC1", "E1FFCF", "CFCBF1", "BAB5F6", "4D3664", "FFDD93", "58DADA", "1CA2BB", "6C567B", "C06C84", "F67280", "F8B195"};
    private int[] icons = {
            R.drawable.architecture,
            R.drawable.beach,
            R.drawable.cars,
            R.drawable.creative,
            R.drawable.cute,
            R.drawable.female,
            R.drawable.food,
            R.drawable.happy,
            R.drawable.holiday,
            R.drawable.landscape,
            R.drawable.love,
            R.drawable.macro,
            R.drawable.minimal,
            R.drawable.music,
            R.drawable.nature,
            R.drawable.planes,
            R.drawable.rain,
            R.drawable.science,
            R.drawable.tech,
            R.drawable.texture,
            R.drawable.winter

    };

    private Context context;

    public CategoriesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return categories.length;
    }

    @Override
    public Object getItem(int i) {
        // Rows read their data straight from the arrays by position, so no item object is
        // returned.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A layout is inflated only when there is no recycled view to reuse.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.categories_items, viewGroup, false);
        }
        view.setBackgroundColor(Color.parseColor("#" + colors[i]));

        TextView name = view.findViewById(R.id.name);
        ImageView icon = view.findViewById(R.id.icon);

        name.setText(categories[i]);
        // Picasso loads the drawable resource for this position into the row's icon.
        Picasso.with(context).load(icons[i]).into(icon);

        // A new listener is attached on each bind and replaces the one left by the view's previous
        // position, so a tap always opens the category currently shown.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WalpapersActivity.class);
                intent.putExtra("catName",categories[i]);
                context.startActivity(intent);
            }
        });




        return view;
    }
}
