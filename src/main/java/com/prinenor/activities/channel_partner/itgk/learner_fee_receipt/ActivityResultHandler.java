/*
 * One callback object serves many screens by implementing adapter, activity-result, player and
 * Task interfaces at once. The variant given with an untyped host decides both the host class each
 * case casts to and which case runs. Every variant number has a case in only one callback method,
 * and in every other method the switch falls to default and does nothing. Hosts are cast without
 * checks, so each variant must be paired with the class its case casts to. Most cases read the
 * host's public fields (binding, adapters, beans, liveDataBus) and then start a request or another
 * activity.
 */
package com.prinenor.activities.channel_partner.itgk.learner_fee_receipt;

import com.prinenor.activities.common.FaceEnrollmentActivity;
import com.prinenor.activities.common.UploadDocsActivity;
import com.prinenor.activities.common.UploadDocsClickListener;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bumptech.glide.Glide;

import com.khizar1556.mkvideoplayer.MKPlayer;
import com.prinenor.activities.learner.LearnerAudioPlayActivity;
import com.prinenor.activities.learner.LearnerContentChapterActivity;
import com.prinenor.activities.learner.LearnerEBookChapterActivity;
import com.prinenor.activities.learner.LearnerEBookImagesActivity;
import com.prinenor.activities.learner.LearnerPodcastActivity;
import com.prinenor.activities.learner.LearnerTopicsActivity;
import com.prinenor.activities.learner.LearnerVideoActivity;
import com.prinenor.activities.learner.LearnerVideosCatActivity;
import com.prinenor.activities.learner.others.LearnerApplyCorrectionAndDuplicateActivity;
import com.prinenor.activities.learner.others.LearnerReExamActivity;
import com.prinenor.activities.learner.others.LearnerRejectedApplicationActivity;
import com.prinenor.activities.learner.others.LearnerUpdateApplicationActivity;
import com.prinenor.activities.channel_partner.itgk.name_address.AddressUpdateDetailsActivity;
import com.prinenor.activities.channel_partner.itgk.name_address.NameUpdateDetailsActivity;
import com.prinenor.activities.channel_partner.itgk.ownership_payment.ITGKOwnershipChangePaymentActivity;
import com.prinenor.adapters.itgk.learner_fee_receipt.ITGKLearnerFeeReceiptAdapter;
import com.prinenor.adapters.itgk.learner_fee_receipt.ITGKNameAddressChangeReceiptAdapter;
import com.prinenor.adapters.itgk.learner_fee_receipt.ITGKOwnershipChangeReceiptAdapter;
import com.prinenor.adapters.itgk.learner_fee_receipt.LearnerFeeReceiptAdapter;
import com.prinenor.adapters.learner.ChapterListAdapter;
import com.prinenor.adapters.learner.others.CorrectionDuplicateInvoiceAdapter;
import com.prinenor.adapters.learner.others.LNRReExamApplicationAdapter;
import com.prinenor.adapters.learner.others.LNRRejectedApplicationAdapter;
import com.prinenor.adapters.learner.LearnerTopicsAdapter;
import com.prinenor.adapters.learner.PodcastAdapter;
import com.prinenor.adapters.learner.VideoListAdapter;
import com.prinenor.beans.learner.LNREBookChapterBean;
import com.prinenor.beans.learner.LNRPodcastBean;
import com.prinenor.beans.learner.LNRVideoBean;
import com.prinenor.beans.learner.others.LNRCorrectionDuplicateInvoiceBean;
import com.prinenor.beans.learner.others.LNRReExamApplicationBean;
import com.prinenor.utils.AppUtils;
import com.prinenor.activities.channel_partner.itgk.summer_activity.ITGKAddSummerActivity;
import com.prinenor.activities.channel_partner.itgk.visits.ITGKVisitsActivity;
import com.prinenor.adapters.itgk.VisitListAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.sp.SpVisitListBean;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JavaCipher;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import androidx.core.app.ActivityCompat;
import android.Manifest;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callbacks of many screens (list taps, activity results, player events); the variant names the
 * host and its callback. ITGK receipts: 1-4 a receipt row's Download (see onItemClick), 5-6 the
 * name/address change fee payment's answer, 8 the ownership change fee payment's answer (see
 * onActivityResult). Learner screens: 18 LearnerContentChapterActivity chapter tap, 19
 * LearnerEBookChapterActivity chapter tap, 20 LearnerPodcastActivity podcast tap, 21
 * LearnerTopicsActivity topic tap, 22 LearnerVideoActivity player info, 23 LearnerVideosCatActivity
 * video tap; 24-28 the learner's applications (see the methods). ITGK tools: 9 ITGKAddSummerActivity's
 * picked image, 10 ITGKConfirmVisitLivenessActivity's liveness check, 11
 * ITGKConfirmVisitMantra500Activity / 12 ITGKConfirmVisitMantraActivity location-settings check, 13
 * ITGKVisitsActivity visit tap. Each callback kind is one method
 * with one case per variant.
 */
