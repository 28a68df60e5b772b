/*
 * Shows the visits waiting for confirmation under one purpose code and fetches them again on every
 * onResume, so the list reflects changes made on other screens. The launching intent supplies the
 * purpose code and name, a position, and the menu entry as Gson JSON under "sub_menu".
 * showVerificationTypeDialog later uses that menu entry and position to offer verification types
 * for a chosen visit. Replies come back through onSuccess and onFailure, which switch between the
 * list and the empty view with showContent.
 */
package com.prinenor.activities.channel_partner.itgk.visits;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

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
import com.prinenor.beans.sp.SpVisitListBean;
import com.prinenor.databinding.ActivityCommonListBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.JavaCipher;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ITGKVisitsActivity extends AppCompatActivity implements LiveDataEvents {
    public ITGKVisitsActivity activity;
    public static final int defaultFlag = 0;
    public String purposeCode, purposeName;

    public ActivityCommonListBinding binding;
    public SharedHelper sessionManager;
    public LiveDataBus liveDataBus;

    public CommonMenuBean.MenuList menuList;
    public int menuPosition;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_common_list);

        Gson gson = new Gson();
        // requireNonNull throws a NullPointerException when the intent has no extras; the sub_menu
        // JSON must parse into a CommonMenuBean.MenuList, and position defaults to 0.
        menuList = gson.fromJson(Objects.requireNonNull(getIntent().getExtras()).getString("sub_menu"), CommonMenuBean.MenuList.class);
        purposeCode = getIntent().getExtras().getString("purpose_code", "");
        purposeName = getIntent().getExtras().getString("purpose_name", "");
        menuPosition = getIntent().getExtras().getInt("position", 0);

        activity = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Visit List");

        sessionManager = new SharedHelper(activity);
        liveDataBus = new LiveDataBus(activity, this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Built fresh on every resume so the list is requested again after returning from another
        // screen; a JSONException is rethrown unchecked.
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("list_for",JavaCipher.encrypt(purposeCode));
            requestBody.put("ITGK_Code",JavaCipher.encrypt(""));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        liveDataBus.listoConfirmVisitTGKList(requestBody, true);
    }

    @Override
    public final void onSuccess(LiveDataBean data, ApiType type) {
        if (type == ApiType.LIST_TO_CONFIRM_VISIT) {
            ResponseBean response = (ResponseBean) data;
            // A reply that fails JWTUtils.isValidRequest, parses to null or holds an empty list
            // ends in the empty view.
            if (JWTUtils.isValidRequest(response.getData())) {
                SpVisitListBean spVisitListBean = JWTUtils.parseResponse(response.getData(), SpVisitListBean.class);
                if (spVisitListBean != null && spVisitListBean.getData() != null && spVisitListBean.getData().size() > defaultFlag) {
                    showContent(true);
                    List<SpVisitListBean.DataItem> dataItems = spVisitListBean.getData();
                    // A new adapter replaces any earlier one each time a reply arrives.
                    binding.recyclerView.setAdapter(new VisitListAdapter(dataItems, new com.prinenor.activities.channel_partner.itgk.learner_fee_receipt.ActivityResultHandler(this, 13)));
                } else {
                    showContent(false);
                }
            } else {
                showContent(false);
            }
        }
    }

    // Offers the sub menu entries whose status is not "1", followed by a Cancel entry.
    public final void showVerificationTypeDialog(SpVisitListBean.DataItem visit) {
        // menuPosition picks an entry of the menu's sub_menu, and that entry's own sub_menu lists
        // the verification types; an out-of-range position throws.
        int position = menuPosition;
        List<CommonMenuBean.MenuList.Submenu> sub_menuItems = menuList.getSub_menu().get(position).getSub_menu();

        ArrayList<String> itemsAl = new ArrayList<>();
        ArrayList<CommonMenuBean.MenuList.Submenu> sub_menuAl = new ArrayList<>();
        // itemsAl and sub_menuAl are filled in step, so a tapped row index finds its Submenu at
        // the same index. For example, A, B and C with statuses "1", "0" and "0" give rows B, C
        // and Cancel, and tapping row 1 maps to C.
        for (CommonMenuBean.MenuList.Submenu item : sub_menuItems) {
            if (!item.getStatus().equals("1")) {
                itemsAl.add(item.getTitle());
                sub_menuAl.add(item);
            }
        }

        // Cancel goes into both lists, with id "-1", to keep them aligned; setCancelable(false)
        // means the dialog closes only when a row is chosen.
        itemsAl.add("Cancel");
        String[] items = itemsAl.toArray(new String[itemsAl.size()]);
        sub_menuAl.add(new CommonMenuBean.MenuList.Submenu("-1", "Cancel", "0"));

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Verification type");
        builder.setCancelable(false);
        builder.setItems(items, new com.prinenor.activities.channel_partner.dpo.VisitConfirmApi(this, sub_menuAl, visit, 1));
        builder.show();
    }

    public final void showContent(boolean show) {
        if (show) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onFailure(String message) {
        // Any failure shows the empty view before the message; on session expiry the session is
        // cleared and HomeActivity restarts on a cleared task.
        showContent(false);
        AppUtils.showMessage(activity, message);
        if (AppUtils.isSessionExpired(message)) {
            sessionManager.clearSession();
            startActivity(new Intent(activity, HomeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
    }

}
