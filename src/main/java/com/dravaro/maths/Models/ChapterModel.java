/*
 * Holds one chapter record as two public strings, id and chap, used directly or through getters
 * and setters; the no-argument constructor leaves both null.
 */
package com.dravaro.maths.Models;

public class ChapterModel {
    public String id;
    public String chap;

    public String getChap() {
        return this.chap;
    }

    public String getId() {
        return this.id;
    }

    public void setChap(String chap) {
        this.chap = chap;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ChapterModel(String id, String chap) {
        this.id = id;
        this.chap = chap;
    }

    public ChapterModel() {
    }
}
