package com.synovia.crmmobile.model;

/**
 * The report list filter as the filter dialog hands it back to the list: the ids that are sent with
 * the request and the names that are shown as tags. Not JSON.
 */
public class Filter {

    /**
     * Set when the user cleared the filter; the other fields are then ignored.
     */
    public boolean isReset;
    /**
     * Every field is null or false until the dialog sets it.
     */
    public String tanggalFilter;
    public String kataKunciFilter;
    public String nomorLaporanFilter;
    /**
     * Each id travels with its name: the id is sent and the name is shown. Set or clear both
     * together.
     */
    public String idskpdFilter;
    public String skpdFilter;
    public String idkelurahanFilter;
    public String kelurahanFilter;
    public String idsumberFilter;
    public String sumberFilter;
    /**
     * The order label as picked in the dialog, e.g. "Tanggal Masuk"; the list maps it to the value
     * it sends.
     */
    public String order;

}
