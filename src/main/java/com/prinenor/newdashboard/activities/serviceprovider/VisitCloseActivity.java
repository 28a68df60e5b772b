/*
 * Collects the choices needed to close a visit, then hands them, with the device's current
 * coordinates, to a biometric capture screen. onCreate starts four network requests whose
 * responses fill the visit type, center, close reason and visitor lists. Each picker dialog reads
 * one of those lists and stores the chosen item in a field. Picking a center sends a further
 * request whose first result fills the detail card and supplies the visit id. Alongside, a
 * location client checks location settings once connected and fills the latitude and longitude
 * strings. validateData reads all these fields in a fixed order and, when each is set, builds a
 * JSON payload and asks which device activity to open.
 */
package com.prinenor.newdashboard.activities.serviceprovider;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.prinenor.R;
import com.prinenor.adapters.sp.ITGKListAdapter;
import com.prinenor.adapters.sp.VisitCloseReasonAdapter;
import com.prinenor.adapters.sp.VisitTypeAdapter;
import com.prinenor.adapters.sp.VisitorAdapter;
import com.prinenor.customs.ConvertJsonToMap;
import com.prinenor.interfaces.GenericListenerEvent;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.responsemodels.CenterVisitListResponse;
import com.prinenor.responsemodels.CloseVisitResponse;
import com.prinenor.responsemodels.LoadVisitorResponse;
import com.prinenor.responsemodels.VisitCloseReason;
import com.prinenor.responsemodels.VisitITGKListResponse;
import com.prinenor.responsemodels.VisitPurposeResponse;
import com.prinenor.utils.CommonUtils;
import com.prinenor.utils.RKCLChannelPartnerPreferences;
import com.prinenor.utils.RKCLController;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener, Google API client callback target and location listener, so
 * every callback below runs on this instance and writes straight into its fields.
 */
