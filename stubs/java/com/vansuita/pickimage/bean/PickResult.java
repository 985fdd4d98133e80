// Stand-in for com.vansuita.pickimage.bean.PickResult (PickImage library): the picked image's Uri
// and the path of a real file holding it.
package com.vansuita.pickimage.bean;

import android.net.Uri;

public class PickResult {
    private final Uri uri;
    private final String path;

    public PickResult(Uri uri, String path) {
        this.uri = uri;
        this.path = path;
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }
}
