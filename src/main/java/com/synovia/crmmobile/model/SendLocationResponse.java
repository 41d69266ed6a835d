package com.synovia.crmmobile.model;

/**
 * Reply to the location post. Nothing reads it.
 */
public class SendLocationResponse {
}
