/*
 * Lets a user pick a course and then a batch, list that batch's applicants in pages of 20, and
 * report one applicant through a mobile OTP check followed by an image upload. Each server call
 * goes out through LiveDataBus, and its results arrive in onSuccess or onFailure, which branch on
 * ApiType to fill the dropdowns, the applicant list or the dialogs. Course and batch choices are
 * kept as string indices into courseList and batchList. A batch must be chosen after its course
 * before applicants can be fetched or a report submitted. The pagination state (offset, isLoading,
 * hasMoreData, canPaginate) is shared by the scroll listener, the response handlers and
 * resetPagination.
 */
package com.prinenor.activities.channel_partner.itgk;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.adapters.itgk.wcd.ApplicantListAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.common.CommonAllCourseBeans;
import com.prinenor.beans.itgk.wcd.ITGKWcdApplicantReportingBean;
import com.prinenor.beans.itgk.wcd.ITGKWcdReportBean;
import com.prinenor.databinding.ActivityItgkwcdApplicantReportingBinding;
import com.prinenor.databinding.LayoutWcdReportingOtpBinding;
import com.prinenor.databinding.LayoutWcdReportingImageDialogBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.JavaCipher;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Receives LiveDataBus results through the LiveDataEvents callbacks onSuccess and onFailure.
 */
public class ITGKWcdApplicantReportingActivity extends AppCompatActivity implements LiveDataEvents {

    // ── State ─────────────────────────────────────────────────────────
    public ActivityItgkwcdApplicantReportingBinding binding;
    public ITGKWcdApplicantReportingActivity activity;
    public SharedHelper sessionManager;
    public LiveDataBus liveDataBus;

    // ── Dropdown data ─────────────────────────────────────────────────
    public List<CommonAllCourseBeans.Datum> courseList;
    /**
     * Index of the chosen course in courseList, kept as a string and parsed with Integer.parseInt
     * wherever a course code is needed; null until a course is picked.
     */
    public String selectedCoursePosition;
    /**
     * Batches for the chosen course, reversed before the dropdown is filled so that dropdown
     * positions match list indices; set to null whenever a new course is picked.
     */
    public List<ITGKWcdReportBean.WCDReportData> batchList;
    /**
     * Index into batchList as a string; it is cleared together with batchList on a course change,
     * so a stale index is not kept across courses.
     */
    public String selectedBatchPosition;

    // ── Pagination ────────────────────────────────────────────────────
    public boolean canPaginate = true;
    /**
     * Turns false when a page arrives with fewer than 20 rows or with no data; together with
     * canPaginate and isLoading it decides whether the scroll listener asks for another page.
     */
    public boolean hasMoreData = true;
    /**
     * True while a next-page request is outstanding, so repeated onScrolled calls do not send
     * duplicates; cleared by the pagination response and by onFailure.
     */
    public boolean isLoading = false;
    public int currentPage;
    public int totalCount;


    public static final int DEFAULT_OFFSET = 0;
    /**
     * Start index of the last page that came back valid: 0 for the first page, then advanced by 20
     * for each valid pagination response.
     */
    public int offset = DEFAULT_OFFSET;

    // ── Applicant list — single source of truth ───────────────────────
    public final ArrayList<ITGKWcdApplicantReportingBean.ITGKWcdApplicantReportingData>
            applicants = new ArrayList<>();


    /**
     * Built over the applicants list when a first page arrives and no adapter exists, and dropped
     * by resetPagination; later pages are appended to its items.
     */
    public ApplicantListAdapter adapter;


    // ── OTP Dialog ────────────────────────────────────────────────────
    public LayoutWcdReportingOtpBinding otpBinding;
    public Dialog otpDialog;
    /**
     * Counts down the 30 seconds before Resend OTP is enabled; cancelled in onDestroy.
     */
    public CountDownTimer resendTimer;

    // ── Image Dialog ──────────────────────────────────────────────────
    public Dialog imageDialog;
    public LayoutWcdReportingImageDialogBinding imageDialogBinding;
    /**
     * Row the user tapped; its mobile number drives the OTP calls, its name fills the image
     * dialog, and the chosen image type is written into its image flag.
     */
    public ITGKWcdApplicantReportingBean.ITGKWcdApplicantReportingData selectedApplicant;
    /**
     * String form of the URI returned by the image picker; submitReport parses it back into a Uri,
     * and resetPagination clears it.
     */
    public String pendingImagePath;
    public Uri photoUri;
    // ── Image picker ──────────────────────────────────────────────────



