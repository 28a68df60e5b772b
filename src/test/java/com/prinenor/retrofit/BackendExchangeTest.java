/*
 * Sends real LiveDataBus requests to the back end started by Backend.start and checks what comes
 * back: a tehsil list filtered by district, and the CP login with an OTP. Events records the one
 * reply a bus delivers, and await polls for it while running the main looper. issueCpOtp has to
 * run before cpLogin, because it supplies the OTP that cpLogin sends. Reply data is decoded as a
 * JWT through JWTUtils.parseResponse.
 */
package com.prinenor.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.prinenor.beans.CPLoginBean;
import com.prinenor.beans.CpOtpLoginBean;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.common.CommonTehsilBean;
import com.prinenor.testing.Backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own bus and beans against the running stand-in: a filtered lookup and the CP OTP login. */
@RunWith(RobolectricTestRunner.class)
public class BackendExchangeTest {

    /**
     * Listener for exactly one LiveDataBus; the fields are volatile so that values written from a
     * callback thread are seen by the await loop.
     */
    static class Events implements LiveDataEvents {
        volatile LiveDataBean bean;
        volatile ApiType type;
        volatile String failure;

        @Override
        public void onSuccess(LiveDataBean liveDataBean, ApiType apiType) {
            type = apiType;
            bean = liveDataBean;
        }

        @Override
        public void onFailure(String message) {
            failure = message;
        }

        /**
         * Polls every 10 ms for up to 20 s and idles the main looper each time so that callbacks
         * queued there can run. On timeout it returns with bean and failure both null, and the
         * caller's assertions then fail.
         */
        Events await() throws InterruptedException {
            long end = System.currentTimeMillis() + 20_000;
            while (bean == null && failure == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            return this;
        }

        String data() {
            // Assumes a successful reply whose bean is a ResponseBean; after a failure, bean is
            // null and this throws.
            return ((ResponseBean) bean).getData();
        }
    }

    @Before
    public void startBackend() {
        Backend.start();
    }

    /**
     * A new bus for each call, so each Events sees only its own reply.
     */
    private static LiveDataBus bus(Events events) {
        return new LiveDataBus(RuntimeEnvironment.getApplication(), events);
    }

    private static String issueCpOtp(String loginId) throws Exception {
        Events otp = new Events();
        bus(otp).getOtpAppLogin(loginId, false);
        otp.await();
        assertEquals(ApiType.GET_OTP_APP_LOGIN, otp.type);
        // The issued OTP is the data field of the decoded CpOtpLoginBean, so the test never has to
        // know it in advance.
        return JWTUtils.parseResponse(otp.data(), CpOtpLoginBean.class).getData();
    }

    private static Events cpLogin(String loginId, String otp) throws Exception {
        JSONObject json = new JSONObject();
        // Both values are sealed with JavaCipher before they go into the JSON body.
        json.put("User_LoginId", JavaCipher.encrypt(loginId));
        json.put("OTP", JavaCipher.encrypt(otp));
        Events login = new Events();
        bus(login).CPLogin(json, false);
        return login.await();
    }

    @Test
    public void tehsilListIsFilteredByTheDistrictSent() throws Exception {
        Events events = new Events();
        bus(events).commonGetTehsilList("2", false);
        events.await();

        assertEquals(ApiType.COMMON_TEHSIL_LIST, events.type);
        List<String> names = new ArrayList<>();
        for (CommonTehsilBean.TehsilList t : JWTUtils.parseResponse(events.data(), CommonTehsilBean.class).getData()) {
            names.add(t.getTehsil_Name());
        }
        // Order counts: for district "2" the list must hold exactly these three names in this
        // order.
        assertEquals(Arrays.asList("Kishangarh", "Beawar", "Ajmer"), names);
    }

    @Test
    public void cpLoginWithTheIssuedOtpReturnsTheUsersRecord() throws Exception {
        Events login = cpLogin("sp_jaipur", issueCpOtp("sp_jaipur"));

        assertEquals(ApiType.CP_LOGIN, login.type);
        CPLoginBean.Data user = JWTUtils.parseResponse(login.data(), CPLoginBean.class).getData();
        assertEquals("14", user.getUser_UserRoll());
        assertEquals("Jaipur Skills Pvt Ltd", user.getOrganization_Name());
    }

    @Test
    public void cpLoginWithAWrongOtpIsRefused() throws Exception {
        String otp = issueCpOtp("11010001");
        // Guarantees a wrong OTP: if the issued one is 000000 the test sends 111111, otherwise it
        // sends 000000.
        Events login = cpLogin("11010001", otp.equals("000000") ? "111111" : "000000");

        // A refused login must come back through onFailure only, with bean left null.
        assertNull(login.bean);
        assertEquals("Invalid OTP", login.failure);
    }
}
