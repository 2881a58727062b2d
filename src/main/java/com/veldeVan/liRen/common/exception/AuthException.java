/*
 * Unchecked, so it passes through callers without throws clauses.
 */
package com.veldeVan.liRen.common.exception;

/**
 * The server answered that the user must log in (status 10086).
 */
public class AuthException extends RuntimeException {

    public AuthException(String message) {
        super(message);
    }
}
