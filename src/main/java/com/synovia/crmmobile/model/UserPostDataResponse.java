package com.synovia.crmmobile.model;

/**
 * Payload of a profile or password post: the user as saved. Nothing reads it.
 */
public class UserPostDataResponse extends UserResponse {
}
