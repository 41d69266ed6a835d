/*
 * Holds a proposed ticket location as Gson decodes it: latitude and longitude come as strings,
 * while kelurahan_proposal and address are nested JSON objects read into
 * TicketMapKelurahanProposal and TicketMapAddress. Each nested field stays null when its key is
 * absent.
 */
package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TicketMapDataProposal {

    /**
     * Coordinates stay strings; turning them into numbers with Double.parseDouble throws
     * NumberFormatException on text that isn't a number and NullPointerException on null.
     */
    @SerializedName("latitude_proposal")
    @Expose
    private String latitudeProposal;
    @SerializedName("longitude_proposal")
    @Expose
    private String longitudeProposal;

    @SerializedName("kelurahan_proposal")
    @Expose
    private TicketMapKelurahanProposal kelurahanProposal;

    @SerializedName("address")
    @Expose
    private TicketMapAddress address;

    public String getLatitudeProposal() {
        return latitudeProposal;
    }

    public void setLatitudeProposal(String latitudeProposal) {
        this.latitudeProposal = latitudeProposal;
    }

    public String getLongitudeProposal() {
        return longitudeProposal;
    }

    public void setLongitudeProposal(String longitudeProposal) {
        this.longitudeProposal = longitudeProposal;
    }

    public TicketMapKelurahanProposal getKelurahanProposal() {
        return kelurahanProposal;
    }

    public void setKelurahanProposal(TicketMapKelurahanProposal kelurahanProposal) {
        this.kelurahanProposal = kelurahanProposal;
    }

    public TicketMapAddress getAddress() {
        return address;
    }

    public void setAddress(TicketMapAddress address) {
        this.address = address;
    }

}
