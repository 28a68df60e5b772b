/*
 * Shows the signed-in user's notifications from the server and opens a dialog for each tapped one.
 * onCreate picks the request key: the channel-partner login id if present, otherwise the learner
 * admission code, and if both are empty it shows the no-record text and hides the list without
 * calling the server. The GET_ALL_NOTIFICATION response fills the RecyclerView with a
 * NotificationAdapter. Its item callback shows the notification in a dialog and, unless the status
 * is "2", first sends a READ_NOTIFICATION request. initView must run before any of this, because
 * it sets mContext, which the preference reads and the progress dialog need.
 */
package com.prinenor.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.adapters.NotificationAdapter;
import com.prinenor.customs.ConvertJsonToMap;
import com.prinenor.interfaces.GenericListenerEvent;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.responsemodels.NotificationResponse;
import com.prinenor.utils.CommonUtils;
import com.prinenor.utils.RKCLChannelPartnerPreferences;
import com.prinenor.utils.RKCLController;
import com.prinenor.utils.RKCLLearnerPreferences;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Intent extra key whose value initView copies into notificationStatus.
     */
    public static final String NOTIFICATION_KEY = "NOTIFICATION_KEY";
    private Context mContext;
    /**
     * Replaced in initView by the intent extra, so it becomes null when the extra is absent.
     */
    private String notificationStatus = "";
    private AppCompatImageView imgBack;
    private RecyclerView recyclerView;
    private TextView txtNoRecordFound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        // initView must come first: mContext stays null until it runs, and the preference lookups
        // below take mContext.
        initView();
        addEventsListeners();

        JSONObject jsonObject = new JSONObject();

        // A channel-partner login wins: the learner code is checked only when the login id is
        // empty.
        if (TextUtils.isEmpty(RKCLChannelPartnerPreferences.getUserLoginId(mContext))) {
            if (TextUtils.isEmpty(RKCLLearnerPreferences.getAdmissionLearnercode(mContext))) {
                txtNoRecordFound.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                try {
                    // Both key fields are always sent, and the one not in use is set to an empty
                    // string.
                    jsonObject.put("FunctionName", "GET_ALL_NOTIFICATION");
                    jsonObject.put("Admission_LearnerCode", RKCLLearnerPreferences.getAdmissionLearnercode(mContext));
                    jsonObject.put("user_id", "");
                } catch (
                        JSONException e) {
                    e.printStackTrace();
                }

                callWebServiceForGetAllNotification(jsonObject);
            }
        } else {
            try {
                jsonObject.put("FunctionName", "GET_ALL_NOTIFICATION");
                jsonObject.put("Admission_LearnerCode", "");
                jsonObject.put("user_id", RKCLChannelPartnerPreferences.getUserLoginId(mContext));
            } catch (
                    JSONException e) {
                e.printStackTrace();
            }
            callWebServiceForGetAllNotification(jsonObject);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void initView() {
        mContext = this;

        notificationStatus = getIntent().getStringExtra(NOTIFICATION_KEY);

        imgBack = findViewById(R.id.imgBack);

        recyclerView = findViewById(R.id.recyclerView);
        txtNoRecordFound = findViewById(R.id.txtNoRecordFound);

    }

    private void addEventsListeners() {
        imgBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        int viewID = view.getId();

        // The back image is the only view with this listener, so it is the only case handled.
        if (viewID == R.id.imgBack) {
            finish();
        }
    }

    /**
     * Shows a modal, indeterminate progress dialog, turns the JSON into a parameter map with
     * ConvertJsonToMap, builds a Retrofit call from the shared RKCLController request queue and
     * enqueues it asynchronously. The dialog is dismissed on each path: response, failure, or an
     * exception while building the call.
     */
    private void callWebServiceForGetAllNotification(JSONObject jsonObject) {

        final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);

        try {
            Call<NotificationResponse> responseCall = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class).getAllNotification(new ConvertJsonToMap().jsonToMap(jsonObject));
            responseCall.enqueue(new Callback<NotificationResponse>() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {

                    // Checked with isShowing so that a dialog already dismissed is not dismissed
                    // again.
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }

                    // Only an HTTP 200 with a body whose error flag is false sets an adapter. Any
                    // other code, a null body or error true leaves the list without an adapter and
                    // shows no message.
                    if (response.code() == 200 && response.body() != null) {
                        NotificationResponse notificationResponse = response.body();

                        if (notificationResponse != null && !notificationResponse.getError()) {
                            List<NotificationResponse.Notifcation> dataList = notificationResponse.getNotifcations();
                            // A new adapter is built for every successful response, so the list
                            // always matches the latest server data.
                            recyclerView.setAdapter(new NotificationAdapter(mContext, dataList, new GenericListenerEvent() {
                                @SuppressLint("NotifyDataSetChanged")
                                @Override
                                public void callback(Object event) {
                                    // The cast requires the adapter to pass a Notifcation; any
                                    // other type throws ClassCastException.
                                    NotificationResponse.Notifcation notifaction = (NotificationResponse.Notifcation) event;

                                    // Status "2", compared ignoring case, only shows the dialog.
                                    // Any other status sends the read request and shows the dialog
                                    // at once, without waiting for the request to finish.
                                    if (notifaction.getNstatus().equalsIgnoreCase("2")) {
                                        showNotificationDialog(notifaction);
                                    } else {
                                        callWebServiceForReadNotification(notifaction);
                                        showNotificationDialog(notifaction);
                                    }
                                }
                            }));
                        }
                    }
                }

                @Override
                public void onFailure(Call<NotificationResponse> call, Throwable t) {

                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {

            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }

            e.printStackTrace();
        }
    }

    /**
     * Builds a new untitled dialog for each tap, with a transparent window background so the
     * layout's own shape shows. It is centred and can be closed by back, by a touch outside or by
     * the close button. A null notification shows nothing.
     */
    private void showNotificationDialog(NotificationResponse.Notifcation notifaction) {
        if (notifaction != null) {
            android.app.Dialog dialogNotification = new android.app.Dialog(mContext);
            dialogNotification.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogNotification.setContentView(R.layout.dialog_notification);
            dialogNotification.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogNotification.getWindow().setGravity(Gravity.CENTER);
            dialogNotification.setCancelable(true);
            dialogNotification.setCanceledOnTouchOutside(true);
            dialogNotification.show();

            TextView txtTitle = dialogNotification.findViewById(R.id.dialog_title);
            TextView txtDate = dialogNotification.findViewById(R.id.dialog_date);
            TextView txtMessage = dialogNotification.findViewById(R.id.dialog_message);
            AppCompatButton btnClose = dialogNotification.findViewById(R.id.btnClose);

            // Title and message are base64-decoded through CommonUtils; the timestamp is shown as
            // received.
            txtTitle.setText(CommonUtils.base64Decode(notifaction.getNtittle()));
            txtDate.setText(notifaction.getNtimestamp());
            txtMessage.setText(CommonUtils.base64Decode(notifaction.getNmessage()));

            RelativeLayout rlTop = dialogNotification.findViewById(R.id.rlTop);
            // Makes the top layout fill the dialog's width, while its height wraps its content.
            rlTop.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogNotification.dismiss();
                }
            });
        }
    }

    /**
     * Sends READ_NOTIFICATION with the notification id and does not wait for the result. On a 200
     * it reads the whole body, parses it as JSON and reads the "error" field. Failures at any step
     * are only printed, and nothing on screen changes.
     */
    private void callWebServiceForReadNotification(NotificationResponse.Notifcation notifaction) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FunctionName", "READ_NOTIFICATION");
            jsonObject.put("notification_id", notifaction.getNId());

            Call<ResponseBody> responseCall = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class).readNotification(new ConvertJsonToMap().jsonToMap(jsonObject));
            responseCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == 200) {
                        try {
                            // If getBytesFromInputStream returns null, new String throws, and the
                            // catch below handles it like any parse error.
                            String wsResponse = new String(getBytesFromInputStream(response.body().byteStream()));
                            JSONObject jsonObject = new JSONObject(wsResponse);
                            Boolean isError = Boolean.parseBoolean(jsonObject.getString("error"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the stream into memory in 8192-byte chunks until read returns -1; for example, a
     * 20000-byte body takes three reads (8192, 8192, 3616) and then one more read that returns -1.
     * An OutOfMemoryError returns null, while an IOException goes to the caller. The stream is not
     * closed here.
     */
    public byte[] getBytesFromInputStream(InputStream is) throws IOException {
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();

            int nRead;
            byte[] data = new byte[8192];

            while ((nRead = is.read(data)) != -1) {
                buffer.write(data, 0, nRead);
            }
            return buffer.toByteArray();
        } catch (OutOfMemoryError oom) {
            // too large to buffer in memory; fall through to null
        }
        return null;
    }
}
