package com.prinenor.activities.channel_partner.itgk.admission;

import android.view.View;
import android.widget.AdapterView;

import com.prinenor.activities.channel_partner.sp.AdmissionSummarySPActivity;
import com.prinenor.activities.common.CreateVisitActivity;
import com.prinenor.activities.common.UpdateMembersActivity;
import com.prinenor.beans.common.CommonAllCourseBeans;
import com.prinenor.beans.common.CommonCourseBean;
import com.prinenor.beans.common.CommonDesignationBean;
import com.prinenor.beans.sp.SpDistrictBean;
import com.prinenor.beans.sp.SpQualificationBean;
import com.prinenor.retrofit.JavaCipher;

import org.json.JSONObject;

/**
 * Dropdown picks of several screens; the variant names the host and its dropdown. The lists were
 * filled in the order of the bean's data, so the picked position indexes that data. 1
 * ITGKActivateLearnerActivity course, 2 ITGKLIVRActivity course, 4
 * AdmissionSummarySPActivity course, 5 CreateVisitActivity district, 6/7/8 UpdateMembersActivity
 * qualification/course/designation, 0 AdmissionSummaryActivity course. OnlineAdmissionActivity
 * passes (host, variant) with no bean: its variants are its dropdowns (see onlineAdmission).
 */
public class AdmissionItemClickListener implements AdapterView.OnItemClickListener {

    final Object host;
    final Object bean;
    final int variant;

    public AdmissionItemClickListener(int variant, Object host, Object bean) {
        this.variant = variant;
        this.host = host;
        this.bean = bean;
    }

