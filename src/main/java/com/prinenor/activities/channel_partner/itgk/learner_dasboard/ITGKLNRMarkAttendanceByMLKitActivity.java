/*
 * Marks a learner's attendance by face. When permission request 100 is granted, the pin in the
 * field is checked and sent encrypted to look up the learner. If attendance is enabled for that
 * learner's batch, a liveness face capture starts. The returned photo goes to the server with the
 * encrypted pin and a position, and the reply is shown in a full-screen status dialog built from
 * the learner found by the lookup. Replies come back from LiveDataBus through onSuccess, keyed by
 * ApiType, or through onFailure. learnerDatum links the two steps: the lookup sets it, and the
 * capture reply reads it and then clears it.
 */
package com.prinenor.activities.channel_partner.itgk.learner_dasboard;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.prinenor.R;
import com.prinenor.Helper.BaseActivity;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.common.ImageLivenessCheckByMLKitActivity;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.itgk.learner.LearnerReportingITGKBean;
import com.prinenor.databinding.AttendanceStatusDialogBinding;
import com.prinenor.databinding.ActivityItgkLnrMarkAttendenceBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.JavaCipher;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements LiveDataEvents so the LiveDataBus built in onCreate can hand replies and positions
 * back to this screen.
 */
public class ITGKLNRMarkAttendanceByMLKitActivity extends BaseActivity implements
		LiveDataEvents {
	public ActivityItgkLnrMarkAttendenceBinding binding;
	/**
	 * Used as the index into grantResults, so only the answer for the first permission in the
	 * request is read.
	 */
	public static final int DEFAULT_VALUE = 0;
	/**
	 * First learner from the last pin lookup; it is null before any lookup and again after each
	 * capture reply.
	 */
	public LearnerReportingITGKBean.Datum learnerDatum;
	public ITGKLNRMarkAttendanceByMLKitActivity self;
	public LiveDataBus liveDataBus;
	/**
	 * Created on the first failure and reused after that, so later errors replace the text of the
	 * same bar.
	 */
	public Snackbar snackbar;
	
	/**
	 * Last position passed to setLocation; while it is null, the capture request uses the AppUtils
	 * coordinates instead.
	 */
	public Location location;
	public Uri imageUri;
	public ActivityResultLauncher cameraLauncher;
	public Dialog dialog;
	/**
	 * Server message from the last capture reply, shown in green in the status dialog.
	 */
	public String message = "";

	@Override
	public final void attachBaseContext(Context base) {
		// Wrapping the base context lets ViewPump take part in view inflation for this activity.
		super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_itgk_lnr_mark_attendence);

		self = ITGKLNRMarkAttendanceByMLKitActivity.this;
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		setTitle("Mark Attendance");
		// Replies to calls made on this bus arrive in the onSuccess and onFailure methods below.
		liveDataBus = new LiveDataBus(self, ITGKLNRMarkAttendanceByMLKitActivity.this);
		// Result launchers have to be registered here, before the activity is started, or
		// registration fails at runtime.
		// The checked face photo comes back as a URI under "data"; it is sent with the learner pin
		// and the position.
		cameraLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), result -> {
			if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getStringExtra("data") != null) {
				// The liveness screen returns a URI string, which is turned into a file for the
				// upload.
				java.io.File photo = AppUtils.getFileFromUri(self, Uri.parse(result.getData().getStringExtra("data")));
				JSONObject request = new JSONObject();
				try {
					// The pin is read from the field again at this point, so any edit made during
					// the capture is what gets sent.
					request.put("BioPin", JavaCipher.encrypt(binding.etLearnerPin.getText().toString().trim()));
					// Coordinates are sent as strings; without a fix from setLocation, the
					// AppUtils values are sent.
					request.put("latitude", location != null ? "" + location.getLatitude() : AppUtils.getLattitude());
					request.put("longitude", location != null ? "" + location.getLongitude() : AppUtils.getLongitude());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The reply comes back to onSuccess as ITGK_CAPTURE_ATTENDANCE_BY_FACE.
				liveDataBus.itgkCaptureAttendanceByFace(request, Uri.fromFile(photo), true);
			}
		});
		binding.btnSubmit.setOnClickListener(new MarkAttendanceClickListener(this, 0));
	}

	@Override
	public final void setLocation(Location location) {
		this.location = location;
	}


	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow closes this screen; any other item goes to the base class.
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			// Only request code 100 is handled. The pin lookup starts on a granted permission; a
			// location is requested first when none has arrived.
			case 100: {
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0
						&& grantResults[DEFAULT_VALUE] == PackageManager.PERMISSION_GRANTED) {
					// The lookup below goes ahead in the same call; if location is still null when
					// the photo returns, AppUtils coordinates are used.
					if (location == null) {
						requestLocation();
					}
					{
						String pin = binding.etLearnerPin.getText().toString().trim();
						// The empty check comes first so an empty field gets the more specific
						// message. The length test counts the trimmed pin that is sent.
						if (TextUtils.isEmpty(pin)) {
							AppUtils.showMessage(self, "Please enter learner pin.");
							return;
						}
						// For example, " 1234 " passes, while "123" or "12345" gets the
						// invalid-pin message and no request is made.
						if (pin.length() != 4) {
							AppUtils.showMessage(self, "Please enter valid learner pin.");

							return;
						}
						JSONObject bean = new JSONObject();
						try {
							bean.put("BioPin", JavaCipher.encrypt(pin));
						} catch (JSONException e) {
							e.printStackTrace();
						}
						// The reply arrives in onSuccess as GET_LERNER_DETAILS_BY_PIN.
						liveDataBus.getLearnerDetailByPinID(bean, true);
					}
				} else {
					// On denial only a toast is shown, and no lookup is made.
					Toast.makeText(this,
							"Camera permission denied ,Enable it from Setting",
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	@Override
	public final void onSuccess(LiveDataBean bean, ApiType type) {
		// Cleared on every reply, whatever its type.
		imageUri = null;
		if (type == ApiType.GET_LERNER_DETAILS_BY_PIN) {
			ResponseBean beanResposne = (ResponseBean) bean;
			// A reply that fails the JWT check only hides the details layout and shows no message.
			if (JWTUtils.isValidRequest(beanResposne.getData())) {
				LearnerReportingITGKBean learnerDetails = JWTUtils.parseResponse(beanResposne.getData(), LearnerReportingITGKBean.class);

				if (learnerDetails != null
						&& learnerDetails.getData() != null
						&& !learnerDetails.getData().isEmpty()) {
					// Only the first record in the list is used.
					learnerDatum = learnerDetails.getData().get(0);
					// A flag of "0" stops here; any other value opens the liveness screen, and the
					// launcher registered in onCreate handles its result.
					if (learnerDatum.getAdmissionAttendanceEnabled().equals("0")){
						AppUtils.showMessage(this,"Attendance is Not Enabled for this Batch");
					}
					else{
						Intent intent = new Intent(self, ImageLivenessCheckByMLKitActivity.class);
						cameraLauncher.launch(intent);
					}

				} else {
					binding.layoutLearnerDetails.setVisibility(View.GONE);
					AppUtils.showMessage(self, "There is no batch found!");
				}
			} else {
				binding.layoutLearnerDetails.setVisibility(View.GONE);
			}
		}
		if (type == ApiType.ITGK_CAPTURE_ATTENDANCE_BY_FACE) {
			ResponseBean beanResposne = (ResponseBean) bean;
			message = beanResposne.getMessage();
			try {
				// Any exception from this pin step is swallowed, so the status dialog is still
				// shown.
				AppUtils.processAttendancePin(self,binding.etLearnerPin.getText().toString());
			} catch (Exception e) {
			}
			// Uses the learner stored by the lookup; if none is stored, the getters below throw
			// and the catch shows the generic error.
			final LearnerReportingITGKBean.Datum learnerDetails = learnerDatum;

			try {


				dialog = new Dialog(self, R.style.Dialog_Translucent);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

				AttendanceStatusDialogBinding dialogBinding = DataBindingUtil.bind(com.prinenor.activities.channel_partner.itgk.learner_dasboard.ITGKLNRMarkAttendanceByMLKitActivity.this.getLayoutInflater().inflate(R.layout.dialog_attendence_status, null));

				// Back and outside touches are ignored, so the close button is the only way to
				// dismiss it.
				dialog.setCancelable(false);
				dialog.setCanceledOnTouchOutside(false);
				dialog.setContentView(dialogBinding.getRoot());

				String myName = "Learner Name : " + learnerDetails.getAdmissionName();
				String myFatherName = "<b><span style='color: black;'>Father Name : </span></b> " + learnerDetails.getAdmissionFname();
				String myDob = "<b><span style='color: black;'>DOB : </span></b> " + learnerDetails.getAdmissionDob();
				String myBatch = "<b><span style='color: black;'>Batch Name : </span></b> " + learnerDetails.getAdmissionBatchName();
				String myCourse = "<b><span style='color: black;'>Course Name : </span></b> " + learnerDetails.getAdmissionCourseName();
				String myRegMsg = " <b><span style='color: green;'>" + message + " </span></b> ";
				String myEnrollment = "<b><span style='color: black;'>Learner Code : </span></b> " + learnerDetails.getAdmissionLearnerCode();

				dialogBinding.tvLearnerName.setText(myName);
				// These labels carry HTML and go through Html.fromHtml, while the name line is set
				// as plain text.
				dialogBinding.tvLearnerCode.setText(Html.fromHtml(myEnrollment));
				dialogBinding.tvFatherName.setText(Html.fromHtml(myFatherName));
				dialogBinding.tvBatchName.setText(Html.fromHtml(myBatch));
				dialogBinding.tvCourseName.setText(Html.fromHtml(myCourse));
				dialogBinding.tvDob.setText(Html.fromHtml(myDob));
				dialogBinding.tvStatusMessage.setText(Html.fromHtml(myRegMsg));
				Glide.with(ITGKLNRMarkAttendanceByMLKitActivity.this)
						.load(learnerDetails
								.getAdmissionUserImage())
						.into(dialogBinding.ivLearnerPhoto);
				dialogBinding.btnClose.setOnClickListener(view -> {
					dialog.dismiss();
				});

				Window window = dialog.getWindow();
				WindowManager.LayoutParams wlp = window.getAttributes();

				wlp.gravity = Gravity.CENTER;
				wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
				window.setAttributes(wlp);
				// -1 is MATCH_PARENT, so the dialog window fills the screen in both directions.
				dialog.getWindow().setLayout(-1, -1);
				dialog.show();
			} catch (Exception e) {
				e.printStackTrace();
				AppUtils.showMessage(self, getString(R.string.something_went_wrong));
			}

			// Cleared after each capture reply, so the next capture needs a new pin lookup first.
			learnerDatum = null;
		}


	}

	@Override
	public final void onFailure(String error) {
		final SharedPreferences prefs = self.getSharedPreferences("com.prinenor.cpCache", Context.MODE_PRIVATE);

		SharedPreferences prefsNotClearable = self.getSharedPreferences("com.prinenor.cpNonCleareable", Context.MODE_PRIVATE);

		if (snackbar == null) {
			// Indefinite length, so the bar stays until OK is pressed or it is dismissed for a
			// newer error.
			snackbar = Snackbar.make(binding.getRoot(), "", Snackbar.LENGTH_INDEFINITE);
		}
		Spanned text = null;

		// The error text may carry HTML markup, which is rendered in the bar.
		text = Html.fromHtml(error,Html.FROM_HTML_MODE_LEGACY);

		snackbar.setText(text);
		// A bar already on screen is dismissed and then shown again with the new text.
		if (snackbar.isShown()) {
			snackbar.dismiss();
		}
		View snackBarView = snackbar.getView();
		snackBarView.setBackgroundColor(Color.RED);
		snackbar.setAction(
				"OK",
				v -> snackbar.dismiss()
		);
		snackbar.show();

		// On an expired session only the cpCache preferences are cleared, and HomeActivity starts
		// in a new task with the old task cleared, which leaves this screen.
		if (AppUtils.isSessionExpired(error)) {
			prefs.edit().clear().apply();
			startActivity(new Intent(self,
					HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));

		}

	}

	/**
	 * Saves the learner with the trimmed pin from the field when a learner is given; the message
	 * is posted through runOnUiThread, so callers on any thread can use it.
	 */
	public final void saveAttendance(final Context context, final LearnerReportingITGKBean.Datum learnerDatum, final String message) {
		if (learnerDatum!=null) {
			AppUtils.saveLearnerAttendance(context, learnerDatum, binding.etLearnerPin.getText().toString().trim());
		}
		runOnUiThread(() -> AppUtils.showMessage(context, message));

	}
}
