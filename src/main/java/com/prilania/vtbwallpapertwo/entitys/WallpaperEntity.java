package com.prilania.vtbwallpapertwo.entitys;

import java.io.Serializable;

/**
 * One wallpaper row. The id lets WallpaperDao find it again to mark it browsed, downloaded or in a
 * collection.
 */
public class WallpaperEntity implements Serializable {

    private long id;
    private String vtbType;
    private String classes;
    private String url;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getVtbType() {
        return vtbType;
    }

    public void setVtbType(String vtbType) {
        this.vtbType = vtbType;
    }

    public String getClasses() {
        return classes;
    }

    public void setClasses(String classes) {
        this.classes = classes;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
