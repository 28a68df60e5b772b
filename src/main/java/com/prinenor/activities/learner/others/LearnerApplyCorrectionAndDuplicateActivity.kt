package com.prinenor.activities.learner.others

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.prinenor.R
import com.prinenor.activities.HomeActivity
import com.prinenor.activities.channel_partner.itgk.learner_fee_receipt.ActivityResultHandler
import com.prinenor.activities.learner.PhotoLoadListener
import com.prinenor.beans.LiveDataBean
import com.prinenor.beans.ResponseBean
import com.prinenor.beans.common.CommonDistrictBean
import com.prinenor.beans.common.CommonTehsilBean
import com.prinenor.beans.learner.LNRDetailsResponse
import com.prinenor.databinding.ActivityLnrApplyCorrectionAndDuplicateBinding
import com.prinenor.retrofit.ApiType
import com.prinenor.retrofit.JWTUtils
import com.prinenor.retrofit.LiveDataBus
import com.prinenor.retrofit.LiveDataEvents
import com.prinenor.utils.AppUtils
import com.prinenor.utils.LnrSharedHelper
import io.github.inflationx.viewpump.ViewPumpContextWrapper

/**
 * Runs the form for applying for a duplicate or corrected certificate. onCreate makes the dropdown
 * fields read-only, gives each button its own numbered click listener and requests the district
 * list through LiveDataBus. Every server reply returns through onSuccess, which branches on
 * ApiType: districts fill the district dropdown, a picked district requests its tehsils, learner
 * details switch the form to details mode and fill its fields, and a successful application closes
 * the screen. The certificate type has to be chosen before the details arrive, because the
 * editability flags it sets are only read when they do.
 */
open class LearnerApplyCorrectionAndDuplicateActivity : AppCompatActivity(), LiveDataEvents {

    // ---------------- ViewBinding & Core ----------------
    var activity: LearnerApplyCorrectionAndDuplicateActivity? = null
    lateinit var binding: ActivityLnrApplyCorrectionAndDuplicateBinding
    lateinit var progressDialog: LnrSharedHelper
    lateinit var liveDataBus: LiveDataBus
    /**
     * Registered at the end of onCreate, and openImagePicker launches through it, so the picker
     * must not be opened before onCreate completes.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    // ---------------- Certificate Types ----------------
    val certificateTypes = arrayOf(
        "Duplicate Certificate with Correction",
        "Correction Certificate",
        "Duplicate Certificate"
    )
    /**
     * Null until a type is picked; after that it holds the chosen entry of certificateTypes.
     */
    var certificateType: String? = null

    // ---------------- Learner Data ----------------
    var isNameEditable = false
    var isFatherNameEditable = false
    var isDobEditable = false
    /**
     * Assigned only when a details reply carries data; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var learnerDetails: LNRDetailsResponse.Data

    // ---------------- Address & Location ----------------
    var districtList: List<CommonDistrictBean.DistrictList>? = null
    /**
     * Cleared whenever a new district is picked, since the old tehsil no longer belongs to it.
     */
    var selectedTehsil: String? = null
    var selectedDistrict: String? = null
    var tehsilList: List<CommonTehsilBean.TehsilList>? = null

    // ---------------- Images & URIs ----------------
    var photoUri: Uri? = null
    var signatureUri: Uri? = null
    var thumbUri: Uri? = null
    var idProofUri: Uri? = null
    var addressProofUri: Uri? = null
    var dobProofUri: Uri? = null
    /**
     * The upload button (LearnerClickListener's code 4-9) whose picker is open; the picked image
     * goes to that upload.
     */
    var pickedImageFor = 0

