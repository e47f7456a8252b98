package com.tencent.open.utils;

/**
 * Stand-in for the QQ SDK's HttpUtils (open API, not rebuilt): the failures of an open API request.
 */
public class HttpUtils {
    public static class HttpStatusException extends Exception {
        public HttpStatusException(String message) {
            super(message);
        }
    }

    public static class NetworkUnavailableException extends Exception {
        public NetworkUnavailableException(String message) {
            super(message);
        }
    }
}