public class ActivityResultHandler implements ChapterListAdapter.ItemClickListener, LearnerTopicsAdapter.ItemClickListener,
        PodcastAdapter.ItemClickListener, VideoListAdapter.ItemClickListener, MKPlayer.OnInfoListener,
        ActivityResultCallback<ActivityResult>, CorrectionDuplicateInvoiceAdapter.ItemClickListener,
        LNRReExamApplicationAdapter.ItemClickListener, LNRRejectedApplicationAdapter.ItemClickListener,
        ITGKLearnerFeeReceiptAdapter.ItemClickListener, ITGKNameAddressChangeReceiptAdapter.ItemClickListener,
        ITGKOwnershipChangeReceiptAdapter.ItemClickListener, LearnerFeeReceiptAdapter.ItemClickListener,
        VisitListAdapter.ItemClickListener, OnCompleteListener<LocationSettingsResponse> {

    /**
     * Left untyped; each case casts it to the screen class it expects.
     */
    final Object host;
    /**
     * Picks the host type and the case; numbers do not overlap between methods, so one instance
     * acts in only one callback kind.
     */
    final int variant;

    public ActivityResultHandler(Object host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    /**
     * A row tap of a list, by its position in the host's list. 1-4: a receipt's Download asks for
     * the receipt's file (1 ITGKLearnerFeeReceiptActivity, 2 ITGKNameChangeReceiptActivity, 3
     * ITGKOwnershipReceiptActivity, 4 ITGKReExamReceiptActivity); the reply downloads it.
     */
    @Override
    public void onItemClick(int position) {
        // position indexes the host's list directly, so that list must be the one the RecyclerView
        // shows, in the same order.
        switch (variant) {
            case 1: {
                ITGKLearnerFeeReceiptActivity a = (ITGKLearnerFeeReceiptActivity) host;
                // The adapter is read back from the RecyclerView and cast; its list is the source
                // of the tapped row.
                ITGKLearnerFeeReceiptAdapter adapter = (ITGKLearnerFeeReceiptAdapter) a.binding.recyclerView.getAdapter();
                // Each receipt kind is keyed by a different field: admission code here, reference
                // number, centre code and exam data code below.
                a.liveDataBus.itgkAdmissionFeeReceiptDownload(adapter.list.get(position).getAdmission_Code(), true);
                break;
            }
            case 2: {
                ITGKNameChangeReceiptActivity a = (ITGKNameChangeReceiptActivity) host;
                ITGKNameAddressChangeReceiptAdapter adapter = (ITGKNameAddressChangeReceiptAdapter) a.binding.recyclerView.getAdapter();
                a.liveDataBus.itgkAddressNameChangeReceiptDownload(adapter.list.get(position).getFld_ref_no(), true);
                break;
            }
            case 3: {
                ITGKOwnershipReceiptActivity a = (ITGKOwnershipReceiptActivity) host;
                ITGKOwnershipChangeReceiptAdapter adapter = (ITGKOwnershipChangeReceiptAdapter) a.binding.recyclerView.getAdapter();
                a.liveDataBus.itgkOwnershipChangePaymentReceiptDownload(adapter.list.get(position).getCentercode(), true);
                break;
            }
            case 4: {
                ITGKReExamReceiptActivity a = (ITGKReExamReceiptActivity) host;
                // The re-exam screen uses rvLearners with a LearnerFeeReceiptAdapter rather than
                // recyclerView.
                LearnerFeeReceiptAdapter adapter = (LearnerFeeReceiptAdapter) a.binding.rvLearners.getAdapter();
                a.liveDataBus.itgkReExamReceiptDownload(adapter.list.get(position).getExamdata_code(), true);
                break;
            }
            case 18: {
                // A content chapter opens its topics.
                LearnerContentChapterActivity a = (LearnerContentChapterActivity) host;
                // The chapter comes from chapterBean's data, not from an adapter, so the bean must
                // hold the list on screen.
                LNREBookChapterBean.DataClass chapter = a.chapterBean.getData().get(position);
                a.startActivity(new Intent(a, LearnerTopicsActivity.class).putExtra("DATA_KEY", chapter.getChapter_Code()));
                break;
            }
            case 19: {
                // An e-book chapter opens its pages, titled with the chapter's name.
                LearnerEBookChapterActivity a = (LearnerEBookChapterActivity) host;
                LNREBookChapterBean.DataClass chapter = a.chapterBean.getData().get(position);
                // DATA_KEY carries the chapter code and DATA_KEY_TWO its name for the pages
                // screen.
                a.startActivity(new Intent(a, LearnerEBookImagesActivity.class).putExtra("DATA_KEY", chapter.getChapter_Code())
                        .putExtra("DATA_KEY_TWO", chapter.getChapter_Name()));
                break;
            }
            case 20: {
                LearnerPodcastActivity a = (LearnerPodcastActivity) host;
                LNRPodcastBean.PodcastList podcast = a.adapter.list.get(position);
                // The player gets the podcast's mp3 URL under "audioUrl" and its title under
                // "title".
                a.startActivity(new Intent(a, LearnerAudioPlayActivity.class).putExtra("audioUrl", podcast.getMp3file())
                        .putExtra("title", podcast.getTitle()));
                break;
            }
            case 21: {
                // A topic asks for its sub-topics; the reply opens the first one's content.
                LearnerTopicsActivity a = (LearnerTopicsActivity) host;
                // Only the topic code is sent; the bus call carries no position.
                a.liveDataBus.learnerContentSubTopicList(a.topicBean.getData().get(position).getTopic_Code(), true);
                break;
            }
            case 27: {
                // A rejected application opens its update form.
                LearnerRejectedApplicationActivity a = (LearnerRejectedApplicationActivity) host;
                // The whole row object travels as the "dataObject" extra, so putExtra requires it
                // to be Serializable or Parcelable.
                a.startActivity(new Intent(a, LearnerUpdateApplicationActivity.class).putExtra("dataObject", a.list.get(position)));
                break;
            }
            case 23: {
                LearnerVideosCatActivity a = (LearnerVideosCatActivity) host;
                LNRVideoBean.VideoList video = a.adapter.items.get(position);
                // The player screen receives the video file, id and title under three keys.
                a.startActivity(new Intent(a, LearnerVideoActivity.class).putExtra("DATA_KEY", video.getVideoFile())
                        .putExtra("DATA_KEY_TWO", video.getId()).putExtra("DATA_KEY_THREE", video.getTitle()));
                break;
            }
            default:
                break;
        }
    }

    /** True when PayU's answer ("payu_response", PayU's JSON) says the payment succeeded. */
    static boolean payUSucceeded(Intent data) {
        try {
            // A missing extra or non-JSON text throws, which is caught and counts as failure.
            // optString gives "" for a missing status. Example: {"status":"SUCCESS"} returns true,
            // and {"status":"failure"} returns false.
            return "success".equalsIgnoreCase(new JSONObject(data.getStringExtra("payu_response")).optString("status"));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * An activity's answer: 24 LearnerApplyCorrectionAndDuplicateActivity's image picker (the image
     * goes to the upload whose button opened it), 28 LearnerUpdateApplicationActivity's photo picker.
     * 5 AddressUpdateDetailsActivity, 6 NameUpdateDetailsActivity: ITGKPayUCommonActivity's answer
     * (PayU's response and the RKCL transaction id) goes to the back end, which confirms the
     * payment or not; no answer is a failed payment. 8 ITGKOwnershipChangePaymentActivity: the
     * same for the ownership change fee (Razorpay's ids too).
     */
    @Override
    public void onActivityResult(ActivityResult result) {
        // picked is the result's data URI only for an OK result with an intent. paid applies the
        // same test without the URI, so an OK result with no URI still counts as paid.
        Uri picked = result.getResultCode() == Activity.RESULT_OK && result.getData() != null ? result.getData().getData() : null;
        boolean paid = result.getResultCode() == Activity.RESULT_OK && result.getData() != null;
        switch (variant) {
            case 16: {
                // FaceEnrollmentActivity's camera wrote the photo to imageUri.
                FaceEnrollmentActivity a = (FaceEnrollmentActivity) host;
                // Only the result code is read, so a cancelled capture sets the status back to
                // "Capture Image".
                a.isCaptured = result.getResultCode() == Activity.RESULT_OK;
                a.binding.tvStatus.setText(a.isCaptured ? "Image Captured" : "Capture Image");
                break;
            }
            case 17: {
                // UploadDocsActivity's photo for the upload part its button named.
                UploadDocsActivity a = (UploadDocsActivity) host;
                // Cleared whether or not an image came back.
                a.pickingImage = false;
                if (picked != null) {
                    try {
                        // The URI string is stored under the pending part's key; a JSONException
                        // is rethrown unchecked.
                        a.imageParams.put(a.pendingPath, picked.toString());
                    } catch (org.json.JSONException e) {
                        throw new RuntimeException(e);
                    }
                    // The slot is pendingPath's index in UploadDocsClickListener.PARTS, mapped
                    // onto five buttons in that order; index 2 gives photoThree. pendingPath must
                    // be one of PARTS' first five entries, or the array index throws.
                    int slot = java.util.Arrays.asList(UploadDocsClickListener.PARTS).indexOf(a.pendingPath);
                    android.widget.Button button = new android.widget.Button[]{a.binding.photoOne, a.binding.photoTwo,
                            a.binding.photoThree, a.binding.photoFour, a.binding.photoFive}[slot];
                    button.setText(button.getText() + " \u2713");
                }
                break;
            }
            case 8: {
                // ITGKOwnershipChangePaymentActivity's fee: PayU's answer when it says success, or
                // Razorpay's ids, go to the back end; anything else shows the failure dialog.
                ITGKOwnershipChangePaymentActivity a = (ITGKOwnershipChangePaymentActivity) host;
                // This branch is tested first and needs only the method extra. Its data goes in
                // the fourth argument with the two PayU fields empty. The PayU branch also needs
                // payUSucceeded, and anything else, including a cancel, shows the failure dialog.
                if (paid && "PAYMENT_TYPE_RAZORPAY".equals(result.getData().getStringExtra("paymentMethod"))) {
                    a.liveDataBus.itgkOwnershipChangePayment(a.sharedHelper.getItgkCode(), "", "", result.getData().getStringExtra("razorPayData"), "Razorpay", true);
                } else if (paid && payUSucceeded(result.getData())) {
                    a.liveDataBus.itgkOwnershipChangePayment(a.sharedHelper.getItgkCode(), result.getData().getStringExtra("payu_response"),
                            result.getData().getStringExtra("transactionIdRkcl"), "", "payu", true);
                } else {
                    a.showPaymentFailedDialog();
                }
                break;
            }
            case 5: {
                AddressUpdateDetailsActivity a = (AddressUpdateDetailsActivity) host;
                // Cases 5 and 6 test only paid, not payUSucceeded, so any OK result with an intent
                // is forwarded with its response. The ITGK code comes from a.progressDialog here
                // and from a.userSession in case 6.
                if (paid) {
                    a.liveDataBus.itgkNameAddressChangePaymentSuccess(a.progressDialog.getItgkCode(), result.getData().getStringExtra("payu_response"),
                            result.getData().getStringExtra("transactionIdRkcl"), true);
                } else {
                    a.showPaymentFailedDialog();
                }
                break;
            }
            case 6: {
                NameUpdateDetailsActivity a = (NameUpdateDetailsActivity) host;
                if (paid) {
                    a.liveDataBus.itgkNameAddressChangePaymentSuccess(a.userSession.getItgkCode(), result.getData().getStringExtra("payu_response"),
                            result.getData().getStringExtra("transactionIdRkcl"), true);
                } else {
                    a.showPaymentFailedDialog();
                }
                break;
            }
            case 24: {
                LearnerApplyCorrectionAndDuplicateActivity a = (LearnerApplyCorrectionAndDuplicateActivity) host;
                // With no image nothing is stored and no message is shown.
                if (picked == null) {
                    break;
                }
                // getPickedImageFor's value selects the target, 4 to 9. Only 4, the photo, also
                // gets a preview. Any other value stores nothing, yet still shows "Image
                // selected".
                switch (a.getPickedImageFor()) {
                    case 4:
                        a.setPhotoUri(picked);
                        Glide.with(a).load(picked).into(a.binding.photoImage);
                        break;
                    case 5: a.setSignatureUri(picked); break;
                    case 6: a.setThumbUri(picked); break;
                    case 7: a.setIdProofUri(picked); break;
                    case 8: a.setAddressProofUri(picked); break;
                    case 9: a.setDobProofUri(picked); break;
                    default: break;
                }
                AppUtils.showMessage(a, "Image selected");
                break;
            }
            case 28: {
                LearnerUpdateApplicationActivity a = (LearnerUpdateApplicationActivity) host;
                if (picked != null) {
                    a.photoUri = picked;
                    Glide.with(a).load(picked).into(a.binding.ivNewPhoto);
                }
                break;
            }
            case 9: {
                // The picked image goes to the slot whose flag is set; the slot shows its name.
                ITGKAddSummerActivity a = (ITGKAddSummerActivity) host;
                if (picked == null) {
                    break;
                }
                // The path is recorded for every pick, even when no slot flag is set.
                a.selectedImagePath = picked.toString();
                String name = "Selected : " + AppUtils.getFileName(picked.toString());
                // Flags are tested in the order photo, document, thumbnail, crop, and the first
                // one set wins. Example: a picked file named a.jpg shows "Selected : a.jpg" in
                // that slot.
                if (a.photoSelected) {
                    a.photoUri = picked;
                    a.binding.photoText.setText(name);
                } else if (a.documentSelected) {
                    a.documentUri = picked;
                    a.binding.documentText.setText(name);
                } else if (a.thumbnailSelected) {
                    a.thumbnailUri = picked;
                    a.binding.thumbnailText.setText(name);
                } else if (a.cropSelected) {
                    a.cropUri = picked;
                    a.binding.cropText.setText(name);
                }
                break;
            }
            case 10: {
                // The liveness check's session goes to the back end, which checks the face and
                // confirms the visit; the answer closes the screen.
                Activity a = (Activity) host;
                // A non-OK result and a missing SessionId extra both end here as null and get the
                // same message.
                String sessionId = paid ? result.getData().getStringExtra("SessionId") : null;
                if (sessionId == null) {
                    AppUtils.showMessage(a, "Face liveness check was not completed");
                    break;
                }
                // The visit must be in the host's intent under "deviceObj", since its fields are
                // read right away.
                SpVisitListBean.DataItem visit = (SpVisitListBean.DataItem) a.getIntent().getSerializableExtra("deviceObj");
                JSONObject request = new JSONObject();
                try {
                    request.put("SessionId", JavaCipher.encrypt(sessionId));
                    request.put("visit_code", JavaCipher.encrypt(visit.getId()));
                    request.put("visit_date", JavaCipher.encrypt(visit.getVisit_date()));
                    request.put("visit_roll", JavaCipher.encrypt(visit.getNCRVisit_UserRoll()));
                    request.put("visit_Loginid", JavaCipher.encrypt(visit.getSp_code()));
                    // Api_for carries the host intent's "purpose_code" extra, encrypted like the
                    // rest.
                    request.put("Api_for", JavaCipher.encrypt(a.getIntent().getStringExtra("purpose_code")));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // A separate LiveDataBus with its own listener handles this reply here. On success
                // it casts the reply to ResponseBean, shows its message and closes the screen. On
                // failure it shows the message and leaves the screen open to try again.
                new LiveDataBus(a, new LiveDataEvents() {
                    @Override
                    public void onSuccess(LiveDataBean data, ApiType type) {
                        AppUtils.showMessage(a, ((com.prinenor.beans.ResponseBean) data).getMessage());
                        a.finish();
                    }

                    @Override
                    public void onFailure(String message) {
                        AppUtils.showMessage(a, message);
                    }
                }).checkFaceLivenessAndUserVerify(request, true);
                break;
            }
            default:
                break;
        }
    }

    /** 13 ITGKVisitsActivity, 14 RMVisitConfirmActivity: a visit's verification button offers the verification types. */
    @Override
    public void onItemClick(int buttonPosition, Object item) {
        // item is the tapped visit; buttonPosition is used only by case 14.
        switch (variant) {
            case 13:
                ((ITGKVisitsActivity) host).showVerificationTypeDialog((SpVisitListBean.DataItem) item);
                break;
            case 14: {
                // RMVisitConfirmActivity: a verification not yet done (0 Aadhaar, 1 fingerprint)
                // offers the verification types.
                SpVisitListBean.DataItem visit = (SpVisitListBean.DataItem) item;
                // Example: button 1 with fingerprint flag "1" does nothing, while button 0 with an
                // Aadhaar flag other than "1" opens the dialog.
                if ((buttonPosition == 0 && !"1".equals(visit.getAadharverification()))
                        || (buttonPosition == 1 && !"1".equals(visit.getFingerprintverification()))) {
                    ((com.prinenor.activities.channel_partner.dpo.ItgkVisitHost) host).showVerificationTypeDialog(visit);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 11 ITGKConfirmVisitMantra500Activity, 12 ITGKConfirmVisitMantraActivity: location settings
     * checked (the screen has no location permission yet): ask for it, or say location is off.
     */
    @Override
    public void onComplete(Task<LocationSettingsResponse> task) {
        switch (variant) {
            case 11:
            case 12:
                // A successful settings check leads to a request for both fine and coarse location
                // with request code 1001, answered in the host's onRequestPermissionsResult; a
                // failed check only shows a message.
                if (task.isSuccessful()) {
                    ActivityCompat.requestPermissions((Activity) host, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION}, 1001);
                } else {
                    AppUtils.showMessage((Activity) host, "Please Enable Location Service Before Confirm Visit.");
                }
                break;
            default:
                break;
        }
    }

    /** 25 LearnerPrintCorrectionDuplicateActivity: an invoice's Download opens its file. */
    @Override
    public void onInvoiceClick(LNRCorrectionDuplicateInvoiceBean.DataClass.DataListClass item) {
        switch (variant) {
            case 25: {
                Activity a = (Activity) host;
                try {
                    // The result path is parsed as a URI and opened by whichever app handles it;
                    // if no app can, a message is shown instead of the exception escaping.
                    a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getResult_path())));
                } catch (ActivityNotFoundException e) {
                    AppUtils.showMessage(a, "No application found to open the invoice");
                }
                break;
            }
            default:
                break;
        }
    }

    /** 26 LearnerReExamActivity: Apply sends the learner's application for the picked event. */
    @Override
    public void onApplyClick(LNRReExamApplicationBean.DataClass item) {
        switch (variant) {
            case 26: {
                LearnerReExamActivity a = (LearnerReExamActivity) host;
                // Only the tapped event's id is passed; the rest of the application is left to the
                // bus call.
                a.liveDataBus.learnerSaveReExamData(item.getExameventid(), true);
                break;
            }
            default:
                break;
        }
    }

    /** The video player's notices (buffering, rendering start). */
    @Override
    public void onInfo(int what, int extra) {
        switch (variant) {
            // Case 22 takes no action for any notice.
            case 22:
                // LearnerVideoActivity shows the player's own state only; it keeps no view for these notices.
                break;
            default:
                break;
        }
    }
}
