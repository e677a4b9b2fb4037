package com.prilania.vtbwallpapertwo.entitys;

import java.io.Serializable;

/**
 * A named collection with its cover url and creation time; the time and name identify it.
 */
public class CollectionEntity implements Serializable {

    private String name;
    private String url;
    private long vtbTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getVtbTime() {
        return vtbTime;
    }

    public void setVtbTime(long vtbTime) {
        this.vtbTime = vtbTime;
    }
}