    // ---------------- Correction Flags ----------------
    var isCorrectionName = false
    var isCorrectionFather = false
    var isCorrectionDob = false
    var isCorrectionDistrict = false
    var isCorrectionAddress = false
    var isCorrectionPin = false

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout and sets it as the content view; every binding access below needs
        // this first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lnr_apply_correction_and_duplicate)

// Initialize activity reference
        activity = this

// Setup ActionBar (Back navigation + Title)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        title = "Correction Application"
// Initialize Progress Dialog & LiveDataBus
        progressDialog = LnrSharedHelper(activity!!)
        liveDataBus = LiveDataBus(activity!!, this)
        // The reply comes back later through onSuccess with COMMON_DISTRICT_LIST, which is what
        // fills the district dropdown.
        liveDataBus.commonGetDistrictList(true)
// Setup Type Dropdown
        binding.typeLayout.isClickable = true
        binding.typeLayout.isFocusable = false
        binding.typeDropdown.apply {
            inputType = InputType.TYPE_NULL
            isFocusableInTouchMode = false
        }
        setupTypeDropdown()

// Setup District Dropdown
        binding.districtLayout.isClickable = true
        binding.districtLayout.isFocusable = false
        binding.districtDropdown.apply {
            inputType = InputType.TYPE_NULL
            isFocusableInTouchMode = false
        }

// Setup Tehsil Dropdown
        binding.tehsilLayout.isClickable = true
        binding.tehsilLayout.isFocusable = false
        binding.tehsilDropdown.apply {
            inputType = InputType.TYPE_NULL
            isFocusableInTouchMode = false
        }

// Make Editable Fields Capitalize (Name, Father, Address)
        binding.nameInput.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
        binding.fatherNameInput.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
        binding.addressInput.filters = arrayOf<InputFilter>(InputFilter.AllCaps())

// Make Non-Editable Fields Read-Only
        AppUtils.disableEditText(binding.mobileInput)
        AppUtils.disableEditText(binding.scoreInput)
        AppUtils.disableEditText(binding.itgkDistrictInput)

// DOB Picker
        binding.dobInput.apply {
            isFocusableInTouchMode = false
            inputType = InputType.TYPE_NULL
        }
        // Every button shares this activity, and each listener is told apart only by its integer
        // code.
        binding.fetchDetailsButton.setOnClickListener(LearnerClickListener(this, 0))
        binding.submitButton.setOnClickListener(LearnerClickListener(this, 2))

