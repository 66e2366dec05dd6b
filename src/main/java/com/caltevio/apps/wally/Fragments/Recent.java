/*
 * Fragment that shows the latest Unsplash photos. When its view is created it inflates the recent
 * layout and starts UnsplashAPI.loadRecents. That request fills the list asynchronously, after the
 * view has already been returned.
 */
package com.caltevio.apps.wally.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.caltevio.apps.wally.APIs.UnsplashAPI;
import com.caltevio.apps.wally.R;
import com.wang.avi.AVLoadingIndicatorView;

public class Recent extends Fragment {
    UnsplashAPI api;
    ListView list;
    AVLoadingIndicatorView loader;
    Context context;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_recent, container, false);
        // The fragment must already be attached here, because both UnsplashAPI and the adapter it
        // builds use this context.
        context = getContext();
        list = view.findViewById(R.id.list);
        loader = view.findViewById(R.id.loader);
        api = new UnsplashAPI(context);
        api.loadRecents(list, loader);

        return view;
    }


}
