package com.evneria.india.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

/**
 * A car brand. Two brands are equal when their brandPath is; a probe built with
 * Brand(brandPath, null) finds a brand in a list.
 */
@Entity
public class Brand {

    /**
     * Under autoGenerate, Room treats 0 as unset and assigns an id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String key;
    private String brandName;
    private String brandLogo;
    private String brandPath;
    private String tagPath;

    public Brand() {
    }

    @Ignore
    public Brand(String brandPath, String brandName) {
        this.brandPath = brandPath;
        this.brandName = brandName;
    }

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getBrandPath() {
        return brandPath;
    }

    public String getTagPath() {
        return tagPath;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public void setBrandPath(String brandPath) {
        this.brandPath = brandPath;
    }

    public void setTagPath(String tagPath) {
        this.tagPath = tagPath;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Brand)) {
            return false;
        }
        String otherPath = ((Brand) o).brandPath;
        return brandPath == null ? otherPath == null : brandPath.equals(otherPath);
    }

    @Override
    public int hashCode() {
        // A null path hashes to 0, which stays consistent with equals treating null paths as
        // equal.
        return brandPath != null ? brandPath.hashCode() : 0;
    }
}