    public ActivityResultLauncher pickerLauncher;
    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its interceptors apply to views inflated in this
        // activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(
                this, R.layout.activity_itgkwcd_applicant_reporting);
        activity = this;
        setTitle("WCD Reporting");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        sessionManager = new SharedHelper(activity);
        liveDataBus = new LiveDataBus(activity, this);

        // The course and batch fields act as tap-only dropdowns: TYPE_NULL keeps the soft keyboard
        // away and the fields take no focus in touch mode, while the surrounding layouts stay
        // clickable.
        binding.courseLayout.setClickable(true);
        binding.courseLayout.setFocusable(false);
        binding.courseDropdown.setInputType(InputType.TYPE_NULL);
        binding.courseDropdown.setFocusableInTouchMode(false);
        binding.batchLayout.setClickable(true);
        binding.batchLayout.setFocusable(false);
        binding.batchDropdown.setInputType(InputType.TYPE_NULL);
        binding.batchDropdown.setFocusableInTouchMode(false);

        // Requests the course list with an encrypted argument; the reply fills the course dropdown
        // in the FILL_COURSE branch of onSuccess.
        liveDataBus.spFillCourse(true, JavaCipher.encrypt("wcd"));

        binding.applicantRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The next 20 applicants are asked for once the last row shows.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // For example, with 20 rows the request fires once position 19 is visible; a null
                // adapter means no first page has loaded since the last reset.
                if (canPaginate && hasMoreData && !isLoading && adapter != null && manager != null
                        && manager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    // Set before the request so that further scroll events are ignored until the
                    // response or a failure clears it.
                    isLoading = true;
                    // Asks for the page after the current offset: with offset 0 this requests 20,
                    // and once that page comes back valid the offset becomes 20, so the next
                    // request is for 40.
                    fetchApplicants(offset + 20, false);
                }
            }
        });

        // Registered here in onCreate because AndroidX requires result launchers to be registered
        // before the activity is started; a cancelled pick returns null and leaves any earlier
        // choice in place.
        pickerLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.GetContent(),
                uri -> {
                    if (uri != null) {
                        pendingImagePath = uri.toString();
                    }
                });
    }



    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the resend countdown so its ticks do not update the OTP dialog after the activity
        // is gone.
        if (resendTimer != null) resendTimer.cancel();
    }

    // ── Page loaded callback ──────────────────────────────────────────

    /**
     * Called after the first page is loaded; with no data the empty view is shown.
     */
    public final void onPageLoaded(ITGKWcdApplicantReportingBean page, boolean hasMore) {
        // hasMore is true only when the first page had rows. A page under 20 rows is then the last
        // one, so both this activity and the adapter stop expecting more. With no rows, the list
        // is swapped for the empty view.
        if (hasMore) {
            if (page!=null && page.getData().size() < 20) {
                this.hasMoreData = false; // stop further calls
                // update adapter directly
                ApplicantListAdapter adapter = (ApplicantListAdapter) binding.applicantRecyclerView.getAdapter();
                adapter.hasMore = false;
                adapter.notifyDataSetChanged();
            }
        } else {
            this.hasMoreData = false;
            binding.applicantRecyclerView.setVisibility(GONE);
            binding.noDataView.setVisibility(VISIBLE);
        }
    }

    // ── Pagination logic ──────────────────────────────────────────────

    public final void fetchApplicants(int offset, boolean fromApi) {
        // Builds the request from the course and batch codes at the stored positions and the
        // offset as a string. First-page calls pass fromApi true and the scroll listener passes
        // false. If anything here throws, such as parseInt on a null position before a batch is
        // chosen, the exception is printed and no request is sent.
        try {
            liveDataBus.listofWcdApplicantReporting(
                    courseList.get(Integer.parseInt(selectedCoursePosition)).getCourseCode(),
                    batchList.get(Integer.parseInt(selectedBatchPosition)).getBatchCode(),
                    String.valueOf(offset), fromApi);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showErrorDialog(String message, boolean imageError) {
        // Shows the server message, or a generic one when the message is empty, in a dialog that
        // closes only through its button.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setMessage(
                TextUtils.isEmpty(message) ? getString(R.string.something_went_wrong) : message);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(imageError ? "CLOSE" : "CLOSE",
                (dialog, which) -> {
                    // For an imageError dialog, closing it starts over from the first page of the
                    // current batch, so a report just made appears in a refreshed list.
                    if (imageError) {
                        resetPagination(true);
                    }
                });
        alertDialog.create().show();
    }

    public final void handleApplicantResponse(
            ITGKWcdApplicantReportingBean response, ApiType type) {
        // First-page branch: replaces the list contents, builds the adapter if resetPagination
        // dropped it, and hands the page to onPageLoaded.
        if(type==ApiType.LISTOFWCD_APPLICANT_REPORTING)
        {
            if (response.getData() != null && response.getData().size() > 0) {

                applicants.clear();
                applicants.addAll(response.getData());
                setListVisible(true);
                // A first page with fewer than 20 rows is the only page, so hasMoreData is cleared
                // and the scroll listener does not fire for it.
                if (applicants.size() == 0 || (applicants.size() < 20)) {
                    canPaginate = true;
                    isLoading = false;
                    hasMoreData = false;
                }
                if (adapter == null) {
                    adapter = new ApplicantListAdapter(applicants,
                            applicant -> {
                                // A row that is already reported and not selected only shows the
                                // report popup; any other row becomes selectedApplicant and starts
                                // the OTP step.
                                if (applicant.getIsReported().equals("1")
                                        && applicant.getIsSelected().equals("0")) {
                                    AppUtils.reportPopup(activity);
                                } else {
                                    selectedApplicant = applicant;
                                    showOtpDialog();
                                }
                            });
                }

                binding.applicantRecyclerView.setAdapter(adapter);

                onPageLoaded(response, true);

            } else {
                onPageLoaded(null, false);
            }
        }
        // Later-page branch: clears the loading flags, then appends the rows to the adapter's
        // items instead of replacing them.
        if(type==ApiType.LISTOFWCD_APPLICANT_REPORTING_PAGINATION)
        {
            canPaginate = true;
            isLoading = false;
            setListVisible(true);

            // update adapter
            if (response.getData() == null) {
                this.hasMoreData = false;
            } else if (response.getData().size() < 20) {
                this.hasMoreData = false; // stop further calls
                // update adapter directly
                ApplicantListAdapter adapter = (ApplicantListAdapter) binding.applicantRecyclerView.getAdapter();
                // A short page, for example 7 rows after a full 20, is the last one: its rows are
                // appended, and both hasMoreData and the adapter's hasMore end up false.
                List<ITGKWcdApplicantReportingBean.ITGKWcdApplicantReportingData> list= response.getData();
                adapter.items.addAll(list);
                // last page reached
                if (list.size() < 20) {
                    adapter.hasMore = false;
                }
                adapter.notifyDataSetChanged();
                adapter.hasMore = false;
                return;
            }else {

                // A full page of 20 leaves hasMoreData true, so reaching the new last row asks for
                // the next page.
                ApplicantListAdapter adapter = (ApplicantListAdapter) binding.applicantRecyclerView.getAdapter();
                List<ITGKWcdApplicantReportingBean.ITGKWcdApplicantReportingData> list= response.getData();
                adapter.items.addAll(list);
                // last page reached
                if (list.size() < 20) {
                    adapter.hasMore = false;
                }
                adapter.notifyDataSetChanged();
            }

        }
    }



    /**
     * Reset pagination state and, if requested, re-fetch the first page.
     */
    public final void resetPagination(boolean refetchFromApi) {
        // Returns every pagination flag to its start value and empties the list. Nulling adapter
        // makes the next first page build a fresh one, and clearing the image fields keeps an
        // earlier pick from being sent for another applicant.
        offset = DEFAULT_OFFSET;
        canPaginate = true;
        currentPage = 0;
        totalCount = 0;
        hasMoreData = true;
        isLoading = false;
        applicants.clear();
        adapter = null;
        photoUri = null;
        pendingImagePath = null;

        if (refetchFromApi) {
            // Uses the just-reset offset of 0, so this asks for the first page.
            fetchApplicants(offset, true);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType apiType) {

        // ── Course dropdown ───────────────────────────────────────────
        if (apiType == ApiType.FILL_COURSE) {
            // Course list: names are added in list order, so a tapped dropdown position indexes
            // courseList directly; a response that fails isValidRequest changes nothing.
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                CommonAllCourseBeans pojo = JWTUtils.parseResponse(
                        responseBean.getData(), CommonAllCourseBeans.class);
                if (pojo != null && pojo.getData() != null && pojo.getData().size() > 0) {
                    courseList = pojo.getData();
                    if (courseList != null && courseList.size() > 0) {
                        List<String> courseNames = new ArrayList<>();
                        for (int i = 0; i < courseList.size(); i++)
                            courseNames.add(courseList.get(i).getCourseName());
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                                activity, android.R.layout.simple_list_item_1, courseNames);
                        binding.courseDropdown.setAdapter(adapter);
                        // Picking a course clears the batch text, selection and dropdown and
                        // nulls batchList. This keeps an index from the old batch list from being used
                        // with the new course. The list is hidden, then batches for this course
                        // are requested.
                        binding.courseDropdown.setOnItemClickListener((parent, view, position, id) -> {
                            selectedCoursePosition = String.valueOf(position);
                            binding.batchDropdown.setText("");
                            binding.courseDropdown.setText(
                                    courseList.get(position).getCourseName(), false);
                            binding.batchDropdown.setHint("SELECT BATCH");
                            batchList = null;
                            binding.batchDropdown.setAdapter(null);
                            selectedBatchPosition = null;
                            binding.applicantRecyclerView.setVisibility(GONE);
                            binding.noDataView.setVisibility(VISIBLE);
                            // Asks for the batches of the course just chosen; the reply is handled
                            // in the CHANNEL_PARTNER_BATCH_LIST branch below.
                            liveDataBus.channelPartnerBatchList(
                                    courseList.get(Integer.parseInt(selectedCoursePosition))
                                            .getCourseCode(), true);
                        });
                    } else {
                        AppUtils.showToast(activity, "There is no course found!");
                    }
                } else {
                    AppUtils.showToast(activity, "There is no course found!");
                }
            }
        }

        // ── Batch dropdown ────────────────────────────────────────────
        if (apiType == ApiType.CHANNEL_PARTNER_BATCH_LIST) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKWcdReportBean pojo = JWTUtils.parseResponse(
                        responseBean.getData(), ITGKWcdReportBean.class);
                if (pojo != null && pojo.getData() != null && pojo.getData().size() > 0) {
                    batchList = pojo.getData();
                    // The list is reversed before the names are built, so dropdown position 0 is
                    // the last batch the server sent, and selectedBatchPosition indexes the
                    // reversed list.
                    Collections.reverse(batchList);
                    if (batchList != null && batchList.size() > 0) {
                        List<String> batchNames = new ArrayList<>();
                        for (int i = 0; i < batchList.size(); i++)
                            batchNames.add(batchList.get(i).getBatchName());
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                                activity, android.R.layout.simple_list_item_1, batchNames);
                        binding.batchDropdown.setAdapter(adapter);
                        binding.batchDropdown.setOnItemClickListener((parent, view, position, id) -> {
                            selectedBatchPosition = String.valueOf(position);
                            binding.batchDropdown.setText(
                                    batchList.get(position).getBatchName(), false);
                            // Choosing a batch resets paging without fetching, then asks for
                            // offset 0 itself.
                            resetPagination(false);
                            fetchApplicants(offset, true);
                        });
                    } else {
                        AppUtils.showToast(activity, "There is no batch found!");
                    }
                } else {
                    AppUtils.showToast(activity, "There is no batch found!");
                }
            }
        }

        // ── Applicant list ────────────────────────────────────────────
        if (apiType == ApiType.LISTOFWCD_APPLICANT_REPORTING) {
            // First-page reply; a response that fails isValidRequest is dropped without changing
            // the screen.
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKWcdApplicantReportingBean pojo =
                        JWTUtils.parseResponse(responseBean.getData(), ITGKWcdApplicantReportingBean.class);
                handleApplicantResponse(pojo, apiType);
            }
        }

        if (apiType == ApiType.LISTOFWCD_APPLICANT_REPORTING_PAGINATION) {
            // The offset moves by 20 only on a valid response; the loading flag is cleared either
            // way.
            isLoading = false;
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                offset += 20;
                ITGKWcdApplicantReportingBean pojo =
                        JWTUtils.parseResponse(responseBean.getData(), ITGKWcdApplicantReportingBean.class);
                handleApplicantResponse(pojo, apiType);
            }
        }

        // ── OTP send success ──────────────────────────────────────────
        if (apiType == ApiType.WCD_REPORTING_SEND_OTP) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            // Only a reply that carries a message reveals the OTP input, hides Send, and shows
            // Verify and a disabled Resend.
            if (!TextUtils.isEmpty(responseBean.getMessage())) {
                AppUtils.showToast(activity, responseBean.getMessage());
                if (otpBinding != null) {
                    otpBinding.otpLayout.setVisibility(VISIBLE);
                    otpBinding.otpInput.setVisibility(VISIBLE);
                    otpBinding.sendOtpButton.setVisibility(GONE);
                    otpBinding.verifyOtpButton.setVisibility(VISIBLE);
                    otpBinding.resendOtpButton.setVisibility(VISIBLE);
                    otpBinding.resendOtpButton.setEnabled(false);
                    // Ticks every second for 30 seconds; integer division shows 29500 ms left as
                    // 29 s, and when the count ends Resend is enabled.
                    resendTimer = new CountDownTimer(30000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            otpBinding.resendOtpButton.setText("Resend OTP in " + millisUntilFinished / 1000 + " s");
                        }

                        @Override
                        public void onFinish() {
                            otpBinding.resendOtpButton.setText("Resend OTP");
                            otpBinding.resendOtpButton.setEnabled(true);
                        }
                    };
                    resendTimer.start();
                }
            }
        }

        // ── OTP verify success ────────────────────────────────────────
        if (apiType == ApiType.WCD_REPORTING_VERIFY_OTP) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            // A verified OTP closes the OTP dialog and opens a full-screen image dialog that back
            // and outside taps cannot cancel, so it ends only through Close or a successful
            // submit.
            if (!TextUtils.isEmpty(responseBean.getMessage())) {
                AppUtils.showToast(activity, responseBean.getMessage());
                if (otpDialog != null) otpDialog.dismiss();
                // OTP verified — open image dialog
                try {
                    imageDialog = new Dialog(activity, R.style.Dialog_Translucent);
                    imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    imageDialogBinding =
                            DataBindingUtil.bind(
                                    getLayoutInflater().inflate(
                                            R.layout.layout_wcd_reporting_image_dialog, null));
                    imageDialog.setCancelable(false);
                    imageDialog.setCanceledOnTouchOutside(false);
                    imageDialog.setContentView(imageDialogBinding.getRoot());
                    AppUtils.configureTextField(imageDialogBinding.applicantName);
                    if (!TextUtils.isEmpty(selectedApplicant.getOasisAdmissionName()))
                        imageDialogBinding.applicantName.setText(selectedApplicant.getOasisAdmissionName());
                    imageDialogBinding.imageTypeLayout.setClickable(true);
                    imageDialogBinding.imageTypeLayout.setFocusable(false);
                    imageDialogBinding.imageTypeDropdown.setInputType(InputType.TYPE_NULL);
                    imageDialogBinding.imageTypeDropdown.setFocusableInTouchMode(false);
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(
                            activity, android.R.layout.simple_list_item_1, AppUtils.getImageOptions());
                    imageDialogBinding.imageTypeDropdown.setAdapter(adapter);
                    imageDialogBinding.imageTypeDropdown.setOnItemClickListener(
                            (parent, view, position, id) -> {
                                // The image type is stored as its position in
                                // AppUtils.getImageOptions(); for example, the first option
                                // becomes "0", which submitReport treats as non-empty.
                                selectedApplicant.setImageFlag(String.valueOf(position));
                                imageDialogBinding.imageTypeDropdown.setText(AppUtils.getImageOptions().get(position), false);
                            });
                    imageDialogBinding.closeButton.setOnClickListener(v2 -> imageDialog.dismiss());
                    // Opens the system content picker for any image type; the result arrives in
                    // the pickerLauncher callback set up in onCreate.
                    imageDialogBinding.chooseImageButton.setOnClickListener(v2 -> pickerLauncher.launch("image/*"));
                    imageDialogBinding.submitButton.setOnClickListener(v2 -> submitReport());
                    Window window = imageDialog.getWindow();
                    WindowManager.LayoutParams params = window.getAttributes();
                    // Centres the dialog, clears the blur-behind flag, and stretches the dialog to
                    // the full window.
                    params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                    params.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
                    window.setAttributes(params);
                    imageDialog.getWindow().setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    imageDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // ── WCD reporting by face success ─────────────────────────────
        if (apiType == ApiType.WCD_REPORTING_BY_FACE) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            // A successful report closes the image dialog and shows the message in a dialog whose
            // Close reloads the first page.
            if (!TextUtils.isEmpty(responseBean.getMessage())) {
                AppUtils.showToast(activity, responseBean.getMessage());
                if (imageDialog != null) imageDialog.dismiss();
                showErrorDialog(responseBean.getMessage(), true);
            }
        }
    }

    @Override
    public final void onFailure(String str) {
        // Any failure ends a pending page load so that scrolling can try again, then the message
        // is shown.
        isLoading = false;
        showErrorDialog(str, false);
        // An expired session is cleared, and the app restarts at HomeActivity in a new task with
        // the old back stack removed.
        if (AppUtils.isSessionExpired(str)) {
            sessionManager.clearSession();
            startActivity(new Intent(activity, HomeActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Asks for the selected applicant's mobile OTP: Send (and, once its timer ends, Resend) has it
     * sent to the applicant's mobile, Verify checks it; a verified OTP opens the image dialog.
     */
    public final void showOtpDialog() {
        // Each call inflates a fresh OTP dialog; only Send is visible until the send reply reveals
        // the rest in onSuccess.
        otpBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_wcd_otp_dialog, null, false);
        otpDialog = new Dialog(activity, R.style.Dialog_Translucent);
        otpDialog.setContentView(otpBinding.getRoot());
        otpBinding.otpLayout.setVisibility(GONE);
        otpBinding.otpInput.setVisibility(GONE);
        otpBinding.verifyOtpButton.setVisibility(GONE);
        otpBinding.resendOtpButton.setVisibility(GONE);
        otpBinding.sendOtpButton.setOnClickListener(v -> liveDataBus.wcdReportingSendOtp(selectedApplicant.getOasisAdmissionMobile(), true));
        otpBinding.resendOtpButton.setOnClickListener(v -> liveDataBus.wcdReportingSendOtp(selectedApplicant.getOasisAdmissionMobile(), true));
        otpBinding.verifyOtpButton.setOnClickListener(v -> {
            // The entered OTP is trimmed; an empty entry shows a prompt instead of sending a
            // request.
            String otp = otpBinding.otpInput.getText().toString().trim();
            if (TextUtils.isEmpty(otp)) {
                AppUtils.showToast(activity, "Please enter OTP");
            } else {
                liveDataBus.wcdReportingVerifyOtp(selectedApplicant.getOasisAdmissionMobile(), otp, true);
            }
        });
        otpDialog.show();
    }

    /** Reports the selected applicant with the chosen image. */
    public final void submitReport() {
        // Checks in order that an image type and an image were chosen. It then sends the report
        // with the course code, batch code and batch name at the stored positions. The current
        // time goes as day-month-year hour:minute in Locale.US, along with the applicant's learner
        // code, email and image URI.
        if (TextUtils.isEmpty(selectedApplicant.getImageFlag())) {
            AppUtils.showToast(activity, "Please select image type");
        } else if (TextUtils.isEmpty(pendingImagePath)) {
            AppUtils.showToast(activity, "Please choose image");
        } else {
            ITGKWcdReportBean.WCDReportData batch = batchList.get(Integer.parseInt(selectedBatchPosition));
            liveDataBus.wcdReportingVerifyByFace(courseList.get(Integer.parseInt(selectedCoursePosition)).getCourseCode(),
                    batch.getBatchCode(), batch.getBatchName(), new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.US).format(new Date()),
                    "1", selectedApplicant.getOasisAdmissionLearnerCode(), selectedApplicant.getOasisAdmissionEmail(),
                    Uri.parse(pendingImagePath), true);
        }
    }

    public final void setListVisible(boolean isListVisible0) {
        // True shows the list and hides the empty view; false does the reverse.
        if (isListVisible0) {
            binding.applicantRecyclerView.setVisibility(VISIBLE);
            binding.noDataView.setVisibility(GONE);
        } else {
            binding.applicantRecyclerView.setVisibility(GONE);
            binding.noDataView.setVisibility(VISIBLE);
        }
    }
}
