package com.prinenor.beans;

/**
 * The envelope of every APIInterface reply: status 200 on success, a message to show, and data,
 * the signed JWT that JWTUtils checks and parses.
 */
public class ResponseBean extends LiveDataBean {

    private int status;
    private String message;
    private String data;
    private boolean error;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }
}
