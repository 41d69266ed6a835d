package com.synovia.crmmobile.model;

/**
 * Reply to the app version post. Nothing reads it.
 */
public class PostVersionAppResponse {
}
