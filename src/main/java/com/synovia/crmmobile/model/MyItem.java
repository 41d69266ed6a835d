/*
 * Wraps one map marker for the Maps Utils clustering library: the cluster manager reads
 * getPosition, getTitle and getSnippet to place and label items, while the other getters carry the
 * id, date, status, media, icon and privacy flag for the app. The position is final and set once
 * in the constructor; every other field has a setter.
 */
package com.synovia.crmmobile.model;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class MyItem implements ClusterItem {
    /**
     * Final, so moving a marker means building a new MyItem; LatLng clamps latitude to the range
     * -90 to 90 and wraps longitude, so a longitude of 190 becomes -170.
     */
    private final LatLng mPosition;
    private String mTitle;
    private String mId;
    private String mSnippet, mDate, mMedia, mMediaFormat;
    /**
     * Icon for this item's marker; the item only stores it.
     */
    private BitmapDescriptor mDrawable;
    private String mStatus;

    private boolean mIsPrivate; // false = tidak private

    public MyItem(double lat, double lng, String title, String id, String date, BitmapDescriptor drawable, String status, String media, String mediaFormat, boolean isPrivate) {
        mPosition = new LatLng(lat, lng);

        mTitle = title;
        mId = id;
        mDate = date;
        // The snippet starts as the date; setDate later changes mDate only, so the snippet keeps
        // the old date until setSnippet replaces it.
        mSnippet = date;
        mDrawable = drawable;
        mStatus = status;
        mMedia = media;
        mMediaFormat = mediaFormat;
        mIsPrivate = isPrivate;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    public String getId() {
        return mId;
    }

    public String getDate() {
        return mDate;
    }

    public String getMedia() {
        return mMedia;
    }

    public String getMediaFormat() {
        return mMediaFormat;
    }

    @Override
    public String getSnippet() {
        return mSnippet;
    }

    public BitmapDescriptor getDrawable() {
        return mDrawable;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setSnippet(String snippet) {
        mSnippet = snippet;
    }

    public void setDrawable(BitmapDescriptor drawable) {
        mDrawable = drawable;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public void setMedia(String media) {
        mMedia = media;
    }

    public void setmMediaFormat(String mediaFormat) {
        mMediaFormat = mediaFormat;
    }

    public boolean getIsPrivate() {
        return mIsPrivate;
    }

    public void setPrivate(boolean isPrivate) {
        mIsPrivate = isPrivate;
    }

}
