/*
 * Login request whose four public fields Gson writes under the keys FunctionName, username,
 * password and User_device_id.
 */
package com.prinenor.requestmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChannelPartnerLoginRequest {

    @SerializedName("FunctionName")
    @Expose
    public String functionName;
    @SerializedName("username")
    @Expose
    public String username;
    @SerializedName("password")
    @Expose
    public String password;
    @SerializedName("User_device_id")
    @Expose
    public String User_device_id;

    /**
     * All four arguments are Strings in the order function name, username, password, device id, so
     * swapped arguments still compile.
     */
    public ChannelPartnerLoginRequest(String functionName, String username, String password, String User_device_id) {
        this.functionName = functionName;
        this.username = username;
        this.password = password;
        this.User_device_id = User_device_id;
    }
}
