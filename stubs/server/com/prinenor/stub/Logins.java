// Stand-in for the remote back end (part of stubs/server): channel-partner and learner logins, their
// OTPs, and each role's dashboard menu.
package com.prinenor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class Logins {
    private Logins() {
    }

    static String loginId(Req r) {
        return r.str("User_LoginId", "username", "UserName", "userid", "user_id", "loginid", "LoginId");
    }

    /** getOtpAppLogin.php: issues an OTP for the user and returns it (the screen leaves it for the user to type from the SMS). */
    static Reply cpOtp(Req r) {
        JsonObject user = r.store().find("cpUsers", "User_LoginId", loginId(r));
        if (user == null) return Reply.fail(400, "Invalid User Id");
        String otp = r.store().issueOtp("cp:" + user.get("User_LoginId").getAsString());
        return Reply.value("OTP sent to your registered mobile number", otp);
    }

    /** login_updated.php: the seed password or the pending OTP; answers the user's record and a session. */
    static Reply cpLogin(Req r) {
        JsonObject user = r.store().find("cpUsers", "User_LoginId", loginId(r));
        String otp = r.str("OTP", "otp", "Otp", "LoginOTP", "User_OTP");
        String password = r.str("password", "Password", "User_Password", "pass");
        if (user == null) return Reply.fail(400, "Invalid User Id or Password");
        String id = user.get("User_LoginId").getAsString();
        if (!otp.isEmpty()) {
            if (!r.store().checkOtp("cp:" + id, otp)) return Reply.fail(400, "Invalid OTP");
        } else if (password.isEmpty()) {
            return Reply.fail(400, "Please enter the password or the OTP");
        } else if (!password.equals(user.get("_password").getAsString())) {
            return Reply.fail(400, "Invalid User Id or Password");
        }
        return Reply.ok("Login successfully", user).claim("sub", "cp:" + id);
    }

    /** getLearnerOtp.php: issues an OTP for the learner code (checking the mobile when one is sent). */
    static Reply learnerOtp(Req r) {
        JsonObject learner = r.store().find("learners", "Admission_LearnerCode", r.str("Admission_LearnerCode", "LearnerCode"));
        if (learner == null) return Reply.fail(400, "Invalid Learner Code");
        String mobile = r.str("Admission_Mobile", "mobile", "Mobile", "LearnerMobile", "mobile_no");
        if (!mobile.isEmpty() && !mobile.equals(learner.get("Admission_Mobile").getAsString())) {
            return Reply.fail(400, "Mobile number is not registered with this learner code");
        }
        String otp = r.store().issueOtp("lnr:" + learner.get("Admission_LearnerCode").getAsString());
        return Reply.value("OTP sent successfully.", otp);
    }

    /** sendLearnerOtp.php: LearnerCode holds the learner code or the mobile; answers the learner record (LNRVerifyOTPBean decrypts every field). */
    static Reply learnerVerifyOtp(Req r) {
        String who = r.str("LearnerCode", "Admission_LearnerCode", "Admission_Mobile", "mobile");
        String otp = r.str("LearnerOTP", "OTP", "otp");
        List<JsonObject> learners = r.store().rows("learners", l -> Store.matches(l.get("Admission_LearnerCode"), who)
                || Store.matches(l.get("Admission_Mobile"), who));
        for (JsonObject l : learners) {
            String code = l.get("Admission_LearnerCode").getAsString();
            if (!otp.isEmpty() && r.store().checkOtp("lnr:" + code, otp)) {
                JsonObject record = l.deepCopy();
                record.addProperty("User_device_id", r.str("User_device_id"));
                return Reply.ok("Login successfully", record).claim("sub", "lnr:" + code);
            }
        }
        return Reply.fail(400, "Invalid OTP, please try again");
    }

    /** getAppMenuList.php: the role's menu from the seed. */
    static Reply menu(Req r) {
        JsonElement menu = r.store().object("menus").getAsJsonObject().get(r.str("User_Roll", "role"));
        if (menu == null || menu.getAsJsonArray().size() == 0) return Reply.ok("No menu found", new JsonArray());
        return Reply.ok("Success", menu);
    }
}
