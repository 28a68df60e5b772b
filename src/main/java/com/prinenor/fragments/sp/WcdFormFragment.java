/*
 * Builds the WCD class step and fills parts of it from two server calls. build adds the batch
 * choice, an empty learners box, the faculty-name field and an empty qualification box, then
 * requests the qualifications. Picking a batch requests that batch's learners. onSuccess handles
 * both replies by rebuilding the matching box through into(), which points the shared form field
 * at the box so the question builders add their views there.
 */
package com.prinenor.fragments.sp;

import android.widget.LinearLayout;
import android.widget.Toast;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.sp.SpCourseBean;
import com.prinenor.beans.sp.SpLearnerDetailsBeans;
import com.prinenor.beans.sp.SpQualificationBean;
import com.prinenor.fragments.sp.common.StepFormFragment;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.JavaCipher;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The WCD feedback's class step: the batch visited (its learners come from wcdLoadLearners; the ones
 * present are ticked), the faculty met and their qualification (from wcdQualification).
 */
public class WcdFormFragment extends StepFormFragment implements LiveDataEvents {

    final List<SpCourseBean> batches;
    final String itgkCode;
    LiveDataBus bus;
    LinearLayout learnersBox;
    LinearLayout qualificationBox;

    public WcdFormFragment(List<SpCourseBean> batches, String itgkCode) {
        this.batches = batches;
        this.itgkCode = itgkCode;
    }

    @Override
    protected String title() {
        return "WCD Class";
    }

    @Override
    protected void build() {
        String[] names = new String[batches.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = batches.get(i).getCourseName() + " - " + batches.get(i).getBatchName();
        }
        // The checked button's index within the group is the batch position, because names follows
        // the order of batches; indexOfChild gives -1 when the id matches no child.
        choice("WCDFeedback_Batch", "Batch", names).setOnCheckedChangeListener((group, id) -> loadLearners(group.indexOfChild(group.findViewById(id))));
        // The boxes are added empty now, so questions filled in later sit between the other fields
        // instead of after them.
        learnersBox = box();
        field("WCDFeedback_FacultyName", "Faculty's name", null, false);
        qualificationBox = box();
        // The bus must exist before any batch is picked, because loadLearners uses it; it is given
        // this fragment as its listener.
        bus = new LiveDataBus(requireContext(), this);
        bus.wcdQualification(false);
    }

    LinearLayout box() {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        form.addView(box);
        return box;
    }

    void loadLearners(int position) {
        // Guards against the -1 from indexOfChild, which would otherwise index batches out of
        // range.
        if (position < 0) {
            return;
        }
        try {
            // ITGK, course and batch codes are each encrypted separately before they go into the
            // request body.
            bus.wcdLoadLearners(new JSONObject()
                    .put("ITGK_Code", JavaCipher.encrypt(itgkCode))
                    .put("Course_Code", JavaCipher.encrypt(batches.get(position).getCourseCode()))
                    .put("Batch_Code", JavaCipher.encrypt(batches.get(position).getBatchCode())), true);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /** Adds questions into the box (in place of what it held) rather than at the form's end. */
    void into(LinearLayout box, Runnable add) {
        LinearLayout outer = form;
        // Old views are removed first, so a learners reply for another batch replaces the earlier
        // list instead of adding to it.
        box.removeAllViews();
        form = box;
        add.run();
        form = outer;
    }

    @Override
    public void onSuccess(LiveDataBean liveDataBean, ApiType apiType) {
        ResponseBean response = (ResponseBean) liveDataBean;
        // Each branch checks both the call type and the response's validity; an invalid reply
        // leaves its box as it was.
        if (apiType == ApiType.WCD_LEARNERS && JWTUtils.isValidRequest(response.getData())) {
            List<String> learners = new ArrayList<>();
            for (SpLearnerDetailsBeans.Datum learner : JWTUtils.parseResponse(response.getData(), SpLearnerDetailsBeans.class).getData()) {
                learners.add(learner.getAdmissionLearnerCode() + " " + learner.getAdmissionName());
            }
            // Each learner option joins the code and the name with a space, for example code 101
            // and name X give "101 X".
            into(learnersBox, () -> checks("WCDFeedback_PresentLearners", "Learners present", learners));
        }
        if (apiType == ApiType.SP_WCD_QUALIFICATION && JWTUtils.isValidRequest(response.getData())) {
            List<String> names = new ArrayList<>();
            for (SpQualificationBean.Datum q : JWTUtils.parseResponse(response.getData(), SpQualificationBean.class).getData()) {
                names.add(q.getQualificationName());
            }
            // The list is turned into an array because choice takes its options as a String array.
            into(qualificationBox, () -> choice("WCDFeedback_Qualification", "Faculty's qualification", names.toArray(new String[0])));
        }
    }

    @Override
    public void onFailure(String message) {
        // Failures from either request show as a short toast, and the boxes keep whatever they
        // held.
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
