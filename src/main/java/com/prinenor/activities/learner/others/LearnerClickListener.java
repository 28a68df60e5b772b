/*
 * Handles every button on the correction-and-duplicate form, picking the action by the variant
 * number fixed when the listener was built. All state lives on the host activity: the certificate
 * type, the correction flags, the selected district and tehsil, and six upload URIs, read through
 * its getters and the form binding. Fetching details and submitting both require a certificate
 * type first. Reset clears the type and every upload so the form starts over. Submit checks the
 * form in a fixed order and shows only the first problem, then sends one request carrying the text
 * fields, the district and tehsil codes looked up from their names, and all six URIs.
 */
package com.prinenor.activities.learner.others;

import android.text.TextUtils;
import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.prinenor.beans.common.CommonDistrictBean;
import com.prinenor.beans.common.CommonTehsilBean;
import com.prinenor.databinding.ActivityLnrApplyCorrectionAndDuplicateBinding;
import com.prinenor.utils.AppUtils;

/**
 * LearnerApplyCorrectionAndDuplicateActivity's buttons; the variant names the button (0
 * fetchDetailsButton, 1 resetButton, 2 submitButton, 3 dobInput, 4-9 the photo, signature, thumb,
 * ID proof, address proof and DOB proof uploads).
 */
public class LearnerClickListener implements View.OnClickListener {

    /**
     * The activity whose state every variant reads and writes, fixed for the listener's life.
     */
    final LearnerApplyCorrectionAndDuplicateActivity host;
    /**
     * Chosen at construction; a value outside 0 to 9 reaches the default branch and the tap does
     * nothing.
     */
    final int variant;

