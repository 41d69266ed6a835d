/*
 * Callback for a clicked list item, given with its adapter position.
 */
package com.synovia.crmmobile.common.adapter;

public interface AdapterListener<T> {

    void onItemClick(T item, int pos);
}
