package com.veldeVan.liRen.net;

/**
 * Json response codes sent from the server
 */
public interface ResponseCode {

    /**
     * Values sent by the server. Changing one breaks matching against its replies.
     */
    int SUCCESS = 200;
    int NO_DEFAULT_PATIENT = 101;
    int SELF_TEST_REQUIRED = 703;
    int NO_DATA = 199;
    int LOGIN_REQUIRED = 10086;

}
