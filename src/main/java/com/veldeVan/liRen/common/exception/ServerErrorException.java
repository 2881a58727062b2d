/*
 * Unchecked like AuthException, it carries only the message, with no status code or cause.
 */
package com.veldeVan.liRen.common.exception;

/**
 * The server answered with a failure status; the message is the server's msg.
 */
public class ServerErrorException extends RuntimeException {

    public ServerErrorException(String message) {
        super(message);
    }
}
