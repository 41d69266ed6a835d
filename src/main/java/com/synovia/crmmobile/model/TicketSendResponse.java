package com.synovia.crmmobile.model;

/**
 * Reply to a raised ticket. Callers only check that a body arrived, so no field is read.
 */
public class TicketSendResponse {
}
