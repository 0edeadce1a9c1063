/*
 * Plain holder for one app row: a drawable resource id, a display name and a store URL, all set by
 * the constructor and read through getters.
 */
package com.dravaro.maths.Models;

/**
 * Data holder for one app in the Other Apps list: a drawable logo, a name and a store URL.
 */
public class AppModel {
    public int logo;
    public String name;
    public String url;

    public int getLogo() {
        return this.logo;
    }

    public String getName() {
        return this.name;
    }

    public String getUrl() {
        return this.url;
    }

    public AppModel(int logo, String name, String url) {
        this.logo = logo;
        this.name = name;
        this.url = url;
    }
}
