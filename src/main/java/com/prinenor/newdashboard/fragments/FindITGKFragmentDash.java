/*
 * Drives a step-by-step location picker. The user picks a course, then a district, then a tehsil,
 * then either the urban branch (municipality, optional ward) or the rural branch (panchayat samiti
 * block, optional gram panchayat and village). Submit packs the chosen codes into a
 * GetAllCenterRequest for AllITGKCenterListActivity. Each pick comes from a Dialog holding a
 * RecyclerView whose adapter reports the tapped item through GenericListenerEvent; that callback
 * stores the item, nulls the selections below it and starts the asynchronous call that fills the
 * next level's list. The list fields are the state shared between the network callbacks and the
 * dialogs: a dialog opens only when its list is non-null and non-empty, so a tap before the
 * response arrives does nothing.
 */
package com.prinenor.newdashboard.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.activities.AllITGKCenterListActivity;
import com.prinenor.adapters.CourseAdapter;
import com.prinenor.adapters.DistrictAdapter;
import com.prinenor.adapters.GramPanchayatAdapter;
import com.prinenor.adapters.MunicipalityAdapter;
import com.prinenor.adapters.PanchayatSamitiAdapter;
import com.prinenor.adapters.TehsilAdapter;
import com.prinenor.adapters.VillageAdapter;
import com.prinenor.adapters.WardAdapter;
import com.prinenor.interfaces.GenericListenerEvent;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.requestmodels.CourseListRequest;
import com.prinenor.requestmodels.GetAllCenterRequest;
import com.prinenor.requestmodels.GramPanchayatRequest;
import com.prinenor.requestmodels.MunicipalityRequest;
import com.prinenor.requestmodels.SearchDistrictRequest;
import com.prinenor.requestmodels.TehsilRequest;
import com.prinenor.requestmodels.VillageRequest;
import com.prinenor.requestmodels.WardRequest;
import com.prinenor.responsemodels.CourseListResponse;
import com.prinenor.responsemodels.GramPanchayatResponse;
import com.prinenor.responsemodels.MunicipalityResponse;
import com.prinenor.responsemodels.PanchayatSamitiResponse;
import com.prinenor.responsemodels.SearchDistrictResponse;
import com.prinenor.responsemodels.TehsilResponse;
import com.prinenor.responsemodels.VillageResponse;
import com.prinenor.responsemodels.WardResponse;
import com.prinenor.utils.CommonUtils;
import com.prinenor.utils.RKCLController;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the inflated view, every selection and every loaded list in instance fields, so they last
 * as long as this fragment instance does.
 */
public class FindITGKFragmentDash extends Fragment implements View.OnClickListener {

    /**
     * Whether btnUrban is checked decides which branch the tehsil callback loads and which request
     * checkValidation builds.
     */
    private AppCompatRadioButton btnUrban;
    private AppCompatRadioButton btnRural;
    /**
     * Selections from course down to village; null means "not chosen", and each picker callback
     * nulls the selections below its own level.
     */
    private CourseListResponse.Course course;
    private SearchDistrictResponse.District district;
    private TehsilResponse.Tehsil tehsil;
    private WardResponse.Ward ward;
    private MunicipalityResponse.Municipality municipality;
    private PanchayatSamitiResponse.Panchayat panchayat;
    private GramPanchayatResponse.Gram gram;
    private VillageResponse.Village village;
    /**
     * Cached root view; its presence decides whether onCreateView builds and wires the screen
     * again.
     */
    private View mView;
    private AppCompatTextView txtSelectCourse;
    private AppCompatTextView txtSelectDistrict;
    private AppCompatTextView txtSelectTehsil;
    private AppCompatTextView txtSelectMunicipality;
    private AppCompatTextView txtSelectWardNo;
    private AppCompatTextView txtSelectPanchayatSamitiBlock;
    private AppCompatTextView txtSelectSelectGramPanchayat;
    private AppCompatTextView txtSelectSelectVillage;
    private AppCompatButton btnSubmit;
    private LinearLayout linearLayoutUrban;
    private LinearLayout linearLayoutMain;
    private LinearLayout linearLayoutRural;
    /**
     * Lists backing the pickers, filled by the web-service callbacks; null until the matching
     * response arrives.
     */
    private List<CourseListResponse.Course> courseList;
    private List<SearchDistrictResponse.District> districtList;
    private List<TehsilResponse.Tehsil> tehsilList;
    private List<MunicipalityResponse.Municipality> municipalityList;
    private List<WardResponse.Ward> wardList;
    private List<PanchayatSamitiResponse.Panchayat> panchayatSamitiList;
    private List<GramPanchayatResponse.Gram> gramList;
    private List<VillageResponse.Village> villageList;
    private RadioGroup radioGroup;
    /**
     * One third of the display height in pixels, set in initView; the list dialogs size their top
     * container at twice this value.
     */
    private int screenHeight;
    /**
     * Context used for dialogs, toasts, progress dialogs and the list activity's intent.
     */
    private Context mContext;

    /**
     * Stores the given context; onAttach will then keep it rather than replace it with the
     * attached one.
     */
    public FindITGKFragmentDash(Context context) {
        mContext = context;
    }