        binding.dobInput.setOnClickListener(LearnerClickListener(this, 3))
        binding.photoUploadButton.setOnClickListener(LearnerClickListener(this, 4))
        binding.signatureUploadButton.setOnClickListener(LearnerClickListener(this, 5))
        binding.thumbUploadButton.setOnClickListener(LearnerClickListener(this, 6))
        binding.idProofUploadButton.setOnClickListener(LearnerClickListener(this, 7))
        binding.addressProofUploadButton.setOnClickListener(LearnerClickListener(this, 8))
        binding.dobProofUploadButton.setOnClickListener(LearnerClickListener(this, 9))
        binding.resetButton.setOnClickListener(LearnerClickListener(this, 1))
        // The form starts in selection mode: the type dropdown and fetch button are shown, and the
        // details and submit button are hidden.
        setEditMode(true)
        resultLauncher = registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this,24)
        )
    }

    /**
     * The ApiType checks are separate ifs, and each branch casts to ResponseBean, so a reply of
     * any other LiveDataBean type throws ClassCastException. Each branch acts only when JWTUtils
     * accepts the response data.
     */
    override fun onSuccess(liveDataBean: LiveDataBean, type: ApiType) {
        if (type == ApiType.LNR_DETAILS) {
            val responseBean = liveDataBean as ResponseBean

            if (JWTUtils.isValidRequest(responseBean.getData())) {
                val lnrDetailsResponseBean =
                    JWTUtils.parseResponse(responseBean.getData(), LNRDetailsResponse::class.java)
                // Both calls show detailsLayout. setEditMode(false) also hides the type dropdown
                // and fetch button and shows submit, so the form stays in details mode from here
                // on.
                if (lnrDetailsResponseBean.getData() != null) {
                    setProgressVisible(true)
                    setEditMode(false)
                    learnerDetails = lnrDetailsResponseBean.getData()

                    // An exception thrown while filling the fields is only printed; fields already
                    // filled keep their values and the rest stay as they were.
                    try {
                        if (learnerDetails != null) {

                            // Skipping both the memory and the disk cache makes Glide download the
                            // photo from its URL again each time details are fetched.
                            if (!TextUtils.isEmpty(learnerDetails.getAdmission_Photo())) {
                                com.bumptech.glide.Glide.with(activity!!)
                                    .load(learnerDetails.getAdmission_Photo())
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                                    .listener(PhotoLoadListener(this, 2)).into(binding.photoImage!!)
                            }


                            // Name Editable Logic

                            if (!isNameEditable) {
                                AppUtils.disableEditText(binding.nameInput)
                            } else {
                                val et = binding.nameInput
                                et.isFocusable = true
                                et.isEnabled = true
                                et.isCursorVisible = true
                                et.isFocusableInTouchMode = true
                            }

                            // Father Name Editable Logic

                            if (!isFatherNameEditable) {
                                AppUtils.disableEditText(binding.fatherNameInput)
                            } else {
                                val et = binding.fatherNameInput
                                et.isFocusable = true
                                et.isEnabled = true
                                et.isCursorVisible = true
                                et.isFocusableInTouchMode = true
                            }
                            // Each field is written only when the value is non-empty. Otherwise it
                            // keeps whatever text it already held, for example from an earlier
                            // fetch.
                            if (!TextUtils.isEmpty(learnerDetails?.getAdmission_Name())) {
                                binding.nameInput.setText(learnerDetails.getAdmission_Name())
                            }
                            if (!TextUtils.isEmpty(learnerDetails?.getAdmission_Fname())) {
                                binding.fatherNameInput.setText(learnerDetails.getAdmission_Fname())
                            }
                            // Every level of the score chain is null-checked, because any null
                            // link would throw inside the try and leave the remaining fields
                            // unfilled.
                            if (learnerDetails!!.getAdmission_Score() != null && learnerDetails!!.getAdmission_Score()
                                    .getDetail() != null && learnerDetails!!.getAdmission_Score()
                                    .getDetail().getScore() != null
                            ) {
                                binding.scoreInput.setText(learnerDetails!!.getAdmission_Score().getDetail().getScore())
                            }
                            if (!TextUtils.isEmpty(learnerDetails?.getAdmission_Email())) {
                                binding.emailInput.setText(learnerDetails.getAdmission_Email())
                            }
                            if (!TextUtils.isEmpty(learnerDetails?.getAdmission_Mobile())) {
                                binding.mobileInput.setText(learnerDetails.getAdmission_Mobile())
                            }

                            if (!TextUtils.isEmpty(learnerDetails?.getAdmission_DOB())) {
                                binding.dobInput.setText(learnerDetails!!.getAdmission_DOB())
                            }
                            // The centre district is written only when the centre exists and its
                            // district name is neither null nor empty.
                            if (learnerDetails!!.getCenter() != null && learnerDetails!!.getCenter()
                                    .getITGK_District_Name() != null && !TextUtils.isEmpty(
                                    learnerDetails!!.getCenter().getITGK_District_Name()
                                )
                            ) {
                                binding.itgkDistrictInput.setText(learnerDetails!!.getCenter().getITGK_District_Name())
                            }
                            if (!TextUtils.isEmpty(learnerDetails?.getLearner_District_Name())) {
                            }
                            if (!TextUtils.isEmpty(learnerDetails?.getAdmission_PIN())) {
                                binding.pinInput.setText(learnerDetails.getAdmission_PIN())
                            }
                            if (!TextUtils.isEmpty(learnerDetails?.getAdmission_Address())) {
                                binding.addressInput.setText(learnerDetails.getAdmission_Address())
                            }

                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // A valid reply with no data shows the server message and hides the details.
                    AppUtils.showMessage(
                        activity!!,
                        responseBean.message
                    )
                    setProgressVisible(false)
                }
            } else {
                // When JWTUtils rejects the data, the details are hidden and the server message is
                // shown.
                setProgressVisible(false)
                AppUtils.showMessage(
                    activity!!,
                    responseBean.message
                )
            }
        }
        // Only a non-empty list replaces districtList. A null or empty reply leaves both the old
        // list and the dropdown as they were, with no message shown.
        if (type == ApiType.COMMON_DISTRICT_LIST) {
            val responseBean = liveDataBean as ResponseBean

            if (JWTUtils.isValidRequest(responseBean.getData())) {
                val districtBean =
                    JWTUtils.parseResponse(responseBean.getData(), CommonDistrictBean::class.java)
                if (districtBean.getData() != null) {
                    if (districtBean.getData().size > 0) {
                        districtList = districtBean.getData()
                        showDistrictDropdown()
                    }
                }
            }
        }

        // The names are added in list order, so a dropdown position is also an index into
        // tehsilList. Item clicks go to LearnerItemClickListener with code 1.
        if (type == ApiType.COMMON_TEHSIL_LIST) {
            val responseBean = liveDataBean as ResponseBean

            if (JWTUtils.isValidRequest(responseBean.getData())) {
                val tehsilBean =
                    JWTUtils.parseResponse(responseBean.getData(), CommonTehsilBean::class.java)
                if (tehsilBean.getData() != null) {
                    if (tehsilBean.getData().size > 0) {
                        tehsilList = tehsilBean.getData()
                        if (tehsilList != null && (tehsilList)?.size!! > 0) {
                            val list: MutableList<String> = ArrayList()
                            for (i in this.tehsilList!!.indices) {
                                list.add(tehsilList!![i].getTehsil_Name())
                            }
                            val arrayAdapter: ArrayAdapter<String> =
                                ArrayAdapter<String>(
                                    activity!!,
                                    android.R.layout.simple_list_item_1,
                                    list
                                )
                            binding.tehsilDropdown.setAdapter<ArrayAdapter<String>>(arrayAdapter)
                            binding.tehsilDropdown.setOnItemClickListener(
                                LearnerItemClickListener(
                                    this,
                                    1
                                )
                            )
                        } else {
                            AppUtils.showMessage(
                                activity!!,
                                "There is no tehsil found!"
                            )
                        }
                    }
                }
            }
        }

        // On a valid reply the message is shown and the screen closes. On an invalid one nothing
        // is shown and the form stays open.
        if (type == ApiType.LNR_CORRECTION_APPLICATION) {
            val responseBean = liveDataBean as ResponseBean

            if (JWTUtils.isValidRequest(responseBean.getData())) {
                AppUtils.showMessage(
                    activity!!,
                    responseBean.message
                )
                finish()
            }
        }
    }

    /**
     * The error is always shown. When AppUtils reports an expired session, the stored session is
     * cleared and HomeActivity starts as a fresh task; CLEAR_TASK removes this activity along with
     * the rest of the back stack.
     */
    override fun onFailure(error: String) {
        AppUtils.showMessage(activity!!, error)
        if (AppUtils.isSessionExpired(error)) {
            progressDialog.clearSession()
            startActivity(
                Intent(
                    activity,
                    HomeActivity::class.java
                ).addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                )
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item
            .itemId

        // The action bar's up arrow closes this screen and returns to the previous one.
        if (id == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Crops the image to a square and limits the output to 200 by 200, saved as PNG. The picker
     * first shows a source dialog, then launches its intent through resultLauncher, so the result
     * reaches ActivityResultHandler.
     */
    fun openImagePicker() {

        com.github.drjacky.imagepicker.ImagePicker.with(this)
            .crop(200f, 200f)
            .cropSquare()
            .maxResultSize(200, 200, true)
            .setOutputFormat(Bitmap.CompressFormat.PNG)
            .createIntentFromDialog { resultLauncher.launch(it) }
    }

    /**
     * Only detailsLayout is toggled; unlike setEditMode, the type dropdown and buttons are left as
     * they are.
     */
    fun setProgressVisible(b: Boolean) {
        if (b) {
            binding.detailsLayout.setVisibility(View.VISIBLE)
        } else {
            binding.detailsLayout.setVisibility(View.GONE)
        }
    }

    fun setCorrectionFlags(
        name: Boolean,
        father: Boolean,
        dob: Boolean,
        district: Boolean,
        address: Boolean,
        pin: Boolean
    ) {
        isCorrectionName = name
        isCorrectionFather = father
        isCorrectionDob = dob
        isCorrectionDistrict = district
        isCorrectionAddress = address
        isCorrectionPin = pin
        // The fields are editable exactly where the type corrects them.
        isNameEditable = name
        isFatherNameEditable = father
        isDobEditable = dob
    }


    /**
     * extraDetailsLayout is hidden in both modes. True shows the type dropdown and fetch button;
     * false shows the details and the submit button.
     */
    fun setEditMode(editable: Boolean) {
        if (editable) {
            binding.typeLayout.visibility = View.VISIBLE
            binding.extraDetailsLayout.visibility = View.GONE
            binding.fetchDetailsButton.visibility = View.VISIBLE
            binding.submitButton.visibility = View.GONE
            binding.detailsLayout.visibility = View.GONE
        } else {
            binding.typeLayout.visibility = View.GONE
            binding.extraDetailsLayout.visibility = View.GONE
            binding.fetchDetailsButton.visibility = View.GONE
            binding.submitButton.visibility = View.VISIBLE
            binding.detailsLayout.visibility = View.VISIBLE
        }
    }
    /**
     * The two correction types set the same flags and both return to selection mode. Only the
     * plain duplicate type locks every field and switches straight to details mode.
     */
    fun setupTypeDropdown() {
        val typeAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, certificateTypes)
        binding.typeDropdown.setAdapter(typeAdapter)

        // Example: picking position 2 gives "Duplicate Certificate", so all six flags become false
        // and setEditMode(false) hides the type dropdown and fetch button at once.
        binding.typeDropdown.setOnItemClickListener { _, _, position, _ ->

            val type = certificateTypes[position]

            certificateType = type

            when (type) {

                "Duplicate Certificate with Correction" -> {
                    setCorrectionFlags(
                        name = true,
                        father = true,
                        dob = true,
                        district = true,
                        address = true,
                        pin = true
                    )
                    setEditMode(true)
                }

                "Correction Certificate" -> {
                    setCorrectionFlags(
                        name = true,
                        father = true,
                        dob = true,
                        district = true,
                        address = true,
                        pin = true
                    )
                    setEditMode(true)
                }

                "Duplicate Certificate" -> {
                    setCorrectionFlags(
                        name = false,
                        father = false,
                        dob = false,
                        district = false,
                        address = false,
                        pin = false
                    )
                    setEditMode(false)
                }
            }
        }
    }

    fun showDistrictDropdown() {
        // A null or empty list shows a message and leaves the dropdown's existing adapter in
        // place.
        if (districtList.isNullOrEmpty()) {
            AppUtils.showMessage(this, "There is no district found!")
            return
        }

        // map keeps the list's order, so a dropdown position selects the same entry in
        // districtList below.
        val list = districtList!!.map { it.getDistrict_Name() }   // double-bang safe

        val arrayAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_list_item_1,
            list
        )

        binding.districtDropdown.setAdapter(arrayAdapter)

        binding.districtDropdown.setOnItemClickListener { _, _, position, _ ->

            val district = districtList!![position]

            selectedDistrict = district.getDistrict_Name()
            // The tehsil dropdown offers the picked district's tehsils.
            selectedTehsil = null
            // Passing false clears the text without filtering the dropdown. The tehsil reply then
            // brings a new adapter through onSuccess.
            binding.tehsilDropdown.setText("", false)
            liveDataBus.commonGetTehsilList(district.getDistrict_Code(), true)


        }
    }
}
