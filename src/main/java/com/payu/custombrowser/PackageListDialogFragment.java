/*
 * Calls a public verifyVpa(String) on the b_2 object of a new wrapper b through reflection,
 * passing the hash along. The SINGLETON bean's callback is copied into the wrapper when one is
 * set, and b() runs first if b_2 is null. Any Exception is caught and passed to d.a with its
 * message and cause, then printed; nothing is rethrown.
 */
package com.payu.custombrowser;

import java.lang.reflect.Method;

public class PackageListDialogFragment {

    public void verifyVpa(String verifyVpaHash) {
        com.payu.custombrowser.wrapper.b obj = new com.payu.custombrowser.wrapper.b();
        try {
            com.payu.custombrowser.util.d.a("Class Name: " + com.payu.custombrowser.wrapper.b.class.getCanonicalName() + "verifyVpa called with Hash"
                    + verifyVpaHash);
            com.payu.custombrowser.bean.b customBrowserData = com.payu.custombrowser.bean.b.SINGLETON;
            if (customBrowserData.getPayuCustomBrowserCallback() != null) {
                obj.a = customBrowserData.getPayuCustomBrowserCallback();
            }
            if (obj.b_2 == null) {
                obj.b();
            }
            // The service is called reflectively
            Method method = obj.b_2.getClass().getMethod("verifyVpa", String.class);
            // getMethod finds only public methods, so a missing or non-public verifyVpa(String)
            // ends in the catch below.
            method.invoke(obj.b_2, verifyVpaHash);
        } catch (Exception e) {
            com.payu.custombrowser.util.d.a("Class Name: " + com.payu.custombrowser.wrapper.b.class.getCanonicalName() + "Exception make payment "
                    + e.getMessage());
            com.payu.custombrowser.util.d.a("Class Name: " + com.payu.custombrowser.wrapper.b.class.getCanonicalName() + "Cause make payment "
                    + e.getCause());
            e.printStackTrace();
        }
    }
}