public class VisitCloseActivity extends AppCompatActivity implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    private AppCompatImageView imgBack;
    private AppCompatTextView txtSelectVisit;
    private AppCompatTextView txtSelectITGK;
    /**
     * Shown by showDataIntoCenterUI and hidden again when a center details request returns no
     * visits or fails.
     */
    CardView cardViewITGKDetail;
    AppCompatTextView txtITGKName;
    AppCompatTextView txtITGKCode;
    AppCompatTextView txtVisitDate;
    AppCompatTextView txtSelectVisitCloseReason;
    AppCompatButton btnCloseVisit;
    private AppCompatTextView txtSelectVisitor;
    private RelativeLayout parentLayout;

    /**
     * Set to this activity in initView; every toast, dialog and request below uses it, so initView
     * must run before any of them.
     */
    private Context mContext;
    /**
     * Filled only by a 200 visit purpose response with at least one item; it stays null otherwise,
     * and showVisitTypeDialog then returns without showing anything.
     */
    private List<VisitPurposeResponse.Datum> visitPurposeList;
    /**
     * The visit type chosen in the picker; validateData requires it to be non-null and its code to
     * differ from 2.
     */
    private VisitPurposeResponse.Datum visitTypeObject;
    /**
     * The center chosen in the picker; its code is shown in txtSelectITGK and sent with the center
     * details request.
     */
    private VisitITGKListResponse.Datum centerObject;
    /**
     * Null until the center list response arrives with data; while it is null or empty,
     * showCenterDialog shows a toast instead of a list.
     */
    private List<VisitITGKListResponse.Datum> centerList;
    /**
     * Cleared on each center pick and set only when the details response has entries, so
     * validateData's null check blocks closing until the chosen center's visits have loaded. Only
     * element 0 is ever read.
     */
    private List<CenterVisitListResponse.Datum> visitData;
    /**
     * Filled only by a 200 close reason response with at least one item;
     * showVisitCloseReasonDialog returns silently while it is null or empty.
     */
    private List<VisitCloseReason.Datum> closeReasonList;
    /**
     * The chosen close reason; its text becomes the Reason field of the close payload.
     */
    private VisitCloseReason.Datum visitCloseReasonObject;
    /**
     * Filled only when the visitor response has status 200, a body, a false error flag and at
     * least one item.
     */
    private List<LoadVisitorResponse.Datum> visitorList;
    /**
     * The chosen visitor; its id becomes the userid field, and the object itself is passed to the
     * capture activity.
     */
    private LoadVisitorResponse.Datum visitorObject;

    /**
     * The most recent fix, from getLastLocation or from onLocationChanged.
     */
    private Location mLastLocation;
    // Google client to interact with Google API
    private GoogleApiClient mGoogleApiClient;

    /**
     * Built in settingRequest; getLocation hands it to requestLocationUpdates. That call is
     * reached only after a settings check, so the request already exists by then.
     */
    private LocationRequest mLocationRequest;
    /**
     * Empty until a fix arrives; validateData refuses to go on while either string is empty. Each
     * holds String.valueOf of the double, so a latitude of 26.9124 is stored as "26.9124".
     */
    private String latitudeString;
    private String longitudeString;

    /**
     * Views and listeners are bound before the requests start, because each request uses mContext
     * from initView and its callback writes to fields the pickers read. The four requests run
     * concurrently, and each one shows its own progress dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_visit);
        initView();
        addEventListeners();

        callWebServiceForGetAllVisitPurpose();
        callWebServiceForGetAllCenterList();
        callWebServiceForGetVisitCloseReason();
        callWebServiceForLoadVisitors();

        // The client is connected at once; onConnected then runs settingRequest, which leads to
        // the first location fix. onStart, which runs after onCreate, calls connect again only if
        // the client is not yet connected.
        mGoogleApiClient = new GoogleApiClient.Builder(mContext).addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).addApi(LocationServices.API).build();

        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        } else {
            CommonUtils.showToast(mContext, "Location Service Not Enabled Please Enable Location Service!");
        }
    }

    /**
     * Wraps the base context with ViewPumpContextWrapper before the activity uses it, so layouts
     * inflated by this activity go through ViewPump.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * mContext is assigned first because the other methods rely on it. Each id must exist in
     * activity_select_visit, or findViewById returns null and addEventListeners throws.
     */
    private void initView() {
        mContext = VisitCloseActivity.this;
        imgBack = findViewById(R.id.imgBack);
        txtSelectVisit = findViewById(R.id.txtSelectVisit);
        txtSelectITGK = findViewById(R.id.txtSelectITGK);
        parentLayout = findViewById(R.id.parentLayout);
        cardViewITGKDetail = findViewById(R.id.cardViewITGKDetail);
        txtITGKName = findViewById(R.id.txtITGKName);
        txtITGKCode = findViewById(R.id.txtITGKCode);
        txtVisitDate = findViewById(R.id.txtVisitDate);
        txtSelectVisitCloseReason = findViewById(R.id.txtSelectVisitCloseReason);
        txtSelectVisitor = findViewById(R.id.txtSelectVisitor);
        btnCloseVisit = findViewById(R.id.btnCloseVisit);
    }

    /**
     * All six views share the single onClick below, which dispatches by view id.
     */
    private void addEventListeners() {
        imgBack.setOnClickListener(this);
        txtSelectVisit.setOnClickListener(this);
        txtSelectITGK.setOnClickListener(this);
        txtSelectVisitor.setOnClickListener(this);
        txtSelectVisitCloseReason.setOnClickListener(this);
        btnCloseVisit.setOnClickListener(this);
    }

    /**
     * Each case maps one view id to its action; ids that are not listed are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.txtSelectVisit:
                showVisitTypeDialog();
                break;
            case R.id.txtSelectITGK:
                showCenterDialog();
                break;
            case R.id.txtSelectVisitor:
                showVisitorDialog();
                break;
            case R.id.txtSelectVisitCloseReason:
                showVisitCloseReasonDialog();
                break;
            case R.id.btnCloseVisit:
                validateData();
                break;
        }
    }

    /**
     * Checks the selections in a fixed order and stops at the first missing one with a toast, so
     * the user sees one problem at a time. Only when every check passes, a location exists and the
     * network is up does it build the payload and open the device dialog. It does not send the
     * close request itself.
     */
    private void validateData() {
        if (visitTypeObject == null) {
            CommonUtils.showToast(mContext, "Please select visit type");
            return;
        }
        // A visit type whose code is 2 is rejected here, even though the picker offers it.
        if (visitTypeObject.getVisitTypeCode() == 2) {
            CommonUtils.showToast(mContext, "NCR Visit not available at this time please choose another visit type");
            return;
        }
        if (centerObject == null) {
            CommonUtils.showToast(mContext, "Please select ITGK.");
            return;
        }
        // visitData is null until a details response for the chosen center has at least one entry,
        // so this also catches a pick whose details are still loading, failed or came back empty.
        if (visitData == null) {
            CommonUtils.showToast(mContext, "There is no visit found!");
            return;
        }
        if (visitCloseReasonObject == null) {
            CommonUtils.showToast(mContext, "Please select visit close reason!");
            return;
        }
        if (visitorObject == null) {
            CommonUtils.showToast(mContext, "Please select visitor!");
            return;
        }
        // Without coordinates, the client is dropped and rebuilt; the new connection runs
        // settingRequest again through onConnected. The user has to tap close again once a fix has
        // arrived.
        if(TextUtils.isEmpty(latitudeString) || TextUtils.isEmpty(longitudeString)){
            CommonUtils.showToast(mContext, "Please Enable Location Service Before Close Visit.");
            mGoogleApiClient.disconnect();
            mGoogleApiClient = new GoogleApiClient.Builder(mContext).addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
            if (mGoogleApiClient != null) {
                mGoogleApiClient.connect();
            } else {
                CommonUtils.showToast(mContext, "Location Service Not Enabled Please Enable Location Service!");
            }
            return;
        }
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            CommonUtils.showToast(mContext, getString(R.string.application_required_working_internet_connection));
            return;
        }
        // A failure while building the payload is only printed, and the device dialog is not
        // shown.
        try {
            Date date = Calendar.getInstance().getTime();
            // Formats the current device date as four-digit year, month and day joined by hyphens,
            // in the default locale and time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String strDate = simpleDateFormat.format(date);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FunctionName", "Close_Visit_Function");
            jsonObject.put("Reason",visitCloseReasonObject.getVisitCloseReason());
            jsonObject.put("Date",strDate);
            jsonObject.put("Lat",latitudeString);
            jsonObject.put("Long",longitudeString);
            // Batch_Code takes the visit id of the first entry of visitData; any further entries
            // are ignored.
            jsonObject.put("Batch_Code",visitData.get(0).getVisitid());
            jsonObject.put("User_Code",RKCLChannelPartnerPreferences.getUserCode(mContext));
            jsonObject.put("userid",visitorObject.getId());
            // The payload travels as a string extra. The visitor object is passed as an extra too,
            // which compiles only if Datum is Serializable or Parcelable.
            showBioMetricDeviceDialog(jsonObject.toString(),visitorObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * which is the index of the tapped item: 0 opens the Mantra activity, 1 opens the Tatvik
     * activity, and 2 only closes the dialog. setCancelable(false) stops back and outside taps
     * from dismissing it, so Cancel is the only way out without choosing.
     */
    private void showBioMetricDeviceDialog(final String jsonData, final LoadVisitorResponse.Datum visitorObject) {
        CharSequence[] charSequence = {"Mantra", "Tatvik", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(VisitCloseActivity.this);
        builder.setTitle("Select Bio-Metric Device ?");
        builder.setCancelable(false);
        builder.setItems(charSequence, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                switch (which) {
                    case 0:
                        Intent intent = new Intent(mContext, SPCloseVisitMantraActivity.class);
                        intent.putExtra("jsonData", jsonData);
                        intent.putExtra("visitorObject", visitorObject);
                        startActivity(intent);
                        // finish removes this screen, so back from the capture activity does not
                        // return to this form.
                        finish();
                        break;
                    case 1:
                        Intent intent2 = new Intent(mContext, SPCloseVisitTatvikActivity.class);
                        intent2.putExtra("jsonData", jsonData);
                        intent2.putExtra("visitorObject", visitorObject);
                        startActivity(intent2);
                        finish();
                        break;
                    case 2:
                        break;
                }
            }
        });
        builder.show();
    }

    /**
     * Returns silently when the visitor list has not loaded or came back empty. The dialog is
     * shown before its RecyclerView is looked up, and the title and list come from dialog_list.
     */
    private void showVisitorDialog() {
        if (visitorList == null || visitorList.size() == 0) {
            return;
        }
        final Dialog dialogCourse = new Dialog(mContext);
        dialogCourse.setContentView(R.layout.dialog_list);
        // The transparent window background lets the dialog_list layout draw its own shape;
        // dimAmount 0.7, on a 0 to 1 scale, sets how strongly FLAG_DIM_BEHIND darkens the screen
        // behind.
        dialogCourse.getWindow().setBackgroundDrawable(new ColorDrawable((Color.TRANSPARENT)));
        WindowManager.LayoutParams lp = dialogCourse.getWindow().getAttributes();
        lp.dimAmount = 0.7f;
        dialogCourse.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogCourse.show();

        RecyclerView recyclerView = dialogCourse.findViewById(R.id.recyclerView);
        TextView txtDialogTitle = dialogCourse.findViewById(R.id.dialog_title);
        txtDialogTitle.setText(getString(R.string.select_visitor));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter calls back with the tapped item; the cast expects VisitorAdapter to pass a
        // LoadVisitorResponse.Datum.
        recyclerView.setAdapter(new VisitorAdapter(mContext, visitorList, new GenericListenerEvent() {
            @Override
            public void callback(Object obj) {
                visitorObject = (LoadVisitorResponse.Datum) obj;
                dialogCourse.dismiss();
                // String.valueOf shows a null name as the text null instead of throwing.
                txtSelectVisitor.setText(String.valueOf(visitorObject.getFullname()));
            }
        }));
    }

    /**
     * Same dialog setup as the visitor picker, fed from closeReasonList. A pick replaces any
     * earlier choice, and only the field is read later by validateData.
     */
    private void showVisitCloseReasonDialog() {
        if (closeReasonList == null || closeReasonList.size() == 0) {
            return;
        }
        final Dialog dialogCourse = new Dialog(mContext);
        dialogCourse.setContentView(R.layout.dialog_list);
        dialogCourse.getWindow().setBackgroundDrawable(new ColorDrawable((Color.TRANSPARENT)));
        WindowManager.LayoutParams lp = dialogCourse.getWindow().getAttributes();
        lp.dimAmount = 0.7f;
        dialogCourse.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogCourse.show();
        RecyclerView recyclerView = dialogCourse.findViewById(R.id.recyclerView);
        TextView txtDialogTitle = dialogCourse.findViewById(R.id.dialog_title);
        txtDialogTitle.setText(getString(R.string.select_visit_close_reason));

        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setAdapter(new VisitCloseReasonAdapter(mContext, closeReasonList, new GenericListenerEvent() {
            @Override
            public void callback(Object obj) {
                visitCloseReasonObject = (VisitCloseReason.Datum) obj;
                dialogCourse.dismiss();
                txtSelectVisitCloseReason.setText(String.valueOf(visitCloseReasonObject.getVisitCloseReason()));
            }
        }));
    }

    /**
     * Unlike the other pickers, an empty or unloaded list shows a toast here instead of returning
     * silently.
     */
    private void showCenterDialog() {
        if (centerList == null || centerList.size() == 0) {
            CommonUtils.showToast(mContext, "There is no center found!");
            return;
        }
        final Dialog dialogCourse = new Dialog(mContext);
        dialogCourse.setContentView(R.layout.dialog_list);
        dialogCourse.getWindow().setBackgroundDrawable(new ColorDrawable((Color.TRANSPARENT)));
        WindowManager.LayoutParams lp = dialogCourse.getWindow().getAttributes();
        lp.dimAmount = 0.7f;
        dialogCourse.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogCourse.show();

        RecyclerView recyclerView = dialogCourse.findViewById(R.id.recyclerView);
        TextView txtDialogTitle = dialogCourse.findViewById(R.id.dialog_title);
        txtDialogTitle.setText(getString(R.string.select_itgk));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setAdapter(new ITGKListAdapter(mContext, centerList, new GenericListenerEvent() {
            @Override
            public void callback(Object obj) {
                // Choosing a center clears visitData and starts a details request. Its response
                // fills visitData and shows or hides the detail card.
                centerObject = (VisitITGKListResponse.Datum) obj;
                visitData = null;
                dialogCourse.dismiss();
                txtSelectITGK.setText(String.valueOf(centerObject.getITGKCODE()));
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("FunctionName", "ITGK_Details_Function");
                    jsonObject.put("User_Code", RKCLChannelPartnerPreferences.getUserCode(mContext));
                    jsonObject.put("ITGK_Code", centerObject.getITGKCODE());
                    // If the network is down, callWebServiceForGetCenterDetails returns early,
                    // leaving visitData null and the card as it was, so closing stays blocked
                    // until another pick succeeds.
                    callWebServiceForGetCenterDetails(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * Returns silently until the visit purpose list has loaded with at least one item; a pick only
     * sets visitTypeObject, whose code validateData checks later.
     */
    private void showVisitTypeDialog() {
        if (visitPurposeList == null || visitPurposeList.size() == 0) {
            return;
        }
        final Dialog dialogCourse = new Dialog(mContext);
        dialogCourse.setContentView(R.layout.dialog_list);
        dialogCourse.getWindow().setBackgroundDrawable(new ColorDrawable((Color.TRANSPARENT)));
        WindowManager.LayoutParams lp = dialogCourse.getWindow().getAttributes();
        lp.dimAmount = 0.7f;
        dialogCourse.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogCourse.show();

        RecyclerView recyclerView = dialogCourse.findViewById(R.id.recyclerView);
        TextView txtDialogTitle = dialogCourse.findViewById(R.id.dialog_title);
        txtDialogTitle.setText(getString(R.string.select_visit_type));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setAdapter(new VisitTypeAdapter(mContext, visitPurposeList, new GenericListenerEvent() {
            @Override
            public void callback(Object obj) {
                visitTypeObject = (VisitPurposeResponse.Datum) obj;
                dialogCourse.dismiss();
                txtSelectVisit.setText(visitTypeObject.getVisitTypeName());
            }
        }));
    }

    /**
     * Sends FunctionName Load_Visitor with the stored user code. Any outcome other than a full
     * success leaves the previous list, or null, in place and tells the user nothing.
     */
    private void callWebServiceForLoadVisitors() {
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            CommonUtils.showToast(mContext, getString(R.string.application_required_working_internet_connection));
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // A failed put is only printed; the request is still sent with whatever fields were added.
        try {
            jsonObject.put("FunctionName", "Load_Visitor");
            jsonObject.put("User_Code", RKCLChannelPartnerPreferences.getUserCode(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
            // ConvertJsonToMap turns the JSON object into the map that the endpoint method takes.
            // Retrofit's enqueue runs the call in the background and, on Android, delivers
            // onResponse or onFailure on the main thread, so the callbacks can touch views and
            // fields directly.
            RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class).loadVisitorRequest(new ConvertJsonToMap().jsonToMap(jsonObject)).enqueue(new Callback<LoadVisitorResponse>() {
                @Override
                public void onResponse(Call<LoadVisitorResponse> call, Response<LoadVisitorResponse> response) {
                    // The progress dialog is dismissed before anything else, so an unexpected
                    // status or body never leaves it on screen.
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            LoadVisitorResponse mfaResponse = response.body();
                            if (mfaResponse != null) {
                                // This is the only list request here that checks the error flag;
                                // an error response keeps the old list.
                                if (!mfaResponse.getError()) {
                                    if (mfaResponse.getData() != null && mfaResponse.getData().size() != 0) {
                                        visitorList = mfaResponse.getData();
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<LoadVisitorResponse> call, Throwable t) {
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
     * Sends the close payload and reports the outcome in a dialog. An error flag shows the failure
     * message in a cancelable dialog whose OK finishes the activity; success shows a
     * non-cancelable dialog whose OK only dismisses it. A non-200 status or a null body shows
     * nothing.
     */
    private void callWebServiceForCloseVisit(JSONObject jsonObject) {
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            CommonUtils.showToast(mContext, getString(R.string.application_required_working_internet_connection));
            return;
        }
        try {
            final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
            RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class).closeVisitRequest(new ConvertJsonToMap().jsonToMap(jsonObject)).enqueue(new Callback<CloseVisitResponse>() {
                @Override
                public void onResponse(Call<CloseVisitResponse> call, Response<CloseVisitResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            CloseVisitResponse mfaResponse = response.body();
                            if (mfaResponse != null) {
                                if (mfaResponse.getError()) {
                                    showTwoOptionDialog("Visit Closed Failed", true);
                                } else {
                                    showTwoOptionDialog("Visit Closed Successfully Completed", false);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<CloseVisitResponse> call, Throwable t) {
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
     * mIsCancelable controls two things: whether back or an outside tap can dismiss the dialog,
     * and whether OK also finishes the activity. With true, back only dismisses; OK dismisses and
     * finishes.
     */
    private void showTwoOptionDialog(final String message, final boolean mIsCancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(message).setCancelable(mIsCancelable).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

                dialog.dismiss();
                if (mIsCancelable) {
                    finish();
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Unlike the visitor request, the error flag is not checked here: any 200 response with
     * non-empty data replaces visitPurposeList.
     */
    private void callWebServiceForGetAllVisitPurpose() {
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            CommonUtils.showToast(mContext, getString(R.string.application_required_working_internet_connection));
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FunctionName", "Visit_Pupose_Function");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
            RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class).getAllVisitPurposeRequest(new ConvertJsonToMap().jsonToMap(jsonObject)).enqueue(new Callback<VisitPurposeResponse>() {
                @Override
                public void onResponse(Call<VisitPurposeResponse> call, Response<VisitPurposeResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            VisitPurposeResponse mfaResponse = response.body();
                            if (mfaResponse != null) {
                                if (mfaResponse.getData() != null && mfaResponse.getData().size() != 0) {
                                    visitPurposeList = mfaResponse.getData();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<VisitPurposeResponse> call, Throwable t) {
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
     * Sends FunctionName Center_Code_Function with the user code; as with the purpose request, any
     * 200 response with non-empty data replaces centerList without checking an error flag.
     */
    private void callWebServiceForGetAllCenterList() {
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            CommonUtils.showToast(mContext, getString(R.string.application_required_working_internet_connection));
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FunctionName", "Center_Code_Function");
            jsonObject.put("User_Code", RKCLChannelPartnerPreferences.getUserCode(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
            RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class).getAllVisitITGKRequest(new ConvertJsonToMap().jsonToMap(jsonObject)).enqueue(new Callback<VisitITGKListResponse>() {
                @Override
                public void onResponse(Call<VisitITGKListResponse> call, Response<VisitITGKListResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            VisitITGKListResponse mfaResponse = response.body();
                            if (mfaResponse != null) {
                                if (mfaResponse.getData() != null && mfaResponse.getData().size() != 0) {
                                    centerList = mfaResponse.getData();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<VisitITGKListResponse> call, Throwable t) {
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
     * Needs no user code, only the function name. A 200 response with non-empty data replaces
     * closeReasonList, and every other outcome is silent.
     */
    private void callWebServiceForGetVisitCloseReason() {
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            CommonUtils.showToast(mContext, getString(R.string.application_required_working_internet_connection));
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FunctionName", "Visit_Close_Reason");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
            RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class).closeVisitReasonRequest(new ConvertJsonToMap().jsonToMap(jsonObject)).enqueue(new Callback<VisitCloseReason>() {
                @Override
                public void onResponse(Call<VisitCloseReason> call, Response<VisitCloseReason> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            VisitCloseReason mfaResponse = response.body();
                            if (mfaResponse != null) {
                                if (mfaResponse.getData() != null && mfaResponse.getData().size() != 0) {
                                    closeReasonList = mfaResponse.getData();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<VisitCloseReason> call, Throwable t) {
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
     * Each path without data hides the detail card and shows No Visit Found. The exceptions are a
     * non-200 status and a missing network, which leave the card as it was. The caller has already
     * cleared visitData, so a failed lookup still blocks validateData.
     */
    private void callWebServiceForGetCenterDetails(JSONObject jsonObject) {
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            CommonUtils.showToast(mContext, getString(R.string.application_required_working_internet_connection));
            return;
        }
        try {
            final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
            RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class).getAllCenterVisitListRequest(new ConvertJsonToMap().jsonToMap(jsonObject)).enqueue(new Callback<CenterVisitListResponse>() {
                @Override
                public void onResponse(Call<CenterVisitListResponse> call, Response<CenterVisitListResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            CenterVisitListResponse mfaResponse = response.body();
                            if (mfaResponse != null) {
                                if (mfaResponse.getData() != null && mfaResponse.getData().size() != 0) {
                                    // visitData is set before showDataIntoCenterUI runs, and that
                                    // method reads element 0, which the size check above
                                    // guarantees exists.
                                    visitData = mfaResponse.getData();
                                    showDataIntoCenterUI();
                                } else {
                                    cardViewITGKDetail.setVisibility(View.GONE);
                                    CommonUtils.showToast(mContext, "No Visit Found!");
                                }
                            } else {
                                cardViewITGKDetail.setVisibility(View.GONE);
                                CommonUtils.showToast(mContext, "No Visit Found!");
                            }
                        } else {
                            cardViewITGKDetail.setVisibility(View.GONE);
                            CommonUtils.showToast(mContext, "No Visit Found!");
                        }
                    }
                }

                @Override
                public void onFailure(Call<CenterVisitListResponse> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    t.printStackTrace();
                    cardViewITGKDetail.setVisibility(View.GONE);
                    CommonUtils.showToast(mContext, "No Visit Found!");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            cardViewITGKDetail.setVisibility(View.GONE);
            CommonUtils.showToast(mContext, "No Visit Found!");
        }
    }

    /**
     * Reads only the first visit. Each of the three fields shows a fixed fallback when empty, or
     * else a label followed by the value, so a code of 1234 shows ITGK Code - 1234. The name is
     * tested directly; the code and date go through Objects.toString, which turns null into an
     * empty string so TextUtils.isEmpty can test values of any type.
     */
    private void showDataIntoCenterUI() {
        CenterVisitListResponse.Datum centerDetails = visitData.get(0);
        try {
            cardViewITGKDetail.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(centerDetails.getITGKName())) {
                txtITGKName.setText("No center name found");
            } else {
                txtITGKName.setText("ITGK Name - " + centerDetails.getITGKName());
            }
            // A null or empty value shows the fallback text.
            if (TextUtils.isEmpty(Objects.toString(centerDetails.getITGKCODE(), ""))) {
                txtITGKCode.setText("No center code found");
            } else {
                txtITGKCode.setText("ITGK Code - " + centerDetails.getITGKCODE());
            }
            // This follows the same rule as the code: a null or empty date shows the fallback.
            if (TextUtils.isEmpty(Objects.toString(centerDetails.getVISITDATE(), ""))) {
                txtVisitDate.setText("No visit date found");
            } else {
                txtVisitDate.setText("Visit Date - " + centerDetails.getVISITDATE());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reconnects after onStop's disconnect, so coming back to the screen runs another settings
     * check and location read through onConnected.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mGoogleApiClient != null && !mGoogleApiClient.isConnected()) {
            mGoogleApiClient.connect();
        }
    }

    /**
     * Disconnecting while the screen is hidden pairs with the connect in onStart.
     */
    @Override
    protected void onStop() {
        mGoogleApiClient.disconnect();
        super.onStop();
    }

    /**
     * Every successful connection, including reconnects from onStart, validateData and
     * getLocation, restarts the settings check, and the location is read when it succeeds.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        settingRequest();
    }

    /**
     * Only shows a toast; no state changes, so latitude and longitude keep their last values.
     */
    @Override
    public void onConnectionSuspended(int i) {
        Toast.makeText(mContext, "Connection Suspended!", Toast.LENGTH_SHORT).show();
    }

    /**
     * When Google Play services offers a resolution, its activity is started with request code
     * 90000; otherwise only the error code is logged.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        Toast.makeText(mContext, "Connection Failed!", Toast.LENGTH_SHORT).show();
        if (result.hasResolution()) {
            try {
                result.startResolutionForResult(this, 90000);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else {
            Log.i("Current Location", "Location services connection failed with code " + result.getErrorCode());
        }
    }

    /**
     * Asks for high-accuracy updates every 10000 ms, accepting them as often as every 1000 ms,
     * then checks whether the device settings allow that. SUCCESS reads the location at once.
     * RESOLUTION_REQUIRED shows the system prompt, whose answer comes back to onActivityResult
     * with code 1000. SETTINGS_CHANGE_UNAVAILABLE does nothing, which leaves the coordinates
     * empty, so validateData keeps asking for location.
     */
    public void settingRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);


        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        getLocation();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // The request code 1000 must match the case in onActivityResult, or
                            // the user's answer to the prompt is not acted on. A failure to start
                            // the prompt is swallowed, and the coordinates stay empty.
                            status.startResolutionForResult(VisitCloseActivity.this, 1000);
                        } catch (IntentSender.SendIntentException e) {
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        break;
                }
            }
        });
    }

    /**
     * Only request code 1000, the location settings prompt, is handled; other codes fall through
     * with nothing done.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                switch (resultCode) {
                    // Once the user turns location on, the fix is read straight away, or after
                    // the reconnect if the client has dropped.
                    case Activity.RESULT_OK:
                        getLocation();
                        break;
                    // The coordinates stay empty, so closing stays blocked until a later
                    // connection's settings check succeeds.
                    case Activity.RESULT_CANCELED:
                        Toast.makeText(this, "Location Service Not Enabled Please Enable Location Service!", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * Without fine or coarse location permission, it returns at once and the coordinates stay
     * empty.
     */
    public void getLocation() {
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Both calls below need a connected client; if it has dropped it reconnects and
        // onConnected reads the location again.
        if (!mGoogleApiClient.isConnected()) {
            mGoogleApiClient.connect();
            return;
        }
        // getLastLocation returns null when no fix is cached; updates are then requested and
        // onLocationChanged fills the coordinates. A cached fix is used as is, whatever its age.
        mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        if (mLastLocation != null) {
            latitudeString = String.valueOf(mLastLocation.getLatitude());
            longitudeString = String.valueOf(mLastLocation.getLongitude());
        } else {
            // This activity is the listener, so each delivered fix overwrites both strings, and
            // validateData uses the most recent one.
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        }
    }

    /**
     * Stores the fix and converts both coordinates to strings. mLastLocation is assigned first, so
     * reading the longitude from it gives the same value as reading it from location.
     */
    @Override
    public void onLocationChanged(Location location) {
        mLastLocation = location;
        latitudeString = String.valueOf(location.getLatitude());
        longitudeString = String.valueOf(mLastLocation.getLongitude());
    }
}
