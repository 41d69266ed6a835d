/*
 * Gson model for a report completion grade, with each field bound to its annotated JSON key. Every
 * field is a boxed Double, so a missing key yields null and whole numbers are read as decimals.
 */
package com.synovia.crmmobile.grade.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportCompletionGrade {
    /**
     * Counts are held as Double, so a JSON value of 3 is read as 3.0.
     */
    @SerializedName("completed_report")
    @Expose
    private Double completedReport;
    @SerializedName("total_report")
    @Expose
    private Double totalReport;
    @SerializedName("grade")
    @Expose
    private Double grade;
    @SerializedName("shared_grade")
    @Expose
    private Double sharedGrade;

    public Double getCompletedReport() {
        return completedReport;
    }

    public void setCompletedReport(Double completedReport) {
        this.completedReport = completedReport;
    }

    public Double getTotalReport() {
        return totalReport;
    }

    public void setTotalReport(Double totalReport) {
        this.totalReport = totalReport;
    }

    public Double getGrade() {
        return grade;
    }

    public void setGrade(Double grade) {
        this.grade = grade;
    }

    public Double getSharedGrade() {
        return sharedGrade;
    }

    public void setSharedGrade(Double sharedGrade) {
        this.sharedGrade = sharedGrade;
    }

}
