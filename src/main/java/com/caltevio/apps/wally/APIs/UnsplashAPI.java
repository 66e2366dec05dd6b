/*
 * Fetches photo lists from the Unsplash HTTP API and shows them in a ListView. Each load method
 * sends the client id and a per_page of 300, shows the given loading indicator, and issues an
 * asynchronous GET. On a parsed response it copies each photo's id and regular-size URL into a new
 * Wallpaper array in the shared wallpapers field. It then wraps that array in a WallList adapter,
 * hides the indicator and sets the adapter on the list. The recents endpoint answers with a
 * top-level JSON array, while category search answers with an object that holds the photos under
 * "results".
 */
package com.caltevio.apps.wally.APIs;

import android.content.Context;
import android.util.Log;
import android.widget.ListView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.caltevio.apps.wally.Adapters.WallList;
import com.caltevio.apps.wally.Models.Wallpaper;
import com.wang.avi.AVLoadingIndicatorView;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UnsplashAPI {
    /**
     * The base host comes from the "unsplash.api" system property and falls back to the public API
     * host; each method appends its own path to it.
     */
    private String apiUrl = System.getProperty("unsplash.api", "https://api.unsplash.com");
    private String clientId = "YOUR_UNSPLASH_CLIENT_ID";
    /**
     * Both loaders replace this array on success, so the newest response wins here, while an
     * adapter built earlier keeps the array it was given.
     */
    private Wallpaper[] wallpapers;
    private AsyncHttpClient client = new AsyncHttpClient();
    private Context context;

    public UnsplashAPI(Context context){
        this.context = context;
    }


    public void loadRecents(final ListView list, final AVLoadingIndicatorView loader) {
        RequestParams params = new RequestParams();

        params.add("client_id", clientId);
        params.add("per_page", "300");

        String dir = "/photos";

        // The indicator is shown before the request starts and is hidden by either the success or
        // the failure callback.
        loader.show();
        client.get(apiUrl + dir, params, new JsonHttpResponseHandler() {
            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                // Logs the bytes received so far against the total size under the tag "SIZE".
                Log.d("SIZE", bytesWritten + "/" + totalSize);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                try {
                    // The array is sized to the response, so an empty JSON array yields an adapter
                    // with zero rows.
                    wallpapers = new Wallpaper[response.length()];

                    for (int i = 0; i < response.length(); i++) {
                        Wallpaper wallpaper = new Wallpaper();
                        wallpaper.setId(response.getJSONObject(i).getString("id"));
                        wallpaper.setUrl(response.getJSONObject(i).getJSONObject("urls").getString("regular"));
                        wallpapers[i] = wallpaper;

                    }

                    WallList adapter = new WallList(context,wallpapers);

                    loader.hide();
                    list.setAdapter(adapter);
                } catch (JSONException e) {
                    // A malformed photo entry aborts the whole parse, and the list keeps its
                    // previous adapter.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // On failure only the indicator is hidden, and the list is left as it was.
                loader.hide();
            }

        });
    }


    public void loadCats(final ListView list,String catName, final AVLoadingIndicatorView loader) {
        RequestParams params = new RequestParams();

        params.add("client_id", clientId);
        // The category name is sent unchanged as the search text, so "Beach" searches for Beach.
        params.add("query", catName);
        params.add("per_page", "300");

        String dir = "/search/photos";

        loader.show();
        client.get(apiUrl + dir, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
                try {
                    // Search results are wrapped in an object, so the photos are read from its
                    // "results" array rather than the root.
                    JSONArray resultArr = json.getJSONArray("results");
                    wallpapers = new Wallpaper[resultArr.length()];

                    for (int i = 0; i < resultArr.length(); i++) {
                        Wallpaper wallpaper = new Wallpaper();
                        wallpaper.setId(resultArr.getJSONObject(i).getString("id"));
                        wallpaper.setUrl(resultArr.getJSONObject(i).getJSONObject("urls").getString("regular"));
                        wallpapers[i] = wallpaper;

                    }

                    WallList adapter = new WallList(context,wallpapers);

                    loader.hide();
                    list.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                loader.hide();
            }

        });
    }

}
