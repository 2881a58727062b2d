package com.veldeVan.liRen.net;

/**
 * Json response codes sent from the server
 */
public interface ResponseCode {

    /**
     * Values sent by the server. Changing one breaks matching against its replies.
     */
    int SUCCESS = 200;
    int AUTH_FAILED = 101;
    int ACCOUNT_LOCKED = 703;
    int LEGACY_ERROR = 199;
    int LOGIN_REQUIRED = 10086;

}
