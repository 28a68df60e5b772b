/*
 * Describes one IT device entry of an ITGK, received as one element of the ITGK_IT_Infra list.
 * Gson fills the fields by their keys. Each getter returns its field passed through
 * JavaCipher.decrypt, and each setter stores the raw argument.
 */
package com.prinenor.beans.sp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.retrofit.JavaCipher;

public class SpITGKITInfraBean {

    /**
     * The key, field, getter and setter all keep the spelling Availablity. Search for that
     * spelling when tracing uses.
     */
    @Expose
    @SerializedName("IT_Peripherals_Availablity")
    private String iTPeripheralsAvailablity;
    @Expose
    @SerializedName("IT_Peripherals_Detail")
    private String iTPeripheralsDetail;
    /**
     * Quantity stays a string even after decryption. Callers must parse it themselves and handle
     * text that is not a number.
     */
    @Expose
    @SerializedName("IT_Peripherals_Quantity")
    private String iTPeripheralsQuantity;
    @Expose
    @SerializedName("IT_Peripherals_Model")
    private String iTPeripheralsModel;
    @Expose
    @SerializedName("IT_Peripherals_Make")
    private String iTPeripheralsMake;
    @Expose
    @SerializedName("Device_Name")
    private String deviceName;

    /**
     * Every getter decrypts on each call, so a value set through a setter must already be in the
     * form decrypt accepts.
     */
    public String getDeviceName() {
        return JavaCipher.decrypt(deviceName);
    }

    public String getiTPeripheralsAvailablity() {
        return JavaCipher.decrypt(iTPeripheralsAvailablity);
    }

    public String getiTPeripheralsDetail() {
        return JavaCipher.decrypt(iTPeripheralsDetail);
    }

    public String getiTPeripheralsMake() {
        return JavaCipher.decrypt(iTPeripheralsMake);
    }

    public String getiTPeripheralsModel() {
        return JavaCipher.decrypt(iTPeripheralsModel);
    }

    public String getiTPeripheralsQuantity() {
        return JavaCipher.decrypt(iTPeripheralsQuantity);
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setiTPeripheralsAvailablity(String iTPeripheralsAvailablity) {
        this.iTPeripheralsAvailablity = iTPeripheralsAvailablity;
    }

    public void setiTPeripheralsDetail(String iTPeripheralsDetail) {
        this.iTPeripheralsDetail = iTPeripheralsDetail;
    }

    public void setiTPeripheralsMake(String iTPeripheralsMake) {
        this.iTPeripheralsMake = iTPeripheralsMake;
    }

    public void setiTPeripheralsModel(String iTPeripheralsModel) {
        this.iTPeripheralsModel = iTPeripheralsModel;
    }

    public void setiTPeripheralsQuantity(String iTPeripheralsQuantity) {
        this.iTPeripheralsQuantity = iTPeripheralsQuantity;
    }

}
