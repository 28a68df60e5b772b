/*
 * Serves button clicks for several screens; the variant decides how host is cast and what runs.
 * Most cases read an input, or a value the host already holds, and show a message through AppUtils
 * when it is empty or missing. Otherwise they pass it to the host's liveDataBus call with true as
 * the last argument. The update-dialog cases open the app's store page instead. FindITGKActivity's
 * search goes through searchCentres, which fills the positional arguments according to the search
 * type.
 */
package com.prinenor.activities.channel_partner.rm;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.prinenor.activities.common.FindITGKActivity;
import com.prinenor.activities.common.FindSPActivity;
import com.prinenor.activities.common.ITGKGoogleMapActivity;
import com.prinenor.activities.learner.LearnerRateToITGK;
import com.prinenor.utils.AppUtils;

/**
 * Button clicks of several screens; the variant names the host and its button (0 RMDashboardActivity,
 * 1 SpHomeActivity and 5 LearnerDashboardActivity btnUpdate of the update dialog, 2 FindITGKActivity
 * searchButton, 3 FindSPActivity searchButton, 4 ITGKGoogleMapActivity searchButton, 6
 * LearnerRateToITGK btnSubmit).
 */
public class AppUpdateClickListener implements View.OnClickListener {

    final Object host;
    final int variant;

