/*
 * Stand-in for the loading indicator of the library com.wang.avi, which no registry reachable here
 * serves: a plain View, one solid square, with the show() and hide() that the app calls.
 */
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF3F51B5);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
