package com.caltevio.apps.wally.Models;

/**
 * One photo: its id and the url of its image.
 */
public class Wallpaper {
    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
