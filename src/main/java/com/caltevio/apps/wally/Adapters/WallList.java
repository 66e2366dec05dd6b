/*
 * Adapter that shows one photo per row from a Wallpaper array. Each row's loading indicator stays
 * visible until Picasso reports that the image is loaded. A tap on a photo opens WallpaperViewer
 * with that photo's url and id as extras.
 */
package com.caltevio.apps.wally.Adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.caltevio.apps.wally.Activities.WallpaperViewer;
import com.caltevio.apps.wally.Models.Wallpaper;
import com.caltevio.apps.wally.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

public class WallList extends BaseAdapter {

    Context context;
    Wallpaper[] wallpapers;
    /**
     * This is overwritten on every getView call, so it only ever refers to the row bound most
     * recently.
     */
    AVLoadingIndicatorView loader;

    public WallList(Context context, Wallpaper[] wallpapers) {
        this.context = context;
        this.wallpapers = wallpapers;
    }

    @Override
    public int getCount() {
        // The array is required to be non-null; UnsplashAPI always passes one, and that one may be
        // empty.
        return wallpapers.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int pos, View view, ViewGroup viewGroup) {
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.wallpaper_list, viewGroup, false);
        }

        // pos is final so the click listener below can read the same entry later.
        Wallpaper wallpaper = this.wallpapers[pos];

        ImageView wall;
        wall = view.findViewById(R.id.wall);
        loader = view.findViewById(R.id.loader);

        loader.show();

        // Keep this row's loader so the callback hides the right one
        final AVLoadingIndicatorView rowLoader = loader;

        Picasso.with(context).load(wallpaper.getUrl())
                .resize(Resources.getSystem().getDisplayMetrics().widthPixels, 1000)
                .centerCrop()
                .into(wall, new Callback() {
                    @Override
                    public void onSuccess() {
                        rowLoader.hide();
                    }

                    @Override
                    public void onError() {

                    }
                });

        wall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WallpaperViewer.class);
                // The url and id are read when the tap happens, so the viewer opens the photo at
                // this row's position.
                intent.putExtra("url", wallpapers[pos].getUrl());
                intent.putExtra("id", wallpapers[pos].getId());
                context.startActivity(intent);
            }
        });

        return view;
    }
}
