package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One question of the help page; the answer is HTML. The list arrives as a bare JSON array.
 */
public class FaqResponse {

    @SerializedName("question")
    @Expose
    private String question;
    /**
     * Render it as HTML, e.g. through Html.fromHtml; set as plain text, the tags would show.
     */
    @SerializedName("answer")
    @Expose
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

}
