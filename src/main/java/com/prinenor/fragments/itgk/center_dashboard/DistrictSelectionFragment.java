/*
 * Drives a two-level pick: the district dropdown is filled from districtBean, choosing a district
 * clears the service provider and asks the bus for that district's list, and onSuccess refills the
 * second dropdown from the answer. Next checks both picks, writes three encrypted fields into the
 * shared payload object and passes it to onSubmit. The host must set districtBean before the view
 * is created, and payload and onSubmit before Next is pressed; district, spList and sp hold the
 * current picks.
 */
package com.prinenor.fragments.itgk.center_dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.prinenor.R;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.common.CommonSPBean;
import com.prinenor.beans.sp.SpDistrictBean;
import com.prinenor.databinding.FragmentITGKFeedbackGeneralBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.JavaCipher;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * First step of the centre's feedback on its service provider: the district (from districtBean),
 * then the district's service provider (asked for when a district is picked). Next puts both into
 * payload and hands it to onSubmit.
 */
public class DistrictSelectionFragment extends Fragment implements LiveDataEvents {

    public int variant;
    public SpDistrictBean districtBean;
    /**
     * Shared with the host and written in place by Next, so keys already in it stay alongside
     * District_Code, SP_Code and SP_Name.
     */
    public JSONObject payload;
    public FeedbackStepFragment.StepListener onSubmit;
    public ActivityResultLauncher<Intent> resultLauncher;
    public FragmentITGKFeedbackGeneralBinding binding;
    public SpDistrictBean.Datum district;
    /**
     * The latest service-provider answer; names picked in spInput are matched back to its entries.
     */
    public List<CommonSPBean.SPList> spList;
    public CommonSPBean.SPList sp;

    public DistrictSelectionFragment() {
    }

    /**
     * The variant is also stored in the arguments Bundle, which the framework keeps when it
     * recreates the fragment through the empty constructor; onCreateView reads it back from there.
     */
    public DistrictSelectionFragment(int variant) {
        this.variant = variant;
        Bundle args = new Bundle();
        args.putInt("variant", variant);
        setArguments(args);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) variant = getArguments().getInt("variant");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_i_t_g_k_feedback_general, container, false);
        LiveDataBus liveDataBus = new LiveDataBus(requireActivity(), this);
        List<String> names = new ArrayList<>();
        if (districtBean != null && districtBean.getData() != null) {
            for (SpDistrictBean.Datum d : districtBean.getData()) {
                names.add(d.getDistrictName());
            }
        }
        binding.districtInput.setAdapter(new ArrayAdapter<>(requireActivity(), android.R.layout.simple_list_item_1, names));
        binding.districtInput.setOnItemClickListener((parent, view, position, id) -> {
            // The adapter filters as the user types, so position indexes the filtered items; the
            // name is mapped back through names, which keeps districtBean's order. Example: if
            // typing leaves only the third district, position is 0 but indexOf gives 2. With
            // duplicate names the first match wins.
            district = districtBean.getData().get(names.indexOf((String) binding.districtInput.getAdapter().getItem(position)));
            // A provider picked for the old district no longer applies, so it and its text are
            // cleared before the new list is requested.
            sp = null;
            binding.spInput.setText("");
            liveDataBus.commonGetSPList(district.getDistrictCode(), true);
        });
        binding.spInput.setOnItemClickListener((parent, view, position, id) -> {
            Object name = binding.spInput.getAdapter().getItem(position);
            // Matches by organization name and keeps the first entry with that name.
            for (CommonSPBean.SPList s : spList) {
                if (name != null && name.equals(s.getOrganization_Name())) {
                    sp = s;
                    break;
                }
            }
        });
        binding.btnNext.setOnClickListener(v -> {
            if (district == null) {
                AppUtils.showMessage(getActivity(), "Please select district");
            } else if (sp == null) {
                AppUtils.showMessage(getActivity(), "Please select service provider");
            } else {
                try {
                    // Each value is encrypted on its own before it is stored.
                    payload.put("District_Code", JavaCipher.encrypt(district.getDistrictCode()));
                    payload.put("SP_Code", JavaCipher.encrypt(sp.getRsptarget_Code()));
                    payload.put("SP_Name", JavaCipher.encrypt(sp.getOrganization_Name()));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                onSubmit.onStepDone(payload);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onSuccess(LiveDataBean liveDataBean, ApiType apiType) {
        if (apiType == ApiType.COMMON_SP_LIST) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            // An answer that fails isValidRequest, parses to null or has no data becomes an empty
            // list, which still replaces the adapter and triggers the message below.
            CommonSPBean bean = JWTUtils.isValidRequest(responseBean.getData()) ? JWTUtils.parseResponse(responseBean.getData(), CommonSPBean.class) : null;
            spList = bean != null && bean.getData() != null ? bean.getData() : new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (CommonSPBean.SPList s : spList) {
                names.add(s.getOrganization_Name());
            }
            binding.spInput.setAdapter(new ArrayAdapter<>(requireActivity(), android.R.layout.simple_list_item_1, names));
            if (names.isEmpty()) {
                AppUtils.showMessage(getActivity(), "There is no service provider in this district");
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        AppUtils.showMessage(getActivity(), msg);
    }
}
