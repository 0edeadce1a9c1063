/*
 * Holds one definition-topic record as three public strings, id, defChap and defPdf, which can be
 * read and written directly or through the getters and setters.
 */
package com.dravaro.maths.Models;

public class DefTopicModel {
    public String defChap;
    public String defPdf;
    public String id;

    public String getId() {
        return this.id;
    }

    public String getDefChap() {
        return this.defChap;
    }

    public String getDefPdf() {
        return this.defPdf;
    }

    public void setDefChap(String defChap) {
        this.defChap = defChap;
    }

    public void setDefPdf(String defPdf) {
        this.defPdf = defPdf;
    }

    public void setId(String id) {
        this.id = id;
    }

    public DefTopicModel(String id, String defChap, String defPdf) {
        this.id = id;
        this.defChap = defChap;
        this.defPdf = defPdf;
    }

    /**
     * Leaves every field null until a setter or a direct assignment fills it.
     */
    public DefTopicModel() {
    }
}
