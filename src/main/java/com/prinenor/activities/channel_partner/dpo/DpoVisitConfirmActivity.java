/*
 * Shows the visit list for one ITGK under the visit purpose picked on the dashboard, and lets the
 * unfinished verification steps for a visit be chosen. It reads its extras from
 * DPODashboardActivity's visit sheet: the sub-menu JSON, the purpose code and name, and the index
 * of the chosen visit type. onCreate loads ITGK codes into an autocomplete field whose taps go to
 * ItgkItemClickListener. While selectedItgk is set, each onResume requests that ITGK's list, and
 * LIST_TO_CONFIRM_VISIT either fills the list or shows the no-data text. A tapped row button whose
 * verification flag isn't "1" opens a dialog of the chosen type's pending submenus, and that
 * choice is handed to VisitConfirmApi.
 */
package com.prinenor.activities.channel_partner.dpo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.adapters.itgk.VisitListAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.common.CommonMenuBean;
import com.prinenor.beans.sp.SpITGKList;
import com.prinenor.beans.sp.SpVisitListBean;
import com.prinenor.databinding.ActivityDpoVisitConfirmBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.JavaCipher;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class DpoVisitConfirmActivity extends AppCompatActivity implements LiveDataEvents {

    public static final int defaultCode = 0;
    public DpoVisitConfirmActivity activity;

    public SharedHelper sessionHelper;
    /**
     * The dashboard menu entry, rebuilt from the "sub_menu" JSON extra. showVerificationTypeDialog
     * reads its child at index position.
     */
    public CommonMenuBean.MenuList subMenu;
    public LiveDataBus liveDataBus;
    public ActivityDpoVisitConfirmBinding binding;
    public String purposeName, purposeCode;
    /**
     * Index of the visit type picked in the dashboard sheet, or 0 when the extra is absent.
     */
    public int position = 0;
    /**
     * The ITGK whose visits are on screen, and onResume refetches the list while it is set.
     * setListVisible(false) and onFailure reset it to null, so an ITGK that failed or had no
     * visits isn't requested again.
     */
    public SpITGKList.Datum selectedItgk = null;
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dpo_visit_confirm);
        // Assumes the launching intent carries extras. Without them getExtras() returns null and
        // this line throws.
        subMenu = new Gson().fromJson(getIntent().getExtras().getString("sub_menu"), CommonMenuBean.MenuList.class);
        purposeCode = getIntent().getExtras().getString("purpose_code", "");
        purposeName = getIntent().getExtras().getString("purpose_name", "");
        position = getIntent().getExtras().getInt("position", 0);

        activity = this;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Visit List");

        sessionHelper = new SharedHelper(activity);

        binding.itgkInput.setClickable(true);
        binding.itgkInput.setFocusable(false);
        // The layout is shared with RMVisitConfirmActivity: its district and ITGK fields and list stay hidden here.
        binding.districtLayout.setVisibility(View.GONE);
        binding.itgkLayout.setVisibility(View.GONE);
        binding.visitList.setVisibility(View.GONE);
        binding.rvVisitList.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));

        liveDataBus = new LiveDataBus(activity, this);
        liveDataBus.spFillITGKList(true,"","");
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {

        int itemId = item.getItemId();

        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Switches between the visit list and the no-data text. Hiding the list also drops
     * selectedItgk, so a return to this screen doesn't refetch a list that was empty.
     */
    public final void setListVisible(boolean visibility){
        if(visibility){
            binding.rvVisitList.setVisibility(View.VISIBLE);
            binding.tvNoData.setVisibility(View.GONE);
        }else{
            binding.rvVisitList.setVisibility(View.GONE);
            binding.tvNoData.setVisibility(View.VISIBLE);
            selectedItgk = null;
        }
    }

    @Override
    public final void onSuccess(LiveDataBean body, ApiType type) {
        if (type == ApiType.LIST_TO_CONFIRM_VISIT) {
            ResponseBean myResponse = (ResponseBean) body;
            if (JWTUtils.isValidRequest(myResponse.getData())) {
                SpVisitListBean purposeList = JWTUtils.parseResponse(myResponse.getData(), SpVisitListBean.class);

                if (purposeList != null && purposeList.getData() != null && purposeList.getData().size() > 0) {
                    setListVisible(true);
                    List<SpVisitListBean.DataItem> listofItem = purposeList.getData();

                    // Button 0 is checked against the Aadhaar flag and button 1 against the
                    // fingerprint flag, and the dialog opens only when that flag isn't "1".
                    // Example: with aadharverification "0", button 0 opens it, but with "1"
                    // nothing happens, and any other button index does nothing.
                    VisitListAdapter adapter = new VisitListAdapter(listofItem, (buttonPosition, obj) -> {

                        SpVisitListBean.DataItem dataItem = (SpVisitListBean.DataItem) obj;

                        //Manage Click Here

                        if((buttonPosition == 0 && !dataItem.getAadharverification().equals("1")) || (buttonPosition == 1 && !dataItem.getFingerprintverification().equals("1"))){
                            showVerificationTypeDialog(dataItem);
                        }
                    });
                    binding.rvVisitList.setAdapter(adapter);

                } else setListVisible(false);
            } else setListVisible(false);
        }

        if (type == ApiType.SP_FILL_ITGK_LIST) {
            ResponseBean myResponse = (ResponseBean) body;
            if (JWTUtils.isValidRequest(myResponse.getData())) {
                SpITGKList myResponseResult = JWTUtils.parseResponse(myResponse.getData(), SpITGKList.class);
                if ((myResponseResult.getData() != null) && (myResponseResult.getData().size() > 0)) {

                    // Codes are added in the order of the response data, and the click listener is
                    // also given the parsed response and this adapter.
                    ArrayList<String> itgkList = new ArrayList<>();
                    for (int i = 0; i < myResponseResult.getData().size(); i++) {
                        itgkList.add(myResponseResult.getData().get(i).getItgkCode());
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, itgkList);
                    binding.actvItgkCode.setAdapter(adapter);

                    binding.actvItgkCode.addTextChangedListener(new ItgkFilterWatcher(adapter, 0));

                    binding.actvItgkCode.setOnItemClickListener(new ItgkItemClickListener(activity,myResponseResult,adapter, 0));

                } else {
                    // An empty ITGK list leaves the field without suggestions and shows the
                    // server's message.
                    AppUtils.showMessage(activity, myResponse.getMessage());
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Every resume with an ITGK selected fetches its visit list again, so the rows show the
        // server's current flags.
        if(selectedItgk != null){
            requestConfirmVisit(selectedItgk);
        }
    }

    /**
     * Sends the purpose code from the extras and the ITGK's code, each encrypted with JavaCipher.
     * A JSONException from put is rethrown as an unchecked exception.
     */
    public final void requestConfirmVisit(SpITGKList.Datum itgkData){
        JSONObject params = new JSONObject();
        try {
            params.put("list_for", JavaCipher.encrypt(purposeCode));
            params.put("ITGK_Code", JavaCipher.encrypt(itgkData.getItgkCode()));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        liveDataBus.listoConfirmVisitTGKList(params,true);
    }

    /**
     * Builds two parallel lists from the chosen type's submenus whose status isn't "1": titles to
     * display, and submenus for the click handler. Cancel is appended to both, so each dialog
     * index maps to the same entry. Example: statuses "1", "0", "0" for A, B, C give titles [B, C,
     * Cancel] and submenus [B, C, the "-1" Cancel entry].
     */
    public final void showVerificationTypeDialog(SpVisitListBean.DataItem obj){

        ArrayList<String> titles = new ArrayList<>();
        ArrayList<CommonMenuBean.MenuList.Submenu> pendingSubmenus = new ArrayList<>();

        for (CommonMenuBean.MenuList.Submenu submenu1:subMenu.getSub_menu().get(position).getSub_menu()) {
            if(!submenu1.getStatus().equals("1")){
                pendingSubmenus.add(submenu1);
                titles.add(submenu1.getTitle());
            }
        }

        titles.add("Cancel");
        String[] subMenuTitle1 = new String[titles.size()];
        subMenuTitle1 = titles.toArray(subMenuTitle1);
        pendingSubmenus.add(new CommonMenuBean.MenuList.Submenu("-1", "Cancel","0"));

        AlertDialog.Builder listDialog = new AlertDialog.Builder(activity);

        listDialog.setTitle("Select Verification type");
        // Back can't close the dialog, and the Cancel list item is the way out.
        listDialog.setCancelable(false);


        // VisitConfirmApi receives the click, together with the activity, the pending list and the
        // tapped visit.
        listDialog.setItems(subMenuTitle1, new VisitConfirmApi(activity,pendingSubmenus,obj, 0));
        listDialog.show();

    }

    @Override
    public final void onFailure(String message) {
        // Any failure hides the list and clears the selection, so onResume won't repeat the
        // request. A session-expired message also clears the SharedHelper session and restarts
        // HomeActivity as a fresh task.
        setListVisible(false);
        selectedItgk = null;
        AppUtils.showMessage(activity, message);
        if (AppUtils.isSessionExpired(message)) {
            sessionHelper.clearSession();
            Intent intent = new Intent(activity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
