/*
 * Holds grade figures from a ranking JSON reply: an integer total report grade and report count,
 * plus final and shared grades as decimals. Gson sets each field from its snake_case key, and the
 * getters and setters pass values through unchanged.
 */
package com.synovia.crmmobile.model.rank;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FollowUpDurationGrade {
    @SerializedName("total_report_grade")
    @Expose
    private Integer totalReportGrade;
    @SerializedName("count_report")
    @Expose
    private Integer countReport;
    /**
     * Unlike the two Integer counts, these Double fields accept fractional JSON numbers. Nothing
     * here derives them from totalReportGrade or countReport.
     */
    @SerializedName("final_grade")
    @Expose
    private Double finalGrade;
    @SerializedName("shared_grade")
    @Expose
    private Double sharedGrade;

    public Integer getTotalReportGrade() {
        return totalReportGrade;
    }

    public void setTotalReportGrade(Integer totalReportGrade) {
        this.totalReportGrade = totalReportGrade;
    }

    public Integer getCountReport() {
        return countReport;
    }

    public void setCountReport(Integer countReport) {
        this.countReport = countReport;
    }

    public Double getFinalGrade() {
        return finalGrade;
    }

    public void setFinalGrade(Double finalGrade) {
        this.finalGrade = finalGrade;
    }

    public Double getSharedGrade() {
        return sharedGrade;
    }

    public void setSharedGrade(Double sharedGrade) {
        this.sharedGrade = sharedGrade;
    }
}