    public AppUpdateClickListener(Object host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onClick(View view) {
        // A variant with no case does nothing. A host that is not the class its variant expects
        // throws ClassCastException, so each host must pass its own variant.
        switch (variant) {
            case 0:
            case 1:
            case 5: {
                // The update dialog's button of RMDashboardActivity (0), SpHomeActivity (1) and
                // LearnerDashboardActivity (5): the app's store page.
                Activity a = (Activity) host;
                // The market: URI is handled by an installed store app. If no activity takes it,
                // the https store page for the same package name is opened instead.
                try {
                    a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + a.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + a.getPackageName())));
                }
                break;
            }
            case 2:
                searchCentres((FindITGKActivity) host);
                break;
            case 3: {
                FindSPActivity a = (FindSPActivity) host;
                // TextUtils.isEmpty treats null and "" alike, so a district never picked and one
                // cleared both stop the request.
                if (TextUtils.isEmpty(a.searchText)) {
                    AppUtils.showMessage(a, "Please select district.");
                } else {
                    a.liveDataBus.commonGetSPList(a.searchText, true);
                }
                break;
            }
            case 4: {
                // The point under the map's centre, or the device location while the map has given none.
                ITGKGoogleMapActivity a = (ITGKGoogleMapActivity) host;
                // The map's point wins over the device location. With both null the user is asked
                // to wait and nothing is sent. Coordinates go as String.valueOf of the doubles,
                // e.g. 26.9 and 75.8 become "26.9" and "75.8".
                LatLng point = a.latLng != null ? a.latLng
                        : a.location != null ? new LatLng(a.location.getLatitude(), a.location.getLongitude()) : null;
                if (point == null) {
                    AppUtils.showMessage(a, "Please wait, fetching your location.");
                } else {
                    a.liveDataBus.commonGetNearestCenter(String.valueOf(point.latitude), String.valueOf(point.longitude), true);
                }
                break;
            }
            case 6: {
                // The learner's stars (whole stars are sent) and feedback for their centre.
                LearnerRateToITGK a = (LearnerRateToITGK) host;
                // Whitespace-only feedback trims to empty and is rejected, and the trimmed text is
                // what gets sent.
                String feedback = a.binding.etFeedback.getText().toString().trim();
                if (TextUtils.isEmpty(feedback)) {
                    AppUtils.showMessage(a, "Please enter feedback message");
                } else {
                    // The int cast drops the fraction, so a rating of 3.5 goes as "3" and 0.5 as
                    // "0".
                    a.liveDataBus.learnerRateToITGK(feedback, String.valueOf((int) a.binding.ratingBar.getRating()), true);
                }
                break;
            }
            case 7: {
                // LearnerReExamActivity's Submit: the learner as an applicant of the picked event.
                com.prinenor.activities.learner.others.LearnerReExamActivity a = (com.prinenor.activities.learner.others.LearnerReExamActivity) host;
                // A message that is null or empty both count as no event picked.
                if (TextUtils.isEmpty(a.message)) {
                    AppUtils.showMessage(a, "Please select exam event");
                } else {
                    a.liveDataBus.learnerShowApplyingLearner(a.message, true);
                }
                break;
            }
            case 8: {
                // LearnerReExamPaymentActivity's Submit: the picked event's unpaid applications.
                com.prinenor.activities.learner.others.LearnerReExamPaymentActivity a = (com.prinenor.activities.learner.others.LearnerReExamPaymentActivity) host;
                if (TextUtils.isEmpty(a.message)) {
                    AppUtils.showMessage(a, "Please select exam event");
                } else {
                    a.liveDataBus.learnerGetReExamPaymentList(a.message, true);
                }
                break;
            }
            default:
                break;
        }
    }

    /** FindITGKActivity's search by the chosen type: 0 PINCODE, 1 ITGK Code, 2 Area Type, 3 Address. */
    static void searchCentres(FindITGKActivity a) {
        // searchText is trimmed and stored on the host before validation, so it keeps the typed
        // value even when the search is refused.
        a.searchText = a.binding.searchInput.getText().toString().trim();
        // The search-type field's text is taken untrimmed and passed as the second-to-last
        // argument of every request below.
        String type = a.binding.searchTypeInput.getText().toString();
        // message stays null when a request is sent. A failing check sets it, and a single
        // showMessage at the end reports it.
        String message = null;
        // An index outside 0 to 3, such as -1, falls to default and asks for a search type.
        switch (a.selectedIndex) {
            case 0:
            case 1:
                if (TextUtils.isEmpty(a.searchText)) {
                    message = a.selectedIndex == 0 ? "Please enter PINCODE." : "Please enter ITGK Code.";
                } else {
                    // The arguments are positional: PINCODE fills the tenth and ITGK Code the
                    // eleventh, and the other stays empty. For example, index 0 with "12345" sends
                    // that value only as the tenth argument.
                    a.liveDataBus.commonGetCenterList("", "", "", "", "", "", "", "", "",
                            a.selectedIndex == 0 ? a.searchText : "", a.selectedIndex == 1 ? a.searchText : "", "", type, true);
                }
                break;
            case 2: {
                // The radio id is read first but checked after course, district and tehsil, so
                // those three messages take precedence.
                int checked = a.binding.searchByGroup.getCheckedRadioButtonId();
                if (TextUtils.isEmpty(a.courseCode)) {
                    message = "Please select course.";
                } else if (TextUtils.isEmpty(a.districtCode)) {
                    message = "Please select district.";
                } else if (TextUtils.isEmpty(a.tehsilCode)) {
                    message = "Please select tehsil.";
                } else if (checked == View.NO_ID) {
                    message = "Please select area type.";
                } else {
                    // Any checked id other than urbanRadio counts as Rural. The municipality,
                    // ward, panchayat samiti, gram panchayat and village codes are passed without
                    // checks.
                    String areaType = checked == com.prinenor.R.id.urbanRadio ? "Urban" : "Rural";
                    a.liveDataBus.commonGetCenterList(a.courseCode, a.districtCode, a.tehsilCode, areaType, a.municipalityCode, a.wardCode,
                            a.panchayatSamitiCode, a.gramPanchayatCode, a.villageCode, "", "", "", type, true);
                }
                break;
            }
            case 3:
                // District is checked before the address text, so with both empty only the
                // district message shows. The address goes as the twelfth argument.
                if (TextUtils.isEmpty(a.addressDistrictCode)) {
                    message = "Please select district.";
                } else if (TextUtils.isEmpty(a.searchText)) {
                    message = "Please enter address.";
                } else {
                    a.liveDataBus.commonGetCenterList("", a.addressDistrictCode, "", "", "", "", "", "", "", "", "", a.searchText, type, true);
                }
                break;
            default:
                message = "Please select search type.";
                break;
        }
        if (message != null) {
            AppUtils.showMessage(a, message);
        }
    }
}