    public LearnerClickListener(LearnerApplyCorrectionAndDuplicateActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onClick(View view) {
        LearnerApplyCorrectionAndDuplicateActivity a = host;
        ActivityLnrApplyCorrectionAndDuplicateBinding b = a.binding;
        switch (variant) {
            case 0:
                // isEmpty treats null and "" alike, so a type cleared by reset (null) also blocks
                // the fetch.
                if (TextUtils.isEmpty(a.getCertificateType())) {
                    AppUtils.showMessage(a, "Please select application type");
                } else {
                    a.getLiveDataBus().learnerDetails(true);
                }
                break;
            case 1:
                // Back to the type choice, with nothing picked or uploaded.
                a.setCertificateType(null);
                // The false argument stops the dropdown from filtering on the cleared text, so its
                // list does not pop up.
                b.typeDropdown.setText("", false);
                a.setPhotoUri(null);
                a.setSignatureUri(null);
                a.setThumbUri(null);
                a.setIdProofUri(null);
                a.setAddressProofUri(null);
                a.setDobProofUri(null);
                a.setEditMode(true);
                break;
            case 2:
                submit(a, b);
                break;
            case 3: {
                // The picker opens only when the chosen type corrects the date of birth; otherwise
                // the tap leaves dobInput as it is.
                if (!a.isCorrectionDob()) {
                    break;
                }
                MaterialDatePicker<Long> picker = MaterialDatePicker.Builder.datePicker().setTitleText("Select date of birth").build();
                // The selection is the picked day in epoch milliseconds, and
                // DatePickerListener.format turns it into the field's text.
                picker.addOnPositiveButtonClickListener(selection -> b.dobInput.setText(DatePickerListener.format(selection)));
                picker.show(a.getSupportFragmentManager(), "DOB_PICKER");
                break;
            }
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                // The picked image goes to the upload this button names (ActivityResultHandler 24).
                a.setPickedImageFor(variant);
                a.openImagePicker();
                break;
            default:
                break;
        }
    }

    /** Checks the form as the application type needs it, then sends the application with its six documents. */
    static void submit(LearnerApplyCorrectionAndDuplicateActivity a, ActivityLnrApplyCorrectionAndDuplicateBinding b) {
        // Each field goes through text(), so a null Editable becomes "" and the checks below never
        // see null.
        String name = text(b.nameInput.getText());
        String father = text(b.fatherNameInput.getText());
        String dob = text(b.dobInput.getText());
        String address = text(b.addressInput.getText());
        String pin = text(b.pinInput.getText());
        // Stays null only if every check passes; the chain runs in form order, so only the first
        // failing field is reported.
        String message = null;
        if (TextUtils.isEmpty(a.getCertificateType())) {
            message = "Please select application type";
        } else if (a.isCorrectionName() && TextUtils.isEmpty(name)) {
            message = "Please enter learner name";
        } else if (a.isCorrectionFather() && TextUtils.isEmpty(father)) {
            message = "Please enter father name";
        } else if (a.isCorrectionDob() && TextUtils.isEmpty(dob)) {
            message = "Please select date of birth";
        } else if (a.isCorrectionDistrict() && TextUtils.isEmpty(a.getSelectedDistrict())) {
            message = "Please select district";
        } else if (a.isCorrectionDistrict() && TextUtils.isEmpty(a.getSelectedTehsil())) {
            message = "Please select tehsil";
        } else if (a.isCorrectionAddress() && TextUtils.isEmpty(address)) {
            message = "Please enter address";
        } else if (a.isCorrectionPin() && !pin.matches("\\d{6}")) {
            message = "Please enter valid pin code";
        } else if (a.getPhotoUri() == null) {
            message = "Please upload photo";
        } else if (a.getSignatureUri() == null) {
            message = "Please upload signature";
        } else if (a.getThumbUri() == null) {
            message = "Please upload thumb impression";
        } else if (a.getIdProofUri() == null) {
            message = "Please upload ID proof";
        } else if (a.getAddressProofUri() == null) {
            message = "Please upload address proof";
        } else if (a.getDobProofUri() == null) {
            message = "Please upload DOB proof";
        }
        if (message != null) {
            AppUtils.showMessage(a, message);
            return;
        }
        String type = a.getCertificateType();
        StringBuilder corrected = new StringBuilder();
        // flags and fields are parallel arrays: index i of one belongs to index i of the other, so
        // a field added to one must be added to the other at the same place.
        boolean[] flags = {a.isCorrectionName(), a.isCorrectionFather(), a.isCorrectionDob(), a.isCorrectionDistrict(),
                a.isCorrectionAddress(), a.isCorrectionPin()};
        String[] fields = {"name", "father", "dob", "district", "address", "pin"};
        for (int i = 0; i < flags.length; i++) {
            if (flags[i]) {
                // A comma goes in only before the second and later names, e.g. name and pin
                // flagged gives "name,pin", and none flagged gives "".
                corrected.append(corrected.length() > 0 ? "," : "").append(fields[i]);
            }
        }
        // The type's code is its place in getCertificateTypes() plus one, e.g. the second entry
        // gives "2", and a type not in the list gives "0". The kind is "correction" when any field
        // is flagged, otherwise "duplicate".
        a.getLiveDataBus().learnerApplyForCorrection(type, corrected.toString(),
                String.valueOf(java.util.Arrays.asList(a.getCertificateTypes()).indexOf(type) + 1),
                corrected.length() > 0 ? "correction" : "duplicate",
                name, father, text(b.emailInput.getText()), text(b.mobileInput.getText()), dob, address, pin,
                nz(a.getSelectedDistrict()), districtCode(a), nz(a.getSelectedTehsil()), tehsilCode(a),
                text(b.itgkDistrictInput.getText()),
                a.getPhotoUri(), a.getSignatureUri(), a.getThumbUri(), a.getIdProofUri(), a.getAddressProofUri(),
                a.getDobProofUri(), true);
    }

    /**
     * Walks the district list and returns the code of the first entry whose name equals the
     * selected district; gives "" when the list is null or no name matches.
     */
    static String districtCode(LearnerApplyCorrectionAndDuplicateActivity a) {
        if (a.getDistrictList() != null) {
            for (CommonDistrictBean.DistrictList d : a.getDistrictList()) {
                if (d.getDistrict_Name().equals(a.getSelectedDistrict())) {
                    return d.getDistrict_Code();
                }
            }
        }
        return "";
    }

    /**
     * Same lookup as districtCode, on the tehsil list and the selected tehsil.
     */
    static String tehsilCode(LearnerApplyCorrectionAndDuplicateActivity a) {
        if (a.getTehsilList() != null) {
            for (CommonTehsilBean.TehsilList t : a.getTehsilList()) {
                if (t.getTehsil_Name().equals(a.getSelectedTehsil())) {
                    return t.getTehsil_Code();
                }
            }
        }
        return "";
    }

    static String text(CharSequence s) {
        // Null becomes "" and other text is trimmed, e.g. "  Ram " becomes "Ram".
        return s == null ? "" : s.toString().trim();
    }

    static String nz(String s) {
        // Turns null into "" so the request never carries null for a district or tehsil name; any
        // other string passes through unchanged.
        return s == null ? "" : s;
    }

}
