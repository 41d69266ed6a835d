package com.synovia.crmmobile.model;

/**
 * Geometry of a report as the server stores it. Nothing reads it; the report's latitude and
 * longitude fields are used instead.
 */
public class TheGeom {
}
