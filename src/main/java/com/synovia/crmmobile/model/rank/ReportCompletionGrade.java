/*
 * Holds report completion figures from a ranking JSON reply: completed and total report counts, a
 * grade and a shared grade, all as Double. Gson maps each field from its key. The getters and
 * setters neither compute nor check anything.
 */
package com.synovia.crmmobile.model.rank;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportCompletionGrade {
    /**
     * The counts are Double, so fractional JSON numbers are accepted. The grade field is stored as
     * received rather than computed from them, so completed 3 of total 4 reaches callers only as
     * those two numbers.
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
