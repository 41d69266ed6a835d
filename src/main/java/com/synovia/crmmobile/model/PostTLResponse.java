package com.synovia.crmmobile.model;

/**
 * Reply to a follow-up post (process, dispatch, coordination, completion) and to marking a
 * notification read. Callers only check that a body arrived, so no field is read.
 */
public class PostTLResponse {
}
