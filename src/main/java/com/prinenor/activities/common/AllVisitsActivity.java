/*
 * Lists the visits of one purpose, chosen by the launching intent, and lets the user open each
 * visit's details, photos, feedback and close forms. onCreate reads the purpose, status code and
 * origin, sets a one-month date range and asks LiveDataBus for the list. onResume asks again with
 * a fresh request body, and for purpose codes 2 and 3 it is the only place that does. Replies come
 * back through onSuccess or onFailure, keyed by ApiType: list replies rebuild the adapter and wire
 * its row taps, image replies open the image viewer, and feedback-data replies reopen the details
 * dialog. The requestCode and itgkCode fields carry the visit last shown in the details dialog
 * into the dialog's later view and delete actions.
 */
package com.prinenor.activities.common;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.itgk.DatePickerListener;
import com.prinenor.activities.channel_partner.sp.SPGeneralFeedbackProcessActivity;
import com.prinenor.activities.channel_partner.sp.SpAddressChangeFeedbackActivity;
import com.prinenor.activities.channel_partner.sp.SpCloseVisitProcessActivity;
import com.prinenor.activities.channel_partner.sp.SpImageViewerActivity;
import com.prinenor.activities.channel_partner.sp.SpNCRfeedbackisitProcessActivity;
import com.prinenor.activities.channel_partner.sp.SpWCDfeedbackProcessActivity;
import com.prinenor.adapters.sp.VisitListAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.common.CommonFeedbackmageBeen;
import com.prinenor.beans.sp.SpGeneralFeedbackDataBean;
import com.prinenor.beans.sp.SpPurposeListBean;
import com.prinenor.beans.sp.SpVisitListBean;
import com.prinenor.databinding.ActivitySpAllVisitsBinding2;
import com.prinenor.dialog.sp.VisitDetailsDialog;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.JavaCipher;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes itself to its LiveDataBus as the LiveDataEvents receiver, so the requests sent here are
 * answered through onSuccess and onFailure on this instance.
 */
