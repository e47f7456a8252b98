/*
 * Runtime exception carrying a server error code and message in public fields. super() gets no
 * message, so getMessage returns null and toString builds text from the two fields.
 */
package com.alrelin.api.repositories;

public class WJException extends RuntimeException{
    public final int errorCode;
    public final String errorMsg;

    public WJException(int errorCode,String errorMsg){
        super();
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
    /**
     * Code defaults to 0 and the message to an empty string.
     */
    public WJException(){
        super();
        this.errorCode = 0;
        this.errorMsg = "";
    }
    public WJException(String errorMsg){
        super();
        this.errorCode = 0;
        this.errorMsg = errorMsg;
    }



    @Override
    public String toString() {
        return "WJException{" +
                "errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }
}
