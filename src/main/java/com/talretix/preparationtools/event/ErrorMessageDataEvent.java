package com.talretix.preparationtools.event;

/**
 * Posted when the network cannot be reached; the start screen then asks the user to check the
 * connection.
 */
public class ErrorMessageDataEvent {
}
