/*
 * Screen for searching ITGK centers. On creation it asks for the course and district lists, turns
 * every location-style text field into a tap-only dropdown, and offers four fixed search types.
 * Each list response that reaches onSuccess is parsed, its names are copied in order into an
 * ArrayAdapter for the matching field, and a FindITGKItemClickListener with its own number is
 * attached to that field. The parsed lists stay in public fields, so a position picked in a
 * dropdown indexes the same list whose names built it. A center-list response ends the flow by
 * handing the centers to ITGKListActivity under the DATA_KEY extra.
 */
package com.prinenor.activities.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinenor.R;
import com.prinenor.activities.channel_partner.rm.AppUpdateClickListener;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.common.CommonCenterBean;
import com.prinenor.beans.common.CommonCourseBean;
import com.prinenor.beans.common.CommonDistrictBean;
import com.prinenor.beans.common.CommonGramPanchayatBean;
import com.prinenor.beans.common.CommonMunicipilityBean;
import com.prinenor.beans.common.CommonPanchayatSamitiBean;
import com.prinenor.beans.common.CommonTehsilBean;
import com.prinenor.beans.common.CommonVillageBean;
import com.prinenor.beans.common.CommonWardBean;
import com.prinenor.databinding.ActivityFindItgkBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements LiveDataEvents; onSuccess is keyed by ApiType, so this one activity handles every
 * list type it receives and routes each to its own field.
 */
public class FindITGKActivity extends AppCompatActivity implements LiveDataEvents {

    /**
     * Assigned in onCreate; every other method reads its views through it, so none of them can run
     * usefully before onCreate has set it.
     */
    public ActivityFindItgkBinding binding;
    /**
     * Holds this same object; it is used as the Context for adapters, messages and the intent that
     * opens the list screen.
     */
    public FindITGKActivity activity;
    public LiveDataBus liveDataBus;
    /**
     * Each list stays null until its response arrives and is then replaced whole. Entry order
     * equals the row order of the matching dropdown, so adapter position n corresponds to
     * list.get(n).
     */
    public List<CommonCourseBean.CourseList> courseList;
    public List<CommonDistrictBean.DistrictList> districtList;
    public List<CommonTehsilBean.TehsilList> tehsilList;
    public List<CommonMunicipilityBean.MunicipilityList> municipalityList;
    public List<CommonWardBean.WardList> wardList;
    public List<CommonPanchayatSamitiBean.PanchayatList> panchayatList;
    public List<CommonGramPanchayatBean.GramPanchayatList> gramPanchayatList;
    public List<CommonVillageBean.VillageList> villageList;

    /**
     * -1 lies outside every list index, so it marks that nothing is chosen; this class itself
     * never changes it.
     */
    public int selectedIndex = -1;
    public String searchText = "";

    /**
     * Raw List because it only carries the parsed centers on to ITGKListActivity; it is put into
     * the intent as Serializable.
     */
    public List centerList;

    /**
     * All of these start null, and this class never assigns any of them.
     */
    public String courseCode, districtCode, tehsilCode, municipalityCode, wardCode, panchayatSamitiCode, gramPanchayatCode, villageCode, addressDistrictCode;