public class AllVisitsActivity extends AppCompatActivity implements LiveDataEvents {
    /**
     * Replaced on each list reply. The row-tap listener is attached to the new instance only after
     * the adapter is set on the RecyclerView.
     */
    public VisitListAdapter visitAdapter;
    /**
     * Holds the last parsed list reply. The general and address feedback taps read its
     * getVisit_Feedback_Status when the row is tapped, so they see the newest reply, not the one
     * current when the listener was made.
     */
    public SpVisitListBean visitListBean;
    /**
     * Parsed from the "data" extra. Its VisitType_Code picks the list call, the details layout and
     * the image call. Codes 1 and 4 are listed through loadVisits; codes 2 and 3 are listed only
     * through onResume.
     */
    public SpPurposeListBean.DataItem visitPurpose;
    public SharedHelper sessionManager;
    public ActivitySpAllVisitsBinding2 binding;
    /**
     * statusCode is sent as statuscodetype and also filters NCR and WCD rows in onSuccess. An
     * origin equal to "closed_visit_report" (any case) replaces the list, image and details
     * layouts with the closed-visit ones.
     */
    public String statusCode,origin;
    /**
     * Reused by every loadVisits call. put replaces a key's earlier value, so repeated searches
     * overwrite the keys rather than adding new ones.
     */
    public JSONObject requestParams;
    /**
     * Sent in yyyy-MM-dd form, while the date fields show dd-MM-yyyy. onCreate sets them to one
     * month back and today.
     */
    public String dateFrom,dateTo;
    public LiveDataBus liveDataBus;
    /**
     * Set to false when onResume hides the date filter for purpose codes 2 and 3.
     */
    public boolean dateFilterEnabled = true;
    /**
     * Fixed when the activity instance is created, so onCreate and the reset button use the same
     * day even if the screen stays open past midnight.
     */
    public final LocalDate today = LocalDate.now();
    public static final int INITIAL_PAGE = 0;
    public String title;
    /**
     * Centre code of the visit whose details were last shown. It is sent with requestCode in the
     * image and delete requests.
     */
    public String itgkCode;
    /**
     * The request code of the visit whose details were shown; a feedback record carries none, so
     * its dialog's view and delete use this one.
     */
    public String requestCode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Expects the extras "data" (the purpose as JSON), "statusCode" and "from". getExtras() is
        // used without a check, so a launch without extras fails here.
        super.onCreate(savedInstanceState);
        // The server format and the display format differ, so each date below is formatted twice.
        DateTimeFormatter apiFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sp_all_visits);
        DateTimeFormatter displayFormat = DateTimeFormatter.ofPattern("dd-MM-yyyy");
         LocalDate todayDate = today;



        // minusMonths clamps to the last valid day. A 31st becomes the 30th, 29th or 28th of the
        // month before, so the range can be a little shorter than the current day-of-month
        // suggests.
        dateFrom = todayDate.minusMonths(1).format(apiFormat);
        dateTo = todayDate.format(apiFormat);

        // The same two days in display form. loadVisits only checks that these texts are not
        // empty; it sends dateFrom and dateTo.
        binding.etFromDate.setText(todayDate.minusMonths(1).format(displayFormat));
        binding.etToDate.setText(todayDate.format(displayFormat));
        sessionManager = new SharedHelper(this);
        requestParams = new JSONObject();

        // Gson returns null for a null string, so a missing "data" extra makes the title line
        // below throw.
        visitPurpose = new Gson().fromJson(getIntent().getExtras().getString("data"),SpPurposeListBean.DataItem.class);
        statusCode = getIntent().getExtras().getString("statusCode");
        origin = getIntent().getExtras().getString("from");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The upper-cased purpose name is both the screen title and the title of every details
        // dialog.
        title = visitPurpose.getVisitType_Name().toUpperCase();
        setTitle(title);

        // Turning off touch focus and the input type keeps the keyboard away, so a tap on these
        // fields only opens the date picker.
        binding.etFromDate.setFocusableInTouchMode(false);
        binding.etFromDate.setInputType(InputType.TYPE_NULL);

        binding.etToDate.setFocusableInTouchMode(false);
        binding.etToDate.setInputType(InputType.TYPE_NULL);

        // Must exist before loadVisits, which sends its request through it.
        liveDataBus = new LiveDataBus(this, this);
        // For purpose codes 2 and 3 this sends nothing; their list comes from onResume, which runs
        // right after onCreate.
        loadVisits();

        // The "from" or "to" tag tells DatePickerListener which field the chosen date belongs to.
        binding.etFromDate.setOnClickListener(v -> showDatePicker("from"));
        binding.etToDate.setOnClickListener(v -> showDatePicker("to"));
        // Opening the filter swaps the filter button for the search button; reset swaps them back
        // and hides the filter again.
        binding.filterButton.setOnClickListener(v -> {
            binding.dateFilterLayout.setVisibility(View.VISIBLE);
            binding.filterButton.setVisibility(View.GONE);
            binding.searchButton.setVisibility(View.VISIBLE);
        });
        // Search re-runs loadVisits with the current dateFrom and dateTo.
        binding.searchButton.setOnClickListener(v -> loadVisits());
        binding.resetButton.setOnClickListener(v -> {
            binding.dateFilterLayout.setVisibility(View.GONE);
            binding.filterButton.setVisibility(View.VISIBLE);
            binding.searchButton.setVisibility(View.GONE);
            // Both shown fields are set to today, not to the one-month range that onCreate started
            // with.
            binding.etFromDate.setText(today.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
            binding.etToDate.setText(today.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        });
    }

    /**
     * Always opens at the current day, whatever the field already holds.
     */
    public void showDatePicker(String from) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // The chosen date is passed to DatePickerListener with this activity and the field tag.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerListener(this,from,1), year, month, day);
        datePickerDialog.show();
    }

    /**
     * Builds an HTML summary of either a list row (when from is "details", with model an
     * SpVisitListBean.DataItem) or a fetched feedback record (any other from, with model an
     * SpGeneralFeedbackDataBean.Datum) and shows it in VisitDetailsDialog. A model of the wrong
     * type for the given from throws ClassCastException. When the dialog is dismissed, its isView
     * flag decides whether photos or feedback are fetched or, for address-change feedback, whether
     * a delete is offered.
     */
    public void showVisitDetails(Object model,String from) {
        String strData = "";
        boolean isPhoto;
        if (from.equalsIgnoreCase("details")){
            SpVisitListBean.DataItem _model = (SpVisitListBean.DataItem)model;
            // The photo action is offered only when the row's Visit_Photos text is "view photos",
            // ignoring case.
            isPhoto = _model.getVisit_Photos().equalsIgnoreCase("view photos");
            // Stored in fields so that a later feedback dialog, whose record carries neither code,
            // can still send this visit's codes.
            requestCode = _model.getId();
            itgkCode = _model.getItgk_code();
            // Purpose code 2 shows the AO code and the contact details. Other codes show either
            // the closing data (for the closed-visit report) or location and status.
            if (visitPurpose.getVisitType_Code().equalsIgnoreCase("2")){
               // Each entry is a bold label, a line break, the value and a blank line. A null
               // getter value is concatenated as the text "null".
               strData = "<b>Visit Date</b><br>"+_model.getVisit_date()+"<br><br>"+
                        "<b>AO Code</b><br>"+_model.getItgk_code()+"<br><br>"+
                        "<b>Schedule by</b><br>"+_model.getSp_code()+"<br><br>"+
                        "<b>Email</b><br>"+_model.getUser_EmailId()+"<br><br>"+
                        "<b>Mobile</b><br>"+_model.getUser_MobileNo()+"<br><br>"+
                        "<b>Visit Status</b><br>"+_model.getVisit_Status()+"<br><br>"+
                        "<b>Overall Feedback</b><br>"+_model.getOverall_Feedback()+"<br><br>";
            }else {
                if (origin.equalsIgnoreCase("closed_visit_report")){
                    strData = "<b>Visit Date</b><br>"+_model.getVisit_date()+"<br><br>"+
                            "<b>Close Date</b><br>"+_model.getConfirm_date()+"<br><br>"+
                            "<b>ITGK Code</b><br>"+_model.getItgk_code()+"<br><br>"+
                            "<b>District</b><br>"+_model.getDistrict()+"<br><br>"+
                            "<b>Visit Close By</b><br>"+_model.getVisit_close_by()+"<br><br>"+
                            "<b>Visitor Name</b><br>"+_model.getOrganization_Name()+"<br><br>"+
                            "<b>Close Reason</b><br>"+_model.getClose_reason()+"<br><br>"+
                            "<b>Close Remark</b><br>"+_model.getClose_remarks()+"<br><br>";
                }else {
                    // Used for codes 1, 3 and 4 outside the closed-visit report; it is the only
                    // layout here that shows the Tehsil.
                    strData = "<b>Visit Date</b><br>"+_model.getVisit_date()+"<br><br>"+
                            "<b>Confirm/Close Date</b><br>"+_model.getConfirm_date()+"<br><br>"+
                            "<b>Schedule by</b><br>"+_model.getSp_code()+"<br><br>"+
                            "<b>Visited SP/ITGK Code</b><br>"+_model.getItgk_code()+"<br><br>"+
                            "<b>District</b><br>"+_model.getDistrict()+"<br><br>"+
                            "<b>Tehsil</b><br>"+_model.getTehsil()+"<br><br>"+
                            "<b>Visit Status</b><br>"+_model.getVisit_Status()+"<br><br>"+
                            "<b>Overall Feedback</b><br>"+_model.getOverall_Feedback()+"<br><br>";
                }
            }
        }else {
            // isPhoto is false because these records come from the feedback calls and have no
            // photo action.
            SpGeneralFeedbackDataBean.Datum _model = (SpGeneralFeedbackDataBean.Datum)model;
            isPhoto = false;
            // Purpose code 4 gets the short area and equipment summary; any other code gets the
            // full checklist.
            if (visitPurpose.getVisitType_Code().equals("4")){
                strData = "<b>Visit Date</b><br>"+_model.getFeedbackDate()+"<br><br>" +
                        "<b>Area Separate</b><br>"+_model.getAreaSepeateYesNo()+"<br><br>" +
                        "<b>Theory Area</b><br>"+_model.getTheoryArea()+"<br><br>" +
                        "<b>Lab Area</b><br>"+_model.getlABArea()+"<br><br>" +
                        "<b>Common Area</b><br>"+_model.getCommon_Area()+"<br><br>" +
                        "<b>Total Area</b><br>"+_model.getTotalArea()+"<br><br>" +
                        "<b>No of Desktop</b><br>"+_model.getNoOfDesktop()+"<br><br>" +
                        "<b>No of Laptop</b><br>"+_model.getNoOfLaptop()+"<br><br>"+
                        "<b>Internet(Yes/No)</b><br>"+_model.getInternetYesNo()+"<br><br>"+
                        "<b>Overall Remark</b><br>"+_model.getOverallRemarks()+"<br><br>"+
                        "<b>Feedback Date</b><br>"+_model.getFeedbackDate();
            }else {
                strData = "<b>Whether Address at</b><br>"+_model.getWhetherAtAddress()+"<br><br>" +
                        "<b>Furniture(Yes/No)</b><br>"+_model.getFurnitureYesNo()+"<br><br>" +
                        "<b>Electricity(Yes/No)</b><br>"+_model.getElectrictYesNo()+"<br><br>" +
                        "<b>Water(Yes/No)</b><br>"+_model.getWaterYesNo()+"<br><br>" +
                        "<b>Toilet(Yes/No)</b><br>"+_model.getToiletYesNo()+"<br><br>" +
                        "<b>Area Separate(Yes/No)</b><br>"+_model.getAreaSepeateYesNo()+"<br><br>" +
                        "<b>Change in Area(Yes/No)</b><br>"+_model.getChangeInArea()+"<br><br>" +
                        "<b>Change in Faculty(Yes/No)</b><br>"+_model.getChangeInFaculty()+"<br><br>" +
                        "<b>Change in Co-ordinator (Yes/No)</b><br>"+_model.getChangeInCoOrdinator()+"<br><br>"+
                        "<b>Theory Area</b><br>"+_model.getTheoryArea()+"<br><br>" +
                        "<b>Lab Area</b><br>"+_model.getlABArea()+"<br><br>" +
                        "<b>Common Area</b><br>"+_model.getCommon_Area()+"<br><br>" +
                        "<b>Total Area</b><br>"+_model.getTotalArea()+"<br><br>" +
                        "<b>No of Desktop</b><br>"+_model.getNoOfDesktop()+"<br><br>" +
                        "<b>No of Laptop</b><br>"+_model.getNoOfLaptop()+"<br><br>"+
                        "<b>No of N-Computing</b><br>"+_model.getNoOfNComputing()+"<br><br>" +
                        "<b>Printer(Yes/No)</b><br>"+_model.getPrinterYesNo()+"<br><br>" +
                        "<b>Biometric(Yes/No)</b><br>"+_model.getBioMetricYesNo()+"<br><br>"+
                        "<b>Internet(Yes/No)</b><br>"+_model.getInternetYesNo()+"<br><br>"+
                        "<b>Power Backup(Yes/No)</b><br>"+_model.getPowerBackupYesNo()+"<br><br>"+
                        "<b>Infrastructure Quality</b><br>"+_model.getInfurastructureQuality()+"<br><br>"+
                        "<b>Faculty Quality</b><br>"+_model.getFacultyQuality()+"<br><br>"+
                        "<b>Overall Remark</b><br>"+_model.getOverallRemarks()+"<br><br>"+
                        "<b>Visitor Official Name</b><br>"+_model.getVisitorOfficialName()+"<br><br>" +
                        "<b>Feedback Date</b><br>"+_model.getFeedbackDate()+"<br><br>";
            }
        }
        // The dialog is shown before the request body is built; the body is used only once the
        // dismiss listener fires.
        VisitDetailsDialog dialog = new VisitDetailsDialog(title,strData,isPhoto);
        dialog.show(getSupportFragmentManager(), "details");
        // Built from the fields as they are now, so the image and delete requests target the visit
        // shown, even if another row's details open later.
        JSONObject requestParams1 = new JSONObject();
        try{
            requestParams1.put("ITGK_request_Code", JavaCipher.encrypt(requestCode));
            requestParams1.put("itgk_code", JavaCipher.encrypt(itgkCode));
        }catch (JSONException e){
            // A JSONException becomes an unchecked exception after the dialog is already showing,
            // so in that case no dismiss listener is attached.
            throw new RuntimeException(e);
        }

        // Copied so that viewing feedback uses this visit's code, not a later value of the field.
        final String visitCode = requestCode;
        dialog.dismissListener = isView ->{
            // For a row, only isView being true does anything. It fetches photos through the call
            // that matches the origin and purpose code; codes other than 1 to 4 fetch nothing.
            if (from.equalsIgnoreCase("details")) {
                if (isView) {
                    // In the closed-visit report the close images are fetched whatever the purpose
                    // code.
                    if (origin.equalsIgnoreCase("closed_visit_report")){
                        liveDataBus.getCloseVisitImages(requestParams1, true);
                    }else{
                        if (visitPurpose.getVisitType_Code().equalsIgnoreCase("1")) {
                            liveDataBus.getImagesOfGeneralVisit(requestParams1, true);
                        } else if (visitPurpose.getVisitType_Code().equalsIgnoreCase("4")) {
                            liveDataBus.getImagesOfAddressChangeVisit(requestParams1, true);
                        } else if (visitPurpose.getVisitType_Code().equalsIgnoreCase("2")) {
                            liveDataBus.getImagesOfNCRVisit(requestParams1, true);
                        } else if (visitPurpose.getVisitType_Code().equalsIgnoreCase("3")) {
                            liveDataBus.getImagesOfWCDVisit(requestParams1, true);
                        }
                    }
                }
            } else if (!origin.equalsIgnoreCase("closed_visit_report")
                    && visitPurpose.getVisitType_Code().equalsIgnoreCase("4")) {
                if (isView) {
                    liveDataBus.getAddressVisitFeedbackData(visitCode, true);
                } else {
                    // ask before deleting the address change visit
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                    alertDialog.setMessage("Are you sure you want to delete this visit ?");
                    alertDialog.setPositiveButton("yes", (dialogInterface, which) -> {
                        dialogInterface.dismiss();
                        // The reply arrives as DELETE_ADDRESS_VISIT, which reloads the list on
                        // status 200.
                        liveDataBus.DeleteAddressVisitNewVisit(requestParams1, true);
                    });
                    alertDialog.setNegativeButton("no", (dialogInterface, which) -> dialogInterface.cancel());
                    AlertDialog alert = alertDialog.create();
                    // Taps outside do not dismiss it; only yes or no closes it.
                    alert.setCanceledOnTouchOutside(false);
                    alert.show();
                }
            }
        };
    }

    /**
     * The row actions besides details and the general/address feedback: "close" a visit not yet
     * confirmed, "photos" (a general visit's premises photos) and the NCR and WCD feedback forms.
     */
    public void startVisitFlow(String action, Object model) {
        // The cast comes first, so every action here needs a list-row model. "feedback" reaches
        // this method only from the NCR and WCD lists, because the general and address lists
        // handle it themselves. Actions other than the four named are ignored.
        SpVisitListBean.DataItem item = (SpVisitListBean.DataItem) model;
        if (action.equalsIgnoreCase("close")) {
            startActivity(new Intent(this, SpCloseVisitProcessActivity.class).putExtra("data", new Gson().toJson(item)));
        } else if (action.equalsIgnoreCase("photos")) {
            startActivity(new Intent(this, UploadDocsActivity.class).putExtra("data", new Gson().toJson(item)));
        } else if (action.equalsIgnoreCase("feedback") && visitPurpose.getVisitType_Code().equals("2")) {
            startActivity(new Intent(this, SpNCRfeedbackisitProcessActivity.class)
                    .putExtra("data", new Gson().toJson(visitPurpose))
                    .putExtra("itgk_request_code", item.getId())
                    .putExtra("itgk_code", item.getItgk_code()));
        } else if (action.equalsIgnoreCase("feedback")) {
            startActivity(new Intent(this, SpWCDfeedbackProcessActivity.class).putExtra("data", new Gson().toJson(item)));
        }
    }

    /**
     * Shows exactly one of the list and the empty view.
     */
    public void toggleListView(boolean isData){
        if (isData){
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        }else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static and independent of this screen's state. Visibility is set before the two 500 ms fades
     * start, so the final state holds even if an animation is cut short.
     */
    public static void crossFade(View from, View to) {
        Animation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setDuration(500);

        Animation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(500);

        // The true flag makes each set share its interpolator with the animation it holds.
        AnimationSet fadeOutSet = new AnimationSet(true);
        fadeOutSet.addAnimation(fadeOut);

        AnimationSet fadeInSet = new AnimationSet(true);
        fadeInSet.addAnimation(fadeIn);

        from.setAnimation(fadeOutSet);
        to.setAnimation(fadeInSet);

        from.setVisibility(View.GONE);
        to.setVisibility(View.VISIBLE);

        from.startAnimation(fadeOutSet);
        to.startAnimation(fadeInSet);
    }

    /**
     * The checks run in order and stop at the first failure: start date text, end date text, then
     * network. The request carries dateFrom and dateTo, not the text shown, with page 1, 10 rows
     * and an empty search fixed.
     */
    public void loadVisits(){
        String fromDate = binding.etFromDate.getText().toString().trim();
        String toDate = binding.etToDate.getText().toString().trim();

        if (TextUtils.isEmpty(fromDate)){
            AppUtils.showMessage(this,"Please select start date");
            return;
        }

        if (TextUtils.isEmpty(toDate)){
            AppUtils.showMessage(this,"Please select end date");
            return;
        }

        if (!AppUtils.isNetworkAvailable(this)) {
            AppUtils.showMessage(this, getString(R.string.please_check_internet_connection));
            return;
        }
        try {
            // Every value goes through JavaCipher.encrypt before it is put, including the constant
            // paging values.
            requestParams.put("dateFrom", JavaCipher.encrypt(dateFrom));
            requestParams.put("dateTo", JavaCipher.encrypt(dateTo));
            requestParams.put("totalrow", JavaCipher.encrypt("10"));
            requestParams.put("pagecode", JavaCipher.encrypt("1"));
            requestParams.put("search", JavaCipher.encrypt(""));
        }catch (Exception e){
            e.printStackTrace();
        }

        // The closed-visit report takes only the date and paging keys; the other calls also need
        // statuscodetype and VisitCode.
        if (origin.equalsIgnoreCase("closed_visit_report")){
            liveDataBus.getCloseVisitReport(requestParams,true);
        }else{
            try {
                requestParams.put("statuscodetype", JavaCipher.encrypt(statusCode));
                requestParams.put("VisitCode", JavaCipher.encrypt("0"));
            }catch (Exception e){
                e.printStackTrace();
            }
            // Only codes 1 and 4 are sent here; 2 and 3 rely on onResume.
            if (visitPurpose.getVisitType_Code().equals("1")){
                liveDataBus.spListOfGeneralVisitPurpose(requestParams,true);
            }else if (visitPurpose.getVisitType_Code().equals("4")){
                liveDataBus.listOfAddressChangeVisitPurpose(requestParams,true);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // onBackPressed runs for any menu item before the id check; the home item then also calls
        // finish and consumes the event.
        onBackPressed();
        if (item.getItemId() == android.R.id.home) {

            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Runs after onCreate and on each return from a form or viewer, so the list is requested
        // again with a fresh body and reflects changes made there. Unlike loadVisits, it always
        // adds statuscodetype and VisitCode, even for the closed-visit report, and it checks
        // neither the network nor the date texts.
        super.onResume();
        JSONObject params = new JSONObject();
        try {
            params.put("dateFrom", JavaCipher.encrypt(dateFrom));
            params.put("dateTo", JavaCipher.encrypt(dateTo));
            params.put("totalrow", JavaCipher.encrypt("10"));
            params.put("pagecode", JavaCipher.encrypt("1"));
            params.put("search", JavaCipher.encrypt(""));
            params.put("statuscodetype", JavaCipher.encrypt(statusCode));
            params.put("VisitCode", JavaCipher.encrypt("0"));
        }catch (Exception e){
            e.printStackTrace();
        }

        if (origin.equalsIgnoreCase("closed_visit_report")){
            liveDataBus.getCloseVisitReport(params,true);
        }else if (!visitPurpose.getVisitType_Code().equalsIgnoreCase("2") && !visitPurpose.getVisitType_Code().equalsIgnoreCase("3")){
            if (visitPurpose.getVisitType_Code().equalsIgnoreCase("1")){
                try {
                    // Keys are put in order, so a length above two means at least the two dates
                    // and totalrow were stored before any failure.
                    if (params.length() > 2) {
                        liveDataBus.spListOfGeneralVisitPurpose(params,true);
                    }
                }catch (Exception ignored){
                }
            }else if (visitPurpose.getVisitType_Code().equalsIgnoreCase("4")){
                try {
                    if (params.length() > 2) {
                        liveDataBus.listOfAddressChangeVisitPurpose(params,true);
                    }
                }catch (Exception ignored){
                }
            }
        }else {
            // NCR and WCD visits are listed without the date filter
            binding.dateFilterLayout.setVisibility(View.GONE);
            // The date filter is hidden here, so the dates sent are always the onCreate defaults
            // or the last picked ones.
            dateFilterEnabled = false;
            try {
                // Replaces the empty search already set above with the same value.
                params.put("search", JavaCipher.encrypt(""));
            }catch (Exception e){
                e.printStackTrace();
            }
            // The search layout takes the filter's place, and the search button stays hidden for
            // these lists.
            binding.searchLayout.setVisibility(View.VISIBLE);
            binding.searchButton.setVisibility(View.GONE);
            if (visitPurpose.getVisitType_Code().equalsIgnoreCase("2")){
                liveDataBus.listOfNCRVisitPurpose(params,true);
            }else {
                liveDataBus.listOfWcdVisitPurpose(params,true);
            }
        }
    }

    @Override
    public void onSuccess(LiveDataBean liveDataBean, ApiType type) {
        // Each ApiType block checks its own type, so one reply runs one block. When the data fails
        // JWTUtils.isValidRequest, list types switch to the empty view; image and feedback types
        // drop the reply without a message.
        if (type == ApiType.SP_LIST_OF_GENERAL_VISITS){
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                visitListBean = JWTUtils.parseResponse(responseBean.getData(),SpVisitListBean.class);
               // Missing or empty data shows the empty view plus the server message.
               if (visitListBean.getData()!=null&&visitListBean.getData().size()>0){
                   toggleListView(true);
                   visitAdapter = new VisitListAdapter(visitListBean.getData(),visitPurpose,statusCode);
                   binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
                   binding.recyclerView.setAdapter(visitAdapter);
                   // The adapter reports the tapped action as "details" or "feedback"; the other
                   // actions go to startVisitFlow.
                   visitAdapter.onItemClickListener =(String action, Object model)->{
                       if (action.equalsIgnoreCase("details")){
                           showVisitDetails(model,"details");
                       } else if (action.equalsIgnoreCase("feedback")){
                           SpVisitListBean.DataItem object = (SpVisitListBean.DataItem)model;
                           // The form takes the visit's purpose as "data" and the tapped visit's
                           // request code and centre.
                           startActivity(new Intent(this,SPGeneralFeedbackProcessActivity.class)
                                           .putExtra("data", new Gson().toJson(visitPurpose))
                                   .putExtra("from", statusCode)
                                                  .putExtra("itgk_code", object.getItgk_code())
                                   .putExtra("itgk_request_code", object.getId())
                                  .putExtra("isUpdate", visitListBean.getVisit_Feedback_Status()));
                       } else {
                           startVisitFlow(action, model);
                       }

                    };
                }else {
                   toggleListView(false);
                   AppUtils.showMessage(this, responseBean.getMessage());
               }
            }else {
                toggleListView(false);
            }
        }

        // Same flow as the general list; only the feedback tap opens a different form.
        if (type == ApiType.SP_LIST_OF_ADDRESS_VISITS){
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                visitListBean = JWTUtils.parseResponse(responseBean.getData(),SpVisitListBean.class);
                if (visitListBean.getData()!=null&&visitListBean.getData().size()>0){
                    toggleListView(true);
                    visitAdapter = new VisitListAdapter(visitListBean.getData(),visitPurpose,statusCode);
                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    binding.recyclerView.setAdapter(visitAdapter);
                    visitAdapter.onItemClickListener =(String action, Object model)->{
                        if (action.equalsIgnoreCase("details")){
                            showVisitDetails(model,"details");
                        } else if (action.equalsIgnoreCase("feedback")){
                            // Sends the whole row as "data" and the purpose as "purpose", where
                            // the general form gets the purpose as "data".
                            startActivity(new Intent(this,SpAddressChangeFeedbackActivity.class)
                                    .putExtra("data", new Gson().toJson(model))
                                    .putExtra("purpose", new Gson().toJson(visitPurpose))
                                    .putExtra("from", statusCode)
                                    .putExtra("itgkCode", ((SpVisitListBean.DataItem) model).getItgk_code())
                                    .putExtra("requestCode", ((SpVisitListBean.DataItem) model).getId())
                                    .putExtra("isUpdate", visitListBean.getVisit_Feedback_Status()));
                        } else {
                            startVisitFlow(action, model);
                        }

                    };
                }else {
                    toggleListView(false);
                    AppUtils.showMessage(this, responseBean.getMessage());
                }
            }else {
                toggleListView(false);
            }
        }

        if (type == ApiType.SP_LIST_OF_WCD_VISITS){
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                visitListBean = JWTUtils.parseResponse(responseBean.getData(),SpVisitListBean.class);
                if (visitListBean.getData()!=null&&visitListBean.getData().size()>0){

                    // Keeps the rows whose Overall_Feedback matches the status: 0 keeps "Visit not
                    // Confirmed", 1 keeps "Submit Feedback", any other keeps "Feedback Completed".
                    // For rows "Visit not Confirmed" and "Feedback Completed" with status 1, none
                    // stay and the empty view shows.
                    ArrayList<SpVisitListBean.DataItem> dataList = new ArrayList<>();
                    for (int j =0;j<visitListBean.getData().size();j++){
                        if (statusCode.equalsIgnoreCase("0")){
                            if (visitListBean.getData().get(j).getOverall_Feedback().equalsIgnoreCase("Visit not Confirmed")){
                                dataList.add(visitListBean.getData().get(j));
                            }
                        }else if (statusCode.equalsIgnoreCase("1")){
                            if (visitListBean.getData().get(j).getOverall_Feedback().equalsIgnoreCase("Submit Feedback")){
                                dataList.add(visitListBean.getData().get(j));
                            }
                        }else {
                            if (visitListBean.getData().get(j).getOverall_Feedback().equalsIgnoreCase("Feedback Completed")){
                                dataList.add(visitListBean.getData().get(j));
                            }
                        }
                    }

                    if (dataList.size()>0){
                        toggleListView(true);
                    }else {
                        toggleListView(false);
                    }

                    // The adapter is built even for an empty filtered list, replacing the previous
                    // rows.
                    visitAdapter = new VisitListAdapter(dataList,visitPurpose,statusCode);
                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    binding.recyclerView.setAdapter(visitAdapter);
                    visitAdapter.onItemClickListener = (String action, Object model)->{
                        if (action.equalsIgnoreCase("details")){
                            showVisitDetails(model,"details");
                        } else {
                            startVisitFlow(action, model);
                        }
                    };
                }else {
                    toggleListView(false);
                    AppUtils.showMessage(this, responseBean.getMessage());
                }
            }else {
                toggleListView(false);
            }
        }

        if (type == ApiType.SP_LIST_OF_NCR_VISITS){
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                visitListBean = JWTUtils.parseResponse(responseBean.getData(),SpVisitListBean.class);
                if (visitListBean.getData()!=null&&visitListBean.getData().size()>0){

                    // The same filter with two more statuses. 2 keeps rows that are neither "Visit
                    // not Confirmed" nor "Submit Feedback"; 3 keeps "Submit Feedback" rows whose
                    // SP code differs from the session's. Other statuses keep nothing. For
                    // example, status 2 on rows "Visit not Confirmed", "Feedback Completed" and
                    // "Submit Feedback" keeps only "Feedback Completed".
                    ArrayList<SpVisitListBean.DataItem> dataList = new ArrayList<>();
                    for (int j =0;j<visitListBean.getData().size();j++){
                        if (statusCode.equalsIgnoreCase("0")){
                            if (visitListBean.getData().get(j).getOverall_Feedback().equalsIgnoreCase("Visit not Confirmed")){
                                dataList.add(visitListBean.getData().get(j));
                            }
                        }else if (statusCode.equalsIgnoreCase("1")){
                            if (visitListBean.getData().get(j).getOverall_Feedback().equalsIgnoreCase("Submit Feedback")){
                                dataList.add(visitListBean.getData().get(j));
                            }
                        }else if (statusCode.equalsIgnoreCase("2")) {
                            if (!visitListBean.getData().get(j).getOverall_Feedback().equalsIgnoreCase("Visit not Confirmed")&&
                                    !visitListBean.getData().get(j).getOverall_Feedback().equalsIgnoreCase("Submit Feedback")){
                                dataList.add(visitListBean.getData().get(j));
                            }
                        }else if (statusCode.equalsIgnoreCase("3")) {
                            if (visitListBean.getData().get(j).getOverall_Feedback().equalsIgnoreCase("Submit Feedback")&&
                                    !sessionManager.getSpCode().equalsIgnoreCase(visitListBean.getData().get(j).getSp_code())){
                                dataList.add(visitListBean.getData().get(j));
                            }
                        }
                    }

                    if (dataList.size()>0){
                        toggleListView(true);
                    }else {
                        toggleListView(false);
                    }
                    visitAdapter = new VisitListAdapter(dataList,visitPurpose,statusCode);
                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    binding.recyclerView.setAdapter(visitAdapter);
                    visitAdapter.onItemClickListener = (String action, Object model)->{
                        if (action.equalsIgnoreCase("details")){
                            showVisitDetails(model,"details");
                        } else {
                            startVisitFlow(action, model);
                        }
                    };
                }else {
                    toggleListView(false);
                    AppUtils.showMessage(this, responseBean.getMessage());
                }
            }else {
                toggleListView(false);
            }
        }

        // All five image replies are handled alike. A non-empty result opens SpImageViewerActivity
        // with the whole parsed bean as JSON; otherwise the server message shows.
        if (type==ApiType.GET_GENERAL_VISIT_IMAGE){
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                CommonFeedbackmageBeen been = JWTUtils.parseResponse(responseBean.getData(),CommonFeedbackmageBeen.class);
                if (been.getData()!=null&&been.getData().size()>0){
                    startActivity(new Intent(this, SpImageViewerActivity.class)
                                    .putExtra("data", new Gson().toJson(been)));
                }else {
                    AppUtils.showMessage(this,responseBean.getMessage());
                }
            }
        }

        if (type==ApiType.GET_ADDRESS_VISIT_IMAGE){
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                CommonFeedbackmageBeen been = JWTUtils.parseResponse(responseBean.getData(),CommonFeedbackmageBeen.class);
                if (been.getData()!=null&&been.getData().size()>0){
                    startActivity(new Intent(this, SpImageViewerActivity.class)
                                     .putExtra("data", new Gson().toJson(been)));
                }else {
                    AppUtils.showMessage(this,responseBean.getMessage());
                }
            }
        }

        if (type==ApiType.GET_WCD_VISIT_IMAGE){
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                CommonFeedbackmageBeen been = JWTUtils.parseResponse(responseBean.getData(),CommonFeedbackmageBeen.class);
                if (been.getData()!=null&&been.getData().size()>0){
                    startActivity(new Intent(this, SpImageViewerActivity.class)
                            .putExtra("data", new Gson().toJson(been)));
                }else {
                    AppUtils.showMessage(this,responseBean.getMessage());
                }
            }
        }

        if (type==ApiType.GET_NCR_VISIT_IMAGE){
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                CommonFeedbackmageBeen been = JWTUtils.parseResponse(responseBean.getData(),CommonFeedbackmageBeen.class);
                if (been.getData()!=null&&been.getData().size()>0){
                    startActivity(new Intent(this, SpImageViewerActivity.class)
                            .putExtra("data", new Gson().toJson(been)));
                }else {
                    AppUtils.showMessage(this,responseBean.getMessage());
                }
            }
        }

        if (type==ApiType.GET_CLOSE_VISIT_IMAGE){
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                CommonFeedbackmageBeen been = JWTUtils.parseResponse(responseBean.getData(),CommonFeedbackmageBeen.class);
                if (been.getData()!=null&&been.getData().size()>0){
                    startActivity(new Intent(this, SpImageViewerActivity.class)
                            .putExtra("data", new Gson().toJson(been)));
                }else {
                    AppUtils.showMessage(this,responseBean.getMessage());
                }
            }
        }

        // Only the first record is shown, as a "feedback" dialog that reuses the codes from the
        // last details dialog.
        if (type == ApiType.SP_GENERAL_VISIT_FEEDBACK_DATA){
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                SpGeneralFeedbackDataBean bean = JWTUtils.parseResponse(responseBean.getData(),SpGeneralFeedbackDataBean.class);
                if (bean.getData()!=null&&bean.getData().size()>0){
                    showVisitDetails(bean.getData().get(0),"feedback");
                }else {
                    AppUtils.showMessage(this,responseBean.getMessage());
                }
            }
        }

        // This reply is requested by the address-change feedback dialog's view action, so viewing
        // again reopens the same record.
        if (type == ApiType.GET_ADDRESS_VISIT_DATA){
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                SpGeneralFeedbackDataBean bean = JWTUtils.parseResponse(responseBean.getData(), SpGeneralFeedbackDataBean.class);
                if (bean.getData() != null && bean.getData().size() > 0) {
                    showVisitDetails(bean.getData().get(0),"feedback");
                } else {
                    AppUtils.showMessage(this, responseBean.getMessage());
                }
            }
        }

        if (type == ApiType.DELETE_ADDRESS_VISIT) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            // The message shows whatever the status; an empty or null message still shows as a
            // toast.
            Toast.makeText(this, "" + responseBean.getMessage(), Toast.LENGTH_SHORT).show();
            // On 200, onResume is called directly to request the list again without leaving the
            // screen.
            if (responseBean.getStatus() == 200) {
                onResume();
            }
        }
    }

    @Override
    public void onFailure(String error) {
        // "no images found." (any case) comes from a photo lookup, so the visit list stays
        // showing; any other error switches to the empty view.
        if (!error.equalsIgnoreCase("no images found.")){
            toggleListView(false);
        }
        AppUtils.showMessage(this, error);
        // An expired session clears the stored values and opens HomeActivity as the root of a new
        // task, so back cannot return here.
        if (AppUtils.isSessionExpired(error)){
            sessionManager.clear();
            startActivity(new Intent(this, HomeActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }
}
