package com.synovia.crmmobile.model.rank;

/**
 * The same region row as the grade screens use, under this package's name.
 */
public class WilayahListResponse extends com.synovia.crmmobile.grade.model.WilayahListResponse {
}
