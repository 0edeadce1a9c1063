/*
 * Holds one exercise record as four public strings, id, exercise, chapID and pdf, with a getter
 * and a setter for each.
 */
package com.dravaro.maths.Models;

public class ExerciseModel {
    public String chapID;
    public String exercise;
    public String id;
    public String pdf;

    public String getId() {
        return this.id;
    }

    public String getExercise() {
        return this.exercise;
    }

    public String getChapID() {
        return this.chapID;
    }

    public String getPdf() {
        return this.pdf;
    }

    public void setChapID(String chapID) {
        this.chapID = chapID;
    }

    public void setExercise(String exercise) {
        this.exercise = exercise;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
    }

    /**
     * The only constructor takes the values in the order id, exercise, chapID, pdf, which is not
     * the field order; since all four are strings, swapped arguments still compile.
     */
    public ExerciseModel(String id, String exercise, String chapID, String pdf) {
        this.id = id;
        this.exercise = exercise;
        this.chapID = chapID;
        this.pdf = pdf;
    }
}
