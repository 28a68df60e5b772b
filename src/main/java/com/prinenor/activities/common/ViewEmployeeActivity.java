/*
 * Lists employees fetched through LiveDataBus, re-requesting them on every resume. The role and
 * sub-menu taken from the intent are passed on to EmployeeListAdapter. The adapter's listener
 * opens showConfirmDialog for "delete", which toggles a staff member between active and inactive,
 * or for "transfer", which finalises faculty for iLearn assessment. Confirming hands the operation
 * and an encrypted payload to EmployeeDialogClickListener. Replies to the status-update and
 * transfer calls show the server message and then call onResume, so the list is fetched again and
 * reflects the change.
 */
package com.prinenor.activities.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.sp.DialogButtonListener;
import com.prinenor.adapters.common.EmployeeListAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.common.CommonEmployeeDetails;
import com.prinenor.beans.common.CommonMenuBean;
import com.prinenor.databinding.ActivityViewEmployeeBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.JavaCipher;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Displays the View Employee screen.
 *
 */
public class ViewEmployeeActivity extends AppCompatActivity implements LiveDataEvents
{
    public static final int DEFAULT_CODE = 0;
    public ActivityViewEmployeeBinding binding;
    public LiveDataBus liveDataBus;
    public String role;
    public CommonMenuBean.MenuList subMenu;

    @Override
    public final void attachBaseContext(Context base)
    {
        // Wraps the base context with ViewPump so that view inflation on this screen passes
        // through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_employee);
        liveDataBus = new LiveDataBus(this, this);
        // Defaults to an empty string when no "role" extra is given.
        role = getIntent().getExtras().getString("role", "");
        Gson gson = new Gson();
        // requireNonNull throws a NullPointerException at once if the intent has no extras;
        // "sub_menu" holds the JSON of one CommonMenuBean.MenuList.
        subMenu = gson.fromJson(Objects.requireNonNull(getIntent().getExtras()).getString("sub_menu"), CommonMenuBean.MenuList.class);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getIntent().getExtras().getString("title"));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Because the fetch sits in onResume, returning from another screen or calling onResume
        // after an update both reload the list.
        liveDataBus.rspEmployeeList(true);
    }

    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType apiType)
    {
        if (apiType == ApiType.EMPLOYEE_LIST) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            // Data that fails JWTUtils.isValidRequest is dropped without any message.
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                CommonEmployeeDetails employeeListBean = JWTUtils.parseResponse(responseBean.getData(),CommonEmployeeDetails.class);
            // A null or empty list shows the server message instead, and any adapter set earlier
            // stays on screen.
            if (employeeListBean.getData() != null && employeeListBean.getData().size()>0)
            {
                // A new layout manager and adapter are installed on every successful response,
                // replacing the previous ones.
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
                EmployeeListAdapter employeeListAdapter = new EmployeeListAdapter(employeeListBean.getData(), role, subMenu);
                binding.recyclerView.setAdapter(employeeListAdapter);
                // The adapter reports the chosen employee and the operation string, and each
                // report opens a confirmation dialog.
                employeeListAdapter.listener = (employee, operation) -> showConfirmDialog(employee, operation);
            }
            else
            {
                AppUtils.showMessage(ViewEmployeeActivity.this, responseBean.getMessage());
            }
            }
        }
        
        if (apiType == ApiType.RSP_EMPLOYEE_STATUS_UPDATE)
        {
            AppUtils.showMessage(ViewEmployeeActivity.this, ((ResponseBean) liveDataBean).getMessage());
            // Re-runs the list request so the changed staff status appears.
            onResume();
        }

        if (apiType == ApiType.RSP_EMPLOYEE_I_LEARN_TRANSFER)
        {
            AppUtils.showMessage(ViewEmployeeActivity.this, ((ResponseBean) liveDataBean).getMessage());
            onResume();
        }
    }
    
    public final void showConfirmDialog(CommonEmployeeDetails.Datum employee, String operation)
    {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        // Here "delete" toggles the status: a status of "active" in any letter case asks to
        // de-activate, and any other value asks to activate. An operation other than "delete" or
        // "transfer" leaves the dialog with no title or message.
        if (operation.equals("delete")) {
            if (employee.getStaffStatus().equalsIgnoreCase("active")) {
                dialog.setTitle("Warning")
                        .setMessage("Are you sure you want to De-Activate Staff " +employee.getStaffName().toUpperCase() + " ?");
            } else {
                dialog.setTitle("Warning")
                        .setMessage("Are you sure you want to Activate Staff " +employee.getStaffName().toUpperCase() + " ?");
            }
        } else if(operation.equals("transfer")) {
            dialog.setTitle("Alert")
                    .setMessage("Are you sure you want to finalize " +employee.getStaffName().toUpperCase() + " faculty for iLearn assessment ?");
        }
        
        // Both the staff code and the current status are encrypted and sent for either operation.
        JSONObject object = new JSONObject();
        try {
            object.put("Staff_Code", JavaCipher.encrypt(employee.getStaffCode()));
            object.put("Staff_Status", JavaCipher.encrypt(employee.getStaffStatus()));
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked, which crashes instead of showing a dialog
            // without a payload.
            throw new RuntimeException(e);
        }
        
        // Only the positive button carries the operation and payload; Cancel uses a
        // DialogButtonListener built with 3.
        dialog.setPositiveButton("Yes", new EmployeeDialogClickListener(this, operation, object));
        dialog.setNegativeButton("Cancel", new DialogButtonListener(3));
        dialog.create().show();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        if (id == android.R.id.home)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    
    @Override
    public final void onFailure(String msg)
    {
        SharedPreferences sharedPreferences = getSharedPreferences("com.prinenor.cpCache", MODE_PRIVATE);
        getSharedPreferences("com.prinenor.cpNonCleareable", MODE_PRIVATE);
        AppUtils.showMessage(this,msg);
        // On an expired session, the cpCache preferences are cleared and the app restarts at
        // HomeActivity in a fresh task.
        if (AppUtils.isSessionExpired(msg))
        {
            //Session ended: clear cached data and return to the home screen
            sharedPreferences.edit().clear().apply();
            startActivity(new Intent(this,HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
