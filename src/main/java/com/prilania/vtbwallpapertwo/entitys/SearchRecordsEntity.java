package com.prilania.vtbwallpapertwo.entitys;

/**
 * A search tag, read by SearchRecordsDao from its type's list ("ordinary" history or "hot").
 */
public class SearchRecordsEntity {

    private final String vtbName;

    public SearchRecordsEntity(String vtbName) {
        this.vtbName = vtbName;
    }

    public String getVtbName() {
        return vtbName;
    }
}
