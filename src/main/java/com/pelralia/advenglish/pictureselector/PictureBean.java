package com.pelralia.advenglish.pictureselector;

import android.net.Uri;

/**
 * A picked picture: its file, whether it was cropped, and its Uri.
 */
public class PictureBean {
    private String path;
    private boolean isCut;
    private Uri uri;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isCut() {
        return isCut;
    }

    public void setCut(boolean isCut) {
        this.isCut = isCut;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
