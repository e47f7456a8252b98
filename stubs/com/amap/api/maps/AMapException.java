package com.amap.api.maps;

/**
 * Stand-in for the map SDK's AMapException (not served here): a map call that could not be done.
 */
public class AMapException extends Exception {
    public AMapException(String errorMessage) {
        super(errorMessage);
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