    /**
     * Wraps the base context with ViewPump before the activity uses it, so views inflated for this
     * screen go through ViewPump's inflation hooks.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    // Shows the result view or the no-data view
    public final void toggleViews(boolean status) {
        // true shows resultLayout and hides noDataLayout, false does the reverse; GONE rather than
        // INVISIBLE lets the visible one take the freed space.
        if (status) {
            binding.resultLayout.setVisibility(View.VISIBLE);
            binding.noDataLayout.setVisibility(View.GONE);
        } else {
            binding.resultLayout.setVisibility(View.GONE);
            binding.noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates the layout and sets it as content in one step; binding must exist before any
        // response arrives, since onSuccess writes adapters into its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_find_itgk);
        activity = this;

        // Created before the first request so liveDataBus is non-null when the list calls below
        // run.
        liveDataBus = new LiveDataBus(this, this);

        setTitle(getString(R.string.find_itgk));
        // getSupportActionBar is used without a null check, so the theme must supply an action bar
        // or this line throws a NullPointerException.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Only the course and district lists are requested at start; the other area lists are
        // filled in onSuccess whenever their responses come in.
        liveDataBus.commonGetCourseList(true);
        liveDataBus.commonGetDistrictList(true);

        // Layouts take clicks but not focus, and each input gets TYPE_NULL with no touch focus, so
        // the soft keyboard never opens and a field can only be filled by picking from its
        // dropdown.
        binding.searchTypeLayout.setClickable(true);
        binding.searchTypeLayout.setFocusable(false);

        binding.searchTypeInput.setInputType(InputType.TYPE_NULL);
        binding.searchTypeInput.setFocusableInTouchMode(false);

        binding.areaDistrictLayout.setClickable(true);
        binding.areaDistrictLayout.setFocusable(false);

        binding.areaDistrictInput.setInputType(InputType.TYPE_NULL);
        binding.areaDistrictInput.setFocusableInTouchMode(false);

        binding.courseLayout.setClickable(true);
        binding.courseLayout.setFocusable(false);

        binding.courseInput.setInputType(InputType.TYPE_NULL);
        binding.courseInput.setFocusableInTouchMode(false);

        binding.districtLayout.setClickable(true);
        binding.districtLayout.setFocusable(false);

        binding.districtInput.setInputType(InputType.TYPE_NULL);

        binding.tehsilLayout.setClickable(true);
        binding.tehsilLayout.setFocusable(false);

        binding.tehsilInput.setInputType(InputType.TYPE_NULL);

        binding.municipalityLayout.setClickable(true);
        binding.municipalityLayout.setFocusable(false);

        binding.municipalityInput.setInputType(InputType.TYPE_NULL);

        binding.wardLayout.setClickable(true);
        binding.wardLayout.setFocusable(false);

        binding.wardInput.setInputType(InputType.TYPE_NULL);

        binding.panchayatSamitiLayout.setClickable(true);
        binding.panchayatSamitiLayout.setFocusable(false);

        binding.panchayatSamitiInput.setInputType(InputType.TYPE_NULL);

        binding.gramPanchayatLayout.setClickable(true);
        binding.gramPanchayatLayout.setFocusable(false);

        binding.gramPanchayatInput.setInputType(InputType.TYPE_NULL);

        binding.villageLayout.setClickable(true);
        binding.villageLayout.setFocusable(false);

        binding.villageInput.setInputType(InputType.TYPE_NULL);

        // Touch focus is turned off for each area input here, so a tap neither places a cursor nor
        // raises the keyboard.
        binding.courseInput.setFocusableInTouchMode(false);
        binding.districtInput.setFocusableInTouchMode(false);
        binding.tehsilInput.setFocusableInTouchMode(false);
        binding.municipalityInput.setFocusableInTouchMode(false);
        binding.wardInput.setFocusableInTouchMode(false);
        binding.panchayatSamitiInput.setFocusableInTouchMode(false);
        binding.gramPanchayatInput.setFocusableInTouchMode(false);
        binding.villageInput.setFocusableInTouchMode(false);

        // The radio group and the search button get listener objects built with this activity and
        // a fixed number; the same AppUpdateClickListener class is built with other numbers on the
        // SP and map screens.
        binding.searchByGroup.setOnCheckedChangeListener(new FindITGKCheckedChangeListener(this, 0));
        binding.searchButton.setOnClickListener(new AppUpdateClickListener(this, 2));

        // The order of these four labels matters: the item click listener receives position 0 for
        // By PINCODE through 3 for By Address.
        ArrayList<String> list = new ArrayList<>();
        list.add("By PINCODE");
        list.add("By ITGK Code");
        list.add("By Area Type");
        list.add("By Address");
        ArrayAdapter adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, list);
        binding.searchTypeInput.setAdapter(adapter);

        binding.searchTypeInput.setOnItemClickListener(new FindITGKItemClickListener(this, 2));
    }

    @Override
    public final void onSuccess(LiveDataBean liveDataBeen, ApiType apiType) {
        // The ApiType checks are separate ifs, but apiType holds one value, so at most one branch
        // runs per call. Each area branch casts to ResponseBean, checks the payload with
        // JWTUtils.isValidRequest, parses it, and acts only when the data list is non-null and
        // non-empty; a failed check or an empty list does nothing and shows no message.
        if (apiType == ApiType.COMMON_COURSE_LIST) {
            // The cast assumes every response delivered here is a ResponseBean; any other
            // LiveDataBean subtype would throw a ClassCastException.
            ResponseBean bean = (ResponseBean) liveDataBeen;
            if (JWTUtils.isValidRequest(bean.getData())) {
                // parseResponse turns the checked payload into a CommonCourseBean; its getData may
                // still be null, which the next condition covers.
                CommonCourseBean responseBean = JWTUtils.parseResponse(bean.getData(), CommonCourseBean.class);
                if (responseBean.getData() != null && !responseBean.getData().isEmpty()) {
                    courseList = responseBean.getData();
                    if (courseList != null && !courseList.isEmpty()) {
                        // Names are copied in list order: courses parsed as [X, Y, Z] give rows 0,
                        // 1, 2 showing X, Y, Z, so row 1 corresponds to courseList.get(1).
                        ArrayList<String> list = new ArrayList<>();
                        for (int i = 0; i < courseList.size(); i++) {
                            list.add(courseList.get(i).getCourse_Name());
                        }
                        ArrayAdapter adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, list);
                        binding.courseInput.setAdapter(adapter);

                        // The listener is attached only after courseList is stored, so no pick can
                        // reach it before the list it indexes exists.
                        binding.courseInput.setOnItemClickListener(new FindITGKItemClickListener(this, 4));
                    } else {
                        AppUtils.showMessage(activity, "There is no course found!");
                    }
                }
            }

        }

        if (apiType == ApiType.COMMON_DISTRICT_LIST) {
            ResponseBean bean = (ResponseBean) liveDataBeen;
            if (JWTUtils.isValidRequest(bean.getData())) {
                CommonDistrictBean responseBean = JWTUtils.parseResponse(bean.getData(), CommonDistrictBean.class);
                if (responseBean.getData() != null && !responseBean.getData().isEmpty()) {
                    districtList = responseBean.getData();
                    if (districtList != null && districtList.size() > 0) {
                        ArrayList<String> list = new ArrayList<>();
                        for (int i = 0; i < districtList.size(); i++) {
                            list.add(districtList.get(i).getDistrict_Name());
                        }
                        ArrayAdapter adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, list);
                        // One adapter serves both districtInput and areaDistrictInput, so a given
                        // position means the same district in either field; the two are told apart
                        // only by listener numbers 0 and 1.
                        binding.districtInput.setAdapter(adapter);
                        binding.areaDistrictInput.setAdapter(adapter);

                        binding.districtInput.setOnItemClickListener(new FindITGKItemClickListener(this, 0));

                        binding.areaDistrictInput.setOnItemClickListener(new FindITGKItemClickListener(this, 1));
                    } else {
                        AppUtils.showMessage(activity, "There is no district found!");
                    }
                }
            }

        }

        // This and the following area types are not requested in onCreate; whenever one arrives,
        // its list field and its dropdown adapter are replaced, dropping the earlier rows.
        if (apiType == ApiType.COMMON_TEHSIL_LIST) {
            ResponseBean bean = (ResponseBean) liveDataBeen;
            if (JWTUtils.isValidRequest(bean.getData())) {
                CommonTehsilBean responseBean = JWTUtils.parseResponse(bean.getData(), CommonTehsilBean.class);
                if (responseBean.getData() != null && !responseBean.getData().isEmpty()) {
                    tehsilList = responseBean.getData();
                    if (tehsilList != null && tehsilList.size() > 0) {
                        ArrayList<String> list = new ArrayList<>();
                        for (int i = 0; i < tehsilList.size(); i++) {
                            list.add(tehsilList.get(i).getTehsil_Name());
                        }
                        ArrayAdapter adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, list);
                        binding.tehsilInput.setAdapter(adapter);

                        binding.tehsilInput.setOnItemClickListener(new FindITGKItemClickListener(this, 5));
                    } else {
                        AppUtils.showMessage(activity, "There is no tehsil found!");
                    }
                }
            }

        }

        if (apiType == ApiType.COMMON_MUNICIPILITY_LIST) {
            ResponseBean bean = (ResponseBean) liveDataBeen;
            if (JWTUtils.isValidRequest(bean.getData())) {
                CommonMunicipilityBean responseBean = JWTUtils.parseResponse(bean.getData(), CommonMunicipilityBean.class);
                if (responseBean.getData() != null && !responseBean.getData().isEmpty()) {
                    municipalityList = responseBean.getData();
                    if (municipalityList != null && municipalityList.size() > 0) {
                        ArrayList<String> list = new ArrayList<>();
                        for (int i = 0; i < municipalityList.size(); i++) {
                            list.add(municipalityList.get(i).getMunicipality_Name());
                        }
                        ArrayAdapter adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, list);
                        binding.municipalityInput.setAdapter(adapter);

                        binding.municipalityInput.setOnItemClickListener(new FindITGKItemClickListener(this, 3));
                    } else {
                        AppUtils.showMessage(activity, "There is no municipality found!");
                    }
                }
            }

        }

        if (apiType == ApiType.COMMON_WARD_LIST) {
            ResponseBean bean = (ResponseBean) liveDataBeen;
            if (JWTUtils.isValidRequest(bean.getData())) {
                CommonWardBean responseBean = JWTUtils.parseResponse(bean.getData(), CommonWardBean.class);
                if (responseBean.getData() != null && !responseBean.getData().isEmpty()) {
                    wardList = responseBean.getData();
                    if (wardList != null && wardList.size() > 0) {
                        ArrayList<String> list = new ArrayList<>();
                        for (int i = 0; i < wardList.size(); i++) {
                            list.add(wardList.get(i).getWard_Name());
                        }
                        ArrayAdapter adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, list);
                        binding.wardInput.setAdapter(adapter);

                        binding.wardInput.setOnItemClickListener(new FindITGKItemClickListener(this, 9));
                    } else {
                        AppUtils.showMessage(activity, "There is no municipality found!");
                    }
                }
            }

        }

        if (apiType == ApiType.COMMON_PANCHAYAT_SAMITI_BLOCK_LIST) {
            ResponseBean bean = (ResponseBean) liveDataBeen;
            if (JWTUtils.isValidRequest(bean.getData())) {
                CommonPanchayatSamitiBean responseBean = JWTUtils.parseResponse(bean.getData(), CommonPanchayatSamitiBean.class);
                if (responseBean.getData() != null && !responseBean.getData().isEmpty()) {
                    panchayatList = responseBean.getData();
                    if (panchayatList != null && panchayatList.size() > 0) {
                        ArrayList<String> list = new ArrayList<>();
                        for (int i = 0; i < panchayatList.size(); i++) {
                            // Panchayat samiti rows are labelled with getBlock_Name, so the row at
                            // position n is the block name of panchayatList.get(n).
                            list.add(panchayatList.get(i).getBlock_Name());
                        }
                        ArrayAdapter adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, list);
                        binding.panchayatSamitiInput.setAdapter(adapter);

                        binding.panchayatSamitiInput.setOnItemClickListener(new FindITGKItemClickListener(this, 7));
                    } else {
                        AppUtils.showMessage(activity, "There is no data found!");
                    }
                }
            }
        }

        if (apiType == ApiType.COMMON_GRAM_PANCHAYAT_LIST) {
            ResponseBean bean = (ResponseBean) liveDataBeen;
            if (JWTUtils.isValidRequest(bean.getData())) {
                CommonGramPanchayatBean responseBean = JWTUtils.parseResponse(bean.getData(), CommonGramPanchayatBean.class);
                if (responseBean.getData() != null && !responseBean.getData().isEmpty()) {
                    gramPanchayatList = responseBean.getData();
                    if (gramPanchayatList != null && gramPanchayatList.size() > 0) {
                        ArrayList<String> list = new ArrayList<>();
                        for (int i = 0; i < gramPanchayatList.size(); i++) {
                            list.add(gramPanchayatList.get(i).getGP_Name());
                        }
                        ArrayAdapter adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, list);
                        binding.gramPanchayatInput.setAdapter(adapter);

                        binding.gramPanchayatInput.setOnItemClickListener(new FindITGKItemClickListener(this, 6));
                    } else {
                        AppUtils.showMessage(activity, "There is no data found!");
                    }
                }
            }
        }

        if (apiType == ApiType.COMMON_VILLAGE_LIST) {
            ResponseBean bean = (ResponseBean) liveDataBeen;
            if (JWTUtils.isValidRequest(bean.getData())) {
                CommonVillageBean responseBean = JWTUtils.parseResponse(bean.getData(), CommonVillageBean.class);
                if (responseBean.getData() != null && !responseBean.getData().isEmpty()) {
                    villageList = responseBean.getData();
                    if (villageList != null && villageList.size() > 0) {
                        ArrayList<String> list = new ArrayList<>();
                        for (int i = 0; i < villageList.size(); i++) {
                            list.add(villageList.get(i).getVillage_Name());
                        }
                        ArrayAdapter adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, list);
                        binding.villageInput.setAdapter(adapter);

                        binding.villageInput.setOnItemClickListener(new FindITGKItemClickListener(this, 8));
                    } else {
                        AppUtils.showMessage(activity, "There is no data found!");
                    }
                }
            }
        }

        // Unlike the area branches, an empty center result shows a message, and a non-empty one
        // leaves this screen for ITGKListActivity instead of filling a view here.
        if (apiType == ApiType.COMMON_CENTER_LIST) {
            ResponseBean bean = (ResponseBean) liveDataBeen;
            if (JWTUtils.isValidRequest(bean.getData())) {
                CommonCenterBean responseBean = JWTUtils.parseResponse(bean.getData(), CommonCenterBean.class);
                if (responseBean.getData() != null && !responseBean.getData().isEmpty()) {
                    centerList = responseBean.getData();
                    Intent i = new Intent(activity, ITGKListActivity.class);
                    // The key must match the DATA_KEY read in ITGKListActivity; the cast throws a
                    // ClassCastException if the parsed list type is not Serializable.
                    i.putExtra("DATA_KEY", (Serializable) centerList);
                    startActivity(i);
                } else {
                    AppUtils.showMessage(activity, "No data found");
                }
            }
        }

    }

    @Override
    public final void onFailure(String message) {
        // The failure text is shown as given; no view is reset, so every dropdown keeps whatever
        // list it already had.
        AppUtils.showMessage(activity, message);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The action bar Up arrow arrives as android.R.id.home; finishing closes this screen, and
        // returning true marks the event handled so the superclass never sees it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