    /**
     * No-argument constructor for when the framework recreates the fragment itself; mContext is
     * then filled in by onAttach.
     */
    public FindITGKFragmentDash() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fills mContext only when no constructor supplied one, so a context passed to the other
        // constructor takes precedence over the attached one.
        if (mContext == null) {
            mContext = context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and wired, and courses are requested, only on the first call. Later
        // calls return the same cached view, so the courses are not fetched again and the current
        // texts and selections remain.
        if (mView == null) {
            mView = inflater.inflate(R.layout.tab2, container, false);
            initView();
            addEventListeners();
            // Starts the chain: the course dialog stays closed until this response fills
            // courseList, and nothing further loads until a course is picked.
            callWebServiceForGetAllCourseList(new CourseListRequest("GetCourseList"));
        }
        return mView;
    }

    /**
     * Caches the dialog height basis and every view reference the rest of the fragment uses.
     */
    private void initView() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Needs an attached activity, because getActivity() is dereferenced directly.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // a third of the display height, used to size the selection dialogs
        screenHeight = displayMetrics.heightPixels;
        // Integer division: a 1920-pixel-tall display gives 640, and the list dialogs then use
        // 1280 pixels; 1000 pixels would give 333 and 666.
        screenHeight = screenHeight / 3;
        // All of these ids must exist in the tab2 layout, because addEventListeners calls a method
        // on each result.
        txtSelectCourse = mView.findViewById(R.id.txtSelectCourse);
        txtSelectDistrict = mView.findViewById(R.id.txtSelectDistrict);
        txtSelectTehsil = mView.findViewById(R.id.txtSelectTehsil);
        btnUrban = mView.findViewById(R.id.btnUrban);
        btnRural = mView.findViewById(R.id.btnRural);
        radioGroup = mView.findViewById(R.id.radioGroup);
        txtSelectMunicipality = mView.findViewById(R.id.txtSelectMunicipality);
        txtSelectWardNo = mView.findViewById(R.id.txtSelectWardNo);
        linearLayoutUrban = mView.findViewById(R.id.linearLayoutUrban);
        txtSelectPanchayatSamitiBlock = mView.findViewById(R.id.txtSelectPanchayatSamitiBlock);
        txtSelectSelectGramPanchayat = mView.findViewById(R.id.txtSelectSelectGramPanchayat);
        txtSelectSelectVillage = mView.findViewById(R.id.txtSelectSelectVillage);
        linearLayoutRural = mView.findViewById(R.id.linearLayoutRural);
        btnSubmit = mView.findViewById(R.id.btnSubmit);
        linearLayoutMain = mView.findViewById(R.id.linearLayoutMain);
    }

    /**
     * Registers the click and branch-switch listeners, then sets the starting visibility of the
     * branch controls.
     */
    private void addEventListeners() {
        // All pickers and the submit button share this fragment's onClick, which tells them apart
        // by view id.
        txtSelectCourse.setOnClickListener(this);
        txtSelectDistrict.setOnClickListener(this);
        txtSelectTehsil.setOnClickListener(this);
        txtSelectMunicipality.setOnClickListener(this);
        txtSelectWardNo.setOnClickListener(this);
        txtSelectPanchayatSamitiBlock.setOnClickListener(this);
        txtSelectSelectGramPanchayat.setOnClickListener(this);
        txtSelectSelectVillage.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);


        // Switching branch swaps which location block is visible. When a district is already
        // chosen, it also reloads that branch's first list for the district. Selections already
        // made in the other branch are not cleared here.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.btnUrban) {
                    linearLayoutRural.setVisibility(View.GONE);
                    linearLayoutUrban.setVisibility(View.VISIBLE);
                    if (district != null) {
                        // Municipalities are requested by district code, not tehsil code.
                        callWebServiceForGetAllMunicipalityList(new MunicipalityRequest("GetMunicipalityList",
                                String.valueOf(district.getDistrictCode())));
                    }
                }
                else if(checkedId == R.id.btnRural) {
                    linearLayoutUrban.setVisibility(View.GONE);
                    linearLayoutRural.setVisibility(View.VISIBLE);
                    if (district != null) {
                        // The panchayat samiti request reuses MunicipalityRequest, with a
                        // different action string, and is also keyed by district code.
                        callWebServiceForGetAllPanchayatSamitiList(new MunicipalityRequest("GetPanchayatSamitiList",
                                String.valueOf(district.getDistrictCode())));
                    }
                }
            }
        });
        // Both branch blocks and the radio group start hidden. The tehsil callback later shows the
        // radio group, but only a change of radio selection reveals a branch block.
        radioGroup.setVisibility(View.GONE);
        linearLayoutRural.setVisibility(View.GONE);
        linearLayoutUrban.setVisibility(View.GONE);
    }

    /**
     * The lint suppression covers switching on R.id values, which are not compile-time constants
     * in every build setup.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Each picker id opens its dialog and submit runs validation; clicks from any other view
        // fall through without effect.
        switch (v.getId()) {
            case R.id.txtSelectCourse:
                showCourseDialog();
                break;
            case R.id.txtSelectDistrict:
                showDistrictDialog();
                break;
            case R.id.txtSelectTehsil:
                showTehsilDialog();
                break;
            case R.id.txtSelectMunicipality:
                showMunicipalityDialog();
                break;
            case R.id.txtSelectWardNo:
                showWardDialog();
                break;
            case R.id.txtSelectPanchayatSamitiBlock:
                showPanchayatSamitiDialog();
                break;
            case R.id.txtSelectSelectGramPanchayat:
                showGramDialog();
                break;
            case R.id.txtSelectSelectVillage:
                showVillageDialog();
                break;
            case R.id.btnSubmit:
                checkValidation();
                break;
        }
    }

    /**
     * Checks course, district and tehsil first, then the branch's mandatory level: municipality
     * when Urban is checked, panchayat samiti block otherwise. The first missing one shows a toast
     * and returns, so at most one message appears per tap and no activity starts.
     */
    private void checkValidation() {

        if (course == null) {
            CommonUtils.showToast(mContext, getString(R.string.select_course));
            return;
        }
        if (district == null) {
            CommonUtils.showToast(mContext, getString(R.string.select_district));
            return;
        }
        if (tehsil == null) {
            CommonUtils.showToast(mContext, getString(R.string.select_tehsil));
            return;
        }
        Bundle bundle = new Bundle();
        Intent intent = new Intent(mContext, AllITGKCenterListActivity.class);
        // Every state other than Urban checked takes the rural branch, including the case where
        // neither button is checked.
        if (btnUrban.isChecked()) {
            if (municipality == null) {
                CommonUtils.showToast(mContext, getString(R.string.select_municipality));
                return;
            }
            // The urban request sends getMunicipalityRajCode, and the ward code or "0" when no
            // ward is chosen; the three rural slots are empty strings. Example: course 5, district
            // 3, tehsil 12 and no ward give "5", "3", "12", "Urban", the raj code, "0", "", "",
            // "".
            GetAllCenterRequest getCenterRequest = new GetAllCenterRequest("GetCenterList", String.valueOf(course.getCourseCode()),
                    String.valueOf(district.getDistrictCode()),
                    String.valueOf(tehsil.getTehsilCode()),
                    "Urban",
                    String.valueOf(municipality.getMunicipalityRajCode()),
                    (ward!=null)?String.valueOf(ward.getWardCode()):"0",
                    "",
                    "",
                    "");
            // The request goes into a Bundle, and that Bundle becomes the intent extra under the
            // same key, so the receiving activity must take the Bundle out first and then the
            // request from inside it.
            bundle.putSerializable("GET_CENTER_REQUEST_KEY", getCenterRequest);
            intent.putExtra("GET_CENTER_REQUEST_KEY", bundle);
            startActivity(intent);

        } else{
            // The block is the only mandatory rural level below tehsil; gram panchayat and village
            // are optional.
            if (panchayat == null) {
                CommonUtils.showToast(mContext, getString(R.string.select_panchayat_samiti_block));
                return;
            }
            // In the rural request the municipality and ward slots are empty strings, and gram and
            // village fall back to "0". The panchayat check always takes its first arm, because
            // the null case has already returned above.
            GetAllCenterRequest getCenterRequest = new GetAllCenterRequest("GetCenterList", String.valueOf(course.getCourseCode()),
                    String.valueOf(district.getDistrictCode()),
                    String.valueOf(tehsil.getTehsilCode()),
                    "Rural",
                    "",
                    "",
                    (panchayat!=null)?String.valueOf(panchayat.getBlockCode()):"0",
                    (gram!=null)?String.valueOf(gram.getGpCode()):"0",
                    (village!=null)?String.valueOf(village.getVillageCode()):"0");
            bundle.putSerializable("GET_CENTER_REQUEST_KEY", getCenterRequest);
            intent.putExtra("GET_CENTER_REQUEST_KEY", bundle);
            startActivity(intent);
        }
    }

    /**
     * Does nothing when courses have not loaded or came back empty; no message is shown.
     */
    private void showCourseDialog() {
        if (courseList == null || courseList.size() == 0) {
            return;
        }
        // Builds a title-less dialog on a transparent background, with 70% dimming behind it,
        // centred, and closable by back or by an outside tap. Every picker below repeats this
        // setup on the same dialog_districs layout.
        Dialog dialogCourse = new Dialog(mContext);
        dialogCourse.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogCourse.setContentView(R.layout.dialog_districs);
        dialogCourse.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogCourse.getWindow().getAttributes().dimAmount = 0.7f;
        dialogCourse.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogCourse.getWindow().setGravity(Gravity.CENTER);
        dialogCourse.setCancelable(true);
        dialogCourse.setCanceledOnTouchOutside(true);
        dialogCourse.show();
        RecyclerView recyclerViewDistricts = dialogCourse.findViewById(R.id.recyclerViewDistricts);
        TextView dialogTitle = dialogCourse.findViewById(R.id.dialog_title);
        dialogTitle.setText(getString(R.string.select_course));
        recyclerViewDistricts.setHasFixedSize(true);
        recyclerViewDistricts.setItemAnimator(new DefaultItemAnimator());
        RelativeLayout relativeLayoutTop = dialogCourse.findViewById(R.id.rlTop);
        // Unlike the other pickers, which fix this container at two thirds of the display, the
        // course picker lets it wrap its content.
        relativeLayoutTop.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The adapter returns the tapped item as Object, and the callback casts it to
        // CourseListResponse.Course, so the adapter must pass exactly that type.
        recyclerViewDistricts.setAdapter(new CourseAdapter(mContext, courseList, new GenericListenerEvent() {
            @Override
            public void callback(Object obj) {
                // A new course invalidates every lower level. All texts and selections are cleared
                // and submit is hidden, so checkValidation cannot reuse a district or lower pick
                // made under an earlier course.
                course = (CourseListResponse.Course) obj;
                dialogCourse.dismiss();
                txtSelectCourse.setText(course.getCourseName());
                txtSelectDistrict.setText("");
                txtSelectTehsil.setText("");
                txtSelectMunicipality.setText("");
                txtSelectWardNo.setText("");
                txtSelectPanchayatSamitiBlock.setText("");
                txtSelectSelectGramPanchayat.setText("");
                txtSelectSelectVillage.setText("");
                btnSubmit.setVisibility(View.GONE);
                district = null;
                tehsil = null;
                municipality = null;
                ward = null;
                panchayat = null;
                gram = null;
                village = null;
                // Districts are requested after every course pick, with fixed arguments and no
                // course code, so each pick returns the same list; districtList is replaced only
                // when a non-empty result arrives.
                callWebServiceForGetAllDistrictList(new SearchDistrictRequest("29","Rajasthan","GetDistrictList"));
            }
        }));
    }

    /**
     * Same guard as the course picker: with no districts loaded, the tap is ignored.
     */
    private void showDistrictDialog() {
        if (districtList == null || districtList.size() == 0) {
            return;
        }
        Dialog dialogDistrict = new Dialog(mContext);
        dialogDistrict.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDistrict.setContentView(R.layout.dialog_districs);
        dialogDistrict.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogDistrict.getWindow().getAttributes().dimAmount = 0.7f;
        dialogDistrict.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogDistrict.getWindow().setGravity(Gravity.CENTER);
        dialogDistrict.setCancelable(true);
        dialogDistrict.setCanceledOnTouchOutside(true);
        dialogDistrict.show();
        TextView dialogTitle = dialogDistrict.findViewById(R.id.dialog_title);
        dialogTitle.setText(getString(R.string.select_district));
        RecyclerView recyclerViewDistricts = dialogDistrict.findViewById(R.id.recyclerViewDistricts);
        recyclerViewDistricts.setHasFixedSize(true);
        recyclerViewDistricts.setItemAnimator(new DefaultItemAnimator());
        RelativeLayout relativeLayoutTop = dialogDistrict.findViewById(R.id.rlTop);
        // Fixes the top container at screenHeight * 2, two thirds of the display, e.g. 2 * 640 =
        // 1280 pixels on a 1920-pixel display.
        relativeLayoutTop.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight * 2));
        recyclerViewDistricts.setAdapter(new DistrictAdapter(mContext, districtList, new GenericListenerEvent() {
            @Override
            public void callback(Object obj) {
                // A district pick resets the tehsil and both branches, since each lower list was
                // fetched for the previous district.
                district = (SearchDistrictResponse.District) obj;
                dialogDistrict.dismiss();
                txtSelectDistrict.setText(district.getDistrictName());
                txtSelectTehsil.setText("");
                txtSelectMunicipality.setText("");
                txtSelectWardNo.setText("");
                txtSelectPanchayatSamitiBlock.setText("");
                txtSelectSelectGramPanchayat.setText("");
                txtSelectSelectVillage.setText("");
                btnSubmit.setVisibility(View.GONE);
                tehsil = null;
                municipality = null;
                ward = null;
                panchayat = null;
                gram = null;
                village = null;
                // Until this response arrives, tehsilList still holds the previous district's
                // tehsils, so the tehsil dialog can open on stale entries in the meantime.
                callWebServiceForGetAllTehsilList(new TehsilRequest("GetTehsilList",String.valueOf(district.getDistrictCode())));
            }
        }));
    }

    /**
     * Opens only once a tehsil list for the chosen district has loaded.
     */
    private void showTehsilDialog() {
        if (tehsilList == null || tehsilList.size() == 0) {
            return;
        }
        Dialog dialogTehsil = new Dialog(mContext);
        dialogTehsil.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogTehsil.setContentView(R.layout.dialog_districs);
        dialogTehsil.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogTehsil.getWindow().getAttributes().dimAmount = 0.7f;
        dialogTehsil.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogTehsil.getWindow().setGravity(Gravity.CENTER);
        dialogTehsil.setCancelable(true);
        dialogTehsil.setCanceledOnTouchOutside(true);
        dialogTehsil.show();
        TextView dialogTitle = dialogTehsil.findViewById(R.id.dialog_title);
        dialogTitle.setText(getString(R.string.select_tehsil));
        RecyclerView recyclerViewDistricts = dialogTehsil.findViewById(R.id.recyclerViewDistricts);
        recyclerViewDistricts.setHasFixedSize(true);
        recyclerViewDistricts.setItemAnimator(new DefaultItemAnimator());
        RelativeLayout relativeLayoutTop = dialogTehsil.findViewById(R.id.rlTop);
        relativeLayoutTop.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight * 2));
        recyclerViewDistricts.setAdapter(new TehsilAdapter(mContext, tehsilList, new GenericListenerEvent() {
            @Override
            public void callback(Object obj) {
                // A tehsil pick reveals the urban/rural choice, clears both branches and hides
                // submit until a branch's mandatory level is chosen again.
                tehsil = (TehsilResponse.Tehsil) obj;
                dialogTehsil.dismiss();
                txtSelectTehsil.setText(tehsil.getTehsilName());
                txtSelectMunicipality.setText("");
                txtSelectWardNo.setText("");
                txtSelectPanchayatSamitiBlock.setText("");
                txtSelectSelectGramPanchayat.setText("");
                txtSelectSelectVillage.setText("");
                radioGroup.setVisibility(View.VISIBLE);
                btnSubmit.setVisibility(View.GONE);
                municipality = null;
                ward = null;
                panchayat = null;
                gram = null;
                village = null;
                // Loads the first list of whichever branch is checked, or the rural list when
                // neither is. The request carries the district code, so every tehsil in a district
                // gets the same municipality or block list.
                if (btnUrban.isChecked()) {
                    if (district != null) {
                        callWebServiceForGetAllMunicipalityList(new MunicipalityRequest("GetMunicipalityList",
                                String.valueOf(district.getDistrictCode())));
                    }
                }else{
                    if (district != null) {
                        callWebServiceForGetAllPanchayatSamitiList(new MunicipalityRequest("GetPanchayatSamitiList",
                                String.valueOf(district.getDistrictCode())));
                    }
                }


            }


        }));
    }

    /**
     * Opens only after the urban list for the current district has loaded.
     */
    private void showMunicipalityDialog() {
        if (municipalityList == null || municipalityList.size() == 0) {
            return;
        }
        Dialog dialogMunicipality = new Dialog(mContext);
        dialogMunicipality.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogMunicipality.setContentView(R.layout.dialog_districs);
        dialogMunicipality.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogMunicipality.getWindow().getAttributes().dimAmount = 0.7f;
        dialogMunicipality.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogMunicipality.getWindow().setGravity(Gravity.CENTER);
        dialogMunicipality.setCancelable(true);
        dialogMunicipality.setCanceledOnTouchOutside(true);
        dialogMunicipality.show();
        TextView dialogTitle = dialogMunicipality.findViewById(R.id.dialog_title);
        dialogTitle.setText(getString(R.string.select_municipality));
        RecyclerView recyclerViewDistricts = dialogMunicipality.findViewById(R.id.recyclerViewDistricts);
        recyclerViewDistricts.setHasFixedSize(true);
        recyclerViewDistricts.setItemAnimator(new DefaultItemAnimator());
        RelativeLayout relativeLayoutTop = dialogMunicipality.findViewById(R.id.rlTop);
        relativeLayoutTop.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight * 2));
        recyclerViewDistricts.setAdapter(new MunicipalityAdapter(mContext, municipalityList, new GenericListenerEvent() {
            @Override
            public void callback(Object obj) {
                dialogMunicipality.dismiss();
                // The municipality is the last mandatory urban level, so submit becomes visible.
                // Rural selections are nulled so that a later submit cannot mix the two branches.
                municipality = (MunicipalityResponse.Municipality) obj;
                txtSelectMunicipality.setText(municipality.getMunicipalityName());
                txtSelectWardNo.setText("");
                txtSelectPanchayatSamitiBlock.setText("");
                txtSelectSelectGramPanchayat.setText("");
                txtSelectSelectVillage.setText("");
                btnSubmit.setVisibility(View.VISIBLE);
                ward = null;
                panchayat = null;
                gram = null;
                village = null;
                // Wards are fetched by getMunicipalityCode, whereas checkValidation sends
                // getMunicipalityRajCode for the same municipality.
                callWebServiceForGetAllWardList(new WardRequest("GetWardList",
                        String.valueOf(municipality.getMunicipalityCode())));
            }
        }));
    }

    /**
     * Opens only after a municipality pick has loaded a non-empty ward list.
     */
    private void showWardDialog() {
        if (wardList == null || wardList.size() == 0) {
            return;
        }
        Dialog dialogWard = new Dialog(mContext);
        dialogWard.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogWard.setContentView(R.layout.dialog_districs);
        dialogWard.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWard.getWindow().getAttributes().dimAmount = 0.7f;
        dialogWard.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogWard.getWindow().setGravity(Gravity.CENTER);
        dialogWard.setCancelable(true);
        dialogWard.setCanceledOnTouchOutside(true);
        dialogWard.show();
        TextView dialogTitle = dialogWard.findViewById(R.id.dialog_title);
        dialogTitle.setText(getString(R.string.select_ward_number));
        RecyclerView recyclerViewDistricts = dialogWard.findViewById(R.id.recyclerViewDistricts);
        recyclerViewDistricts.setHasFixedSize(true);
        recyclerViewDistricts.setItemAnimator(new DefaultItemAnimator());
        RelativeLayout relativeLayoutTop = dialogWard.findViewById(R.id.rlTop);
        relativeLayoutTop.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight * 2));
        recyclerViewDistricts.setAdapter(new WardAdapter(mContext, wardList, new GenericListenerEvent() {
            @Override
            public void callback(Object obj) {
                dialogWard.dismiss();
                // The ward is optional and only refines the urban request; submit is already
                // allowed, and the rural selections are nulled again.
                ward = (WardResponse.Ward) obj;
                txtSelectWardNo.setText(ward.getWardName());
                txtSelectPanchayatSamitiBlock.setText("");
                txtSelectSelectGramPanchayat.setText("");
                txtSelectSelectVillage.setText("");
                panchayat = null;
                gram = null;
                village = null;
                btnSubmit.setVisibility(View.VISIBLE);
            }
        }));
    }

    /**
     * Opens only after a tehsil pick or the rural radio button has loaded blocks for the district.
     */
    private void showPanchayatSamitiDialog() {
        if (panchayatSamitiList == null || panchayatSamitiList.size() == 0) {
            return;
        }
        Dialog dialogPanchayatSamiti = new Dialog(mContext);
        dialogPanchayatSamiti.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogPanchayatSamiti.setContentView(R.layout.dialog_districs);
        dialogPanchayatSamiti.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogPanchayatSamiti.getWindow().getAttributes().dimAmount = 0.7f;
        dialogPanchayatSamiti.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogPanchayatSamiti.getWindow().setGravity(Gravity.CENTER);
        dialogPanchayatSamiti.setCancelable(true);
        dialogPanchayatSamiti.setCanceledOnTouchOutside(true);
        dialogPanchayatSamiti.show();
        TextView dialogTitle = dialogPanchayatSamiti.findViewById(R.id.dialog_title);
        dialogTitle.setText(getString(R.string.select_panchayat_samiti_block));
        RecyclerView recyclerViewDistricts = dialogPanchayatSamiti.findViewById(R.id.recyclerViewDistricts);
        recyclerViewDistricts.setHasFixedSize(true);
        recyclerViewDistricts.setItemAnimator(new DefaultItemAnimator());
        RelativeLayout relativeLayoutTop = dialogPanchayatSamiti.findViewById(R.id.rlTop);
        relativeLayoutTop.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight * 2));
        recyclerViewDistricts.setAdapter(new PanchayatSamitiAdapter(mContext, panchayatSamitiList, new GenericListenerEvent() {
            @Override
            public void callback(Object obj) {
                dialogPanchayatSamiti.dismiss();
                // The block is the mandatory rural level. Choosing it clears the urban state and
                // any gram or village chosen under another block, and shows submit.
                panchayat = (PanchayatSamitiResponse.Panchayat) obj;
                txtSelectPanchayatSamitiBlock.setText(panchayat.getBlockName());
                txtSelectMunicipality.setText("");
                txtSelectWardNo.setText("");
                txtSelectSelectGramPanchayat.setText("");
                txtSelectSelectVillage.setText("");
                btnSubmit.setVisibility(View.VISIBLE);
                municipality = null;
                ward = null;
                gram = null;
                village = null;
                // Gram panchayats are fetched by the block code.
                callWebServiceForGetAllGramPanchayatList(new GramPanchayatRequest("GetGramPanchayatList",
                        String.valueOf(panchayat.getBlockCode())));
            }
        }));
    }

    /**
     * Opens only after a block pick has loaded a non-empty gram panchayat list.
     */
    private void showGramDialog() {
        if (gramList == null || gramList.size() == 0) {
            return;
        }
        Dialog dialogGramSamiti = new Dialog(mContext);
        dialogGramSamiti.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogGramSamiti.setContentView(R.layout.dialog_districs);
        dialogGramSamiti.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogGramSamiti.getWindow().getAttributes().dimAmount = 0.7f;
        dialogGramSamiti.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogGramSamiti.getWindow().setGravity(Gravity.CENTER);
        dialogGramSamiti.setCancelable(true);
        dialogGramSamiti.setCanceledOnTouchOutside(true);
        dialogGramSamiti.show();
        TextView dialogTitle = dialogGramSamiti.findViewById(R.id.dialog_title);
        dialogTitle.setText(getString(R.string.select_gram_panchayat));
        RecyclerView recyclerViewDistricts = dialogGramSamiti.findViewById(R.id.recyclerViewDistricts);
        recyclerViewDistricts.setHasFixedSize(true);
        recyclerViewDistricts.setItemAnimator(new DefaultItemAnimator());
        RelativeLayout relativeLayoutTop = dialogGramSamiti.findViewById(R.id.rlTop);
        relativeLayoutTop.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight * 2));
        recyclerViewDistricts.setAdapter(new GramPanchayatAdapter(mContext, gramList, new GenericListenerEvent() {
            @Override
            public void callback(Object obj) {
                dialogGramSamiti.dismiss();
                // The gram panchayat is optional. Choosing one nulls the village, so the request
                // sends "0" until a village is picked again, along with the urban fields; villages
                // are then fetched by gram code.
                gram = (GramPanchayatResponse.Gram) obj;
                txtSelectSelectGramPanchayat.setText(gram.getGpName());
                txtSelectMunicipality.setText("");
                txtSelectWardNo.setText("");
                btnSubmit.setVisibility(View.VISIBLE);
                municipality = null;
                ward = null;
                village = null;
                callWebServiceForGetAllVillageList(new VillageRequest("GetVillageList",
                        String.valueOf(gram.getGpCode())));
            }
        }));
    }

    /**
     * Opens only after a gram panchayat pick has loaded a non-empty village list.
     */
    private void showVillageDialog() {
        if (villageList == null || villageList.size() == 0) {
            return;
        }
        Dialog dialogVillage = new Dialog(mContext);
        dialogVillage.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogVillage.setContentView(R.layout.dialog_districs);
        dialogVillage.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogVillage.getWindow().getAttributes().dimAmount = 0.7f;
        dialogVillage.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogVillage.getWindow().setGravity(Gravity.CENTER);
        dialogVillage.setCancelable(true);
        dialogVillage.setCanceledOnTouchOutside(true);
        dialogVillage.show();
        TextView dialogTitle = dialogVillage.findViewById(R.id.dialog_title);
        dialogTitle.setText(getString(R.string.select_village));
        RecyclerView recyclerViewDistricts = dialogVillage.findViewById(R.id.recyclerViewDistricts);
        recyclerViewDistricts.setHasFixedSize(true);
        recyclerViewDistricts.setItemAnimator(new DefaultItemAnimator());
        RelativeLayout relativeLayoutTop = dialogVillage.findViewById(R.id.rlTop);
        relativeLayoutTop.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight * 2));
        recyclerViewDistricts.setAdapter(new VillageAdapter(mContext, villageList, new GenericListenerEvent() {
            @Override
            public void callback(Object obj) {
                dialogVillage.dismiss();
                // The village is the deepest rural level and loads nothing further; only the urban
                // fields are reset.
                village = (VillageResponse.Village) obj;
                txtSelectSelectVillage.setText(village.getVillageName());
                txtSelectMunicipality.setText("");
                txtSelectWardNo.setText("");
                btnSubmit.setVisibility(View.VISIBLE);
                municipality = null;
                ward = null;
            }
        }));
    }

    /**
     * Here the progress dialog is created before the try, so the catch block can dismiss it if
     * building or enqueueing the call throws.
     */
    private void callWebServiceForGetAllCourseList(CourseListRequest courseListRequest) {
        ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        try {
            // Builds the endpoint interface from the object returned by RKCLController's
            // getRequestQueue, then enqueues the call so that the result arrives through the
            // callback.
            RKCLEndPointInterface redeemHistoryService = RKCLController.getInstance().
                    getRequestQueue().create(RKCLEndPointInterface.class);
            Call<CourseListResponse> call = redeemHistoryService.getCourseList(courseListRequest);
            call.enqueue(new Callback<CourseListResponse>() {
                @Override
                public void onResponse(@NonNull Call<CourseListResponse> call, @NonNull Response<CourseListResponse> response) {
                    // The spinner is dismissed for every response, including non-200 codes.
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // Only HTTP 200 with a body counts; any other status leaves courseList
                    // untouched.
                    if (response.code() == 200 && response.body() != null) {
                        CourseListResponse courseListResponse = response.body();
                        if (courseListResponse != null &&
                                courseListResponse.getCourse() != null &&
                                courseListResponse.getCourse().size() != 0) {
                            // courseList is never reset in this loader, so an empty or failed
                            // response keeps any earlier list.
                            courseList = courseListResponse.getCourse();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CourseListResponse> call, @NonNull Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // A transport failure is only logged: no message is shown and the list stays
                    // as it was.
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    }

    /**
     * Follows the course loader's pattern: a spinner is shown, and districtList is replaced only
     * by a non-empty result, never cleared.
     */
    private void callWebServiceForGetAllDistrictList(SearchDistrictRequest searchDistrictRequest) {
        try {
            // The progress dialog is created inside the try, so the catch below only logs and has
            // no reference with which to dismiss it.
            ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
            RKCLEndPointInterface redeemHistoryService = RKCLController.getInstance().
                    getRequestQueue().create(RKCLEndPointInterface.class);
            Call<SearchDistrictResponse> call = redeemHistoryService.searchDistrictRequest(searchDistrictRequest);
            call.enqueue(new Callback<SearchDistrictResponse>() {
                @Override
                public void onResponse(@NonNull Call<SearchDistrictResponse> call, @NonNull Response<SearchDistrictResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.code() == 200 && response.body() != null) {
                        SearchDistrictResponse searchDistrictResponse = response.body();
                        if (searchDistrictResponse != null &&
                                searchDistrictResponse.getDistrict() != null &&
                                searchDistrictResponse.getDistrict().size() != 0) {
                            // Replaces the list only for a non-empty result, so an empty reply
                            // leaves the districts loaded for an earlier course.
                            districtList = searchDistrictResponse.getDistrict();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<SearchDistrictResponse> call, @NonNull Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the tehsils for one district; called from the district picker with that district's
     * code.
     */
    private void callWebServiceForGetAllTehsilList(TehsilRequest tehsilRequest) {
        try {
            ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
            RKCLEndPointInterface redeemHistoryService = RKCLController.getInstance().
                    getRequestQueue().create(RKCLEndPointInterface.class);
            Call<TehsilResponse> call = redeemHistoryService.getTehsilList(tehsilRequest);
            call.enqueue(new Callback<TehsilResponse>() {
                @Override
                public void onResponse(@NonNull Call<TehsilResponse> call, @NonNull Response<TehsilResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // Cleared before the response is checked, so a non-200 status or an empty list
                    // leaves tehsilList null and the tehsil dialog will not open. onFailure skips
                    // this step and keeps the old list.
                    tehsilList = null;
                    if (response.code() == 200 && response.body() != null) {
                        TehsilResponse tehsilResponse = response.body();
                        if (tehsilResponse != null &&
                                tehsilResponse.getTehsil() != null &&
                                tehsilResponse.getTehsil().size() != 0) {
                            tehsilList = tehsilResponse.getTehsil();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<TehsilResponse> call, @NonNull Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the urban list for a district; called from the radio switch and from the tehsil
     * picker.
     */
    private void callWebServiceForGetAllMunicipalityList(MunicipalityRequest municipalityRequest) {
        try {
            ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
            RKCLEndPointInterface redeemHistoryService = RKCLController.getInstance().
                    getRequestQueue().create(RKCLEndPointInterface.class);
            Call<MunicipalityResponse> call = redeemHistoryService.getMunicipalityList(municipalityRequest);
            call.enqueue(new Callback<MunicipalityResponse>() {
                @Override
                public void onResponse(@NonNull Call<MunicipalityResponse> call, @NonNull Response<MunicipalityResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // The same clearing rule as for tehsils applies: only onFailure preserves the
                    // previous municipalities; any other outcome without data leaves the field
                    // null.
                    municipalityList = null;
                    if (response.code() == 200 && response.body() != null) {
                        MunicipalityResponse municipalityResponse = response.body();
                        if (municipalityResponse != null &&
                                municipalityResponse.getMunicipality() != null &&
                                municipalityResponse.getMunicipality().size() != 0) {
                            // Only a non-empty response fills municipalityList; otherwise it
                            // stays empty.
                            municipalityList = municipalityResponse.getMunicipality();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MunicipalityResponse> call, @NonNull Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the wards of one municipality, keyed by getMunicipalityCode.
     */
    private void callWebServiceForGetAllWardList(WardRequest wardRequest) {
        try {
            ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
            RKCLEndPointInterface redeemHistoryService = RKCLController.getInstance().
                    getRequestQueue().create(RKCLEndPointInterface.class);
            Call<WardResponse> call = redeemHistoryService.getWardList(wardRequest);
            call.enqueue(new Callback<WardResponse>() {
                @Override
                public void onResponse(@NonNull Call<WardResponse> call, @NonNull Response<WardResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // Nulling first means a municipality with no wards leaves the ward dialog
                    // closed, and ward stays optional in the request as "0".
                    wardList = null;
                    if (response.code() == 200 && response.body() != null) {
                        WardResponse wardResponse = response.body();
                        if (wardResponse != null &&
                                wardResponse.getWard() != null &&
                                wardResponse.getWard().size() != 0) {
                            wardList = wardResponse.getWard();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<WardResponse> call, @NonNull Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the rural block list for a district, posting a MunicipalityRequest whose action string
     * selects the panchayat samiti list.
     */
    private void callWebServiceForGetAllPanchayatSamitiList(MunicipalityRequest municipalityRequest) {
        try {
            ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
            RKCLEndPointInterface redeemHistoryService = RKCLController.getInstance().
                    getRequestQueue().create(RKCLEndPointInterface.class);
            Call<PanchayatSamitiResponse> call = redeemHistoryService.getPanchayatSamitiList(municipalityRequest);
            call.enqueue(new Callback<PanchayatSamitiResponse>() {
                @Override
                public void onResponse(@NonNull Call<PanchayatSamitiResponse> call, @NonNull Response<PanchayatSamitiResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // Nulled first, so a reply without blocks blocks the rural path:
                    // checkValidation keeps asking for a panchayat samiti that cannot be picked.
                    panchayatSamitiList = null;
                    if (response.code() == 200 && response.body() != null) {
                        PanchayatSamitiResponse panchayatSamitiResponse = response.body();
                        if (panchayatSamitiResponse != null &&
                                panchayatSamitiResponse.getPanchayat() != null &&
                                panchayatSamitiResponse.getPanchayat().size() != 0) {
                            // Only a non-empty response fills panchayatSamitiList; otherwise it
                            // stays empty.
                            panchayatSamitiList = panchayatSamitiResponse.getPanchayat();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<PanchayatSamitiResponse> call, @NonNull Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the gram panchayats of one block, keyed by block code.
     */
    private void callWebServiceForGetAllGramPanchayatList(GramPanchayatRequest gramPanchayatRequest) {
        try {
            ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
            RKCLEndPointInterface redeemHistoryService = RKCLController.getInstance().
                    getRequestQueue().create(RKCLEndPointInterface.class);
            Call<GramPanchayatResponse> call = redeemHistoryService.getGramPanchayatList(gramPanchayatRequest);
            call.enqueue(new Callback<GramPanchayatResponse>() {
                @Override
                public void onResponse(@NonNull Call<GramPanchayatResponse> call, @NonNull Response<GramPanchayatResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // Nulled before the check, so an empty reply closes the gram dialog, and
                    // submit then sends "0" for the gram.
                    gramList = null;
                    if (response.code() == 200 && response.body() != null) {
                        GramPanchayatResponse gramPanchayatResponse = response.body();
                        if (gramPanchayatResponse != null &&
                                gramPanchayatResponse.getGram() != null &&
                                gramPanchayatResponse.getGram().size() != 0) {
                            // Only a non-empty response fills gramList; otherwise it stays
                            // empty.
                            gramList = gramPanchayatResponse.getGram();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<GramPanchayatResponse> call, @NonNull Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the villages of one gram panchayat, keyed by gram code.
     */
    private void callWebServiceForGetAllVillageList(VillageRequest villageRequest) {
        try {
            ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
            RKCLEndPointInterface redeemHistoryService = RKCLController.getInstance().
                    getRequestQueue().create(RKCLEndPointInterface.class);
            Call<VillageResponse> call = redeemHistoryService.getVillageList(villageRequest);
            call.enqueue(new Callback<VillageResponse>() {
                @Override
                public void onResponse(@NonNull Call<VillageResponse> call, @NonNull Response<VillageResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // Nulled before the check, so an empty reply closes the village dialog, and
                    // submit then sends "0" for the village.
                    villageList = null;
                    if (response.code() == 200 && response.body() != null) {
                        VillageResponse villageResponse = response.body();
                        if (villageResponse != null &&
                                villageResponse.getVillage() != null &&
                                villageResponse.getVillage().size() != 0) {
                            // Only a non-empty response fills villageList; otherwise it stays
                            // empty.
                            villageList = villageResponse.getVillage();
                        }
                    }
                }

                // As in every loader, a failure only dismisses the spinner and logs; villageList
                // keeps whatever it held before the call.
                @Override
                public void onFailure(@NonNull Call<VillageResponse> call, @NonNull Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