    public AdmissionItemClickListener(Object host, int variant) {
        this(variant, host, null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (host instanceof OnlineAdmissionActivity) {
            onlineAdmission((OnlineAdmissionActivity) host, position);
            return;
        }
        switch (variant) {
            case 0: {
                // The picked course's batches; the batch pick (BatchItemClickListener) then loads
                // the learners admitted. statusText keeps the course code for that request.
                AdmissionSummaryActivity a = (AdmissionSummaryActivity) host;
                a.statusText = ((CommonCourseBean) bean).getData().get(position).getCourse_Code();
                a.binding.batchDropdown.setText("");
                a.liveDataBus.getBatchListAdmissionSummary(courseRequest(a.statusText), true);
                break;
            }
            case 1: {
                // ITGKActivateLearnerActivity: the picked course's batches; the batch pick then
                // loads its learners.
                com.prinenor.activities.channel_partner.itgk.learner_dasboard.ITGKActivateLearnerActivity a = (com.prinenor.activities.channel_partner.itgk.learner_dasboard.ITGKActivateLearnerActivity) host;
                a.courseCode = ((CommonCourseBean) bean).getData().get(position).getCourse_Code();
                a.batchCode = "";
                a.binding.batchDropdown.setText("");
                a.dataBus.getBatchListTransferiLearn(courseRequest(a.courseCode), true);
                break;
            }
            case 2: {
                // ITGKLIVRActivity: the picked course's batches; the batch pick then loads the report.
                com.prinenor.activities.channel_partner.itgk.learner_dasboard.ITGKLIVRActivity a = (com.prinenor.activities.channel_partner.itgk.learner_dasboard.ITGKLIVRActivity) host;
                a.courseCode = ((CommonCourseBean) bean).getData().get(position).getCourse_Code();
                a.binding.batchDropdown.setText("");
                a.dataBus.getBatchListLIVR(courseRequest(a.courseCode), true);
                break;
            }
            case 4: {
                // The picked course's batches; the batch pick then loads the summary.
                AdmissionSummarySPActivity a = (AdmissionSummarySPActivity) host;
                a.courseFilter = ((CommonCourseBean) bean).getData().get(position).getCourse_Code();
                a.batchFilter = "";
                a.binding.batchDropdown.setText("");
                a.liveDataBus.getBatchListAdmissionSummary(courseRequest(a.courseFilter), true);
                break;
            }
            case 5: {
                // Role 4 (RM) picks a district first; the ITGK lists are then that district's.
                CreateVisitActivity a = (CreateVisitActivity) host;
                a.selectedText = ((SpDistrictBean) bean).getData().get(position).getDistrictCode();
                a.binding.actPurpose.setText("");
                a.dataBus.spGetVisitPurpose(true);
                break;
            }
            case 6: {
                UpdateMembersActivity a = (UpdateMembersActivity) host;
                a.qualificationCode = ((SpQualificationBean) bean).getData().get(position).getQualificationCode();
                break;
            }
            case 7: {
                UpdateMembersActivity a = (UpdateMembersActivity) host;
                a.courseCode = ((CommonAllCourseBeans) bean).getData().get(position).getCourseCode();
                break;
            }
            case 8: {
                UpdateMembersActivity a = (UpdateMembersActivity) host;
                a.designationCode = ((CommonDesignationBean) bean).getData().get(position).getDesignationCode();
                break;
            }
            default:
                break;
        }
    }

    /** The batch-list request for a picked course: its code, encrypted. */
    static JSONObject courseRequest(String courseCode) {
        JSONObject request = new JSONObject();
        try {
            request.put("Course_Code", JavaCipher.encrypt(courseCode));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return request;
    }

    /**
     * OnlineAdmissionActivity's dropdowns: 0 physically challenged, 1 tehsil, 2 gender, 3 course, 4
     * district, 5 learner type, 6 qualification, 7 mother tongue (its text is sent), 8 preferred
     * district, 9 highest qualification, 10 marital status, 11 batch, 12 medium, 13 proof of identity.
     */
    void onlineAdmission(OnlineAdmissionActivity a, int position) {
        switch (variant) {
            case 0:
                a.selectedPhysicallyChallenged = a.physicallyChallengedOptions.get(position);
                break;
            case 1:
                a.selectedTehsil = a.tehsilList.get(position).getTehsil_Code();
                break;
            case 2:
                a.selectedGender = a.genderOptions.get(position);
                break;
            case 3:
                // A new course: its batches load, and the earlier batch pick is dropped.
                a.selectedCourseIndex = String.valueOf(position);
                a.selectedBatchIndex = null;
                a.batchList = null;
                a.binding.batchDropdown.setAdapter(null);
                a.binding.batchDropdown.setText("");
                a.liveDataBus.itgkGetBatchesForAdmission(a.courseList.get(position).getCourse_Code(), true);
                break;
            case 4:
                // A new district: its tehsils load, and the earlier tehsil pick is dropped.
                a.selectedDistrict = a.districtList.get(position).getDistrict_Code();
                a.selectedTehsil = null;
                a.binding.tehsilDropdown.setText("");
                a.liveDataBus.commonGetTehsilList(a.selectedDistrict, true);
                break;
            case 5:
                a.selectedLearnerType = a.learnerTypeList.get(position).getLearnerType_Code();
                break;
            case 6:
                a.selectedQualification = a.qualificationList.get(position).getQualification_Code();
                break;
            case 8:
                a.selectedPreferredDistrict = a.preferredDistrictList.get(position).getDistrict_Code();
                break;
            case 9:
                a.selectedHighestQualification = a.qualificationList.get(position).getQualification_Code();
                break;
            case 10:
                a.selectedMaritalStatus = a.maritalStatusOptions.get(position);
                break;
            case 11:
                // The batch's intake: a free seat opens the admission form.
                a.selectedBatchIndex = String.valueOf(position);
                a.liveDataBus.itgkGetIntakeForAdmission(a.courseList.get(Integer.parseInt(a.selectedCourseIndex)).getCourse_Code(),
                        a.batchList.get(position).getBatch_Code(), true);
                break;
            case 12:
                a.selectedMedium = a.mediumOptions.get(position);
                break;
            case 13:
                a.selectedIdentityProof = a.identityProofOptions.get(position);
                break;
            default:
                break;
        }
    }
}
