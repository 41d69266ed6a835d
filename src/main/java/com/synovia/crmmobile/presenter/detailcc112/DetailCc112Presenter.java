/*
 * Declares the single call that starts loading one report's detail by id.
 */
package com.synovia.crmmobile.presenter.detailcc112;

public interface DetailCc112Presenter {
    void getDetailReport(String token, String idReport);
}
