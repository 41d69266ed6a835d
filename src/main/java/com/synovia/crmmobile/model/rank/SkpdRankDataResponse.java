package com.synovia.crmmobile.model.rank;

/**
 * The same SKPD rank row as the grade screens use, under this package's name.
 */
public class SkpdRankDataResponse extends com.synovia.crmmobile.grade.model.SkpdRankDataResponse {
}
