package com.prinenor.fragments.sp.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prinenor.retrofit.JavaCipher;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * One step of the SP's visit forms (feedback, address change, WCD, closing): what the step shows
 * (info lines), what it asks (text fields, yes/no questions, choices, check lists, photos taken with
 * the camera) and its button. The button checks that every required answer is given (else it says
 * which is missing) and hands the step's answers to the host's listener as {fields, photos}:
 * fields = each answer under its key, encrypted as the requests carry them; photos = each photo's
 * Uri under its key.
 */
public abstract class StepFormFragment extends Fragment {

    /** What a step hands on: data[0] the answers (JSONObject), data[1] the photos (JSONObject). */
    public interface OnStepListener {
        void onStep(Object[] data);
    }

    public OnStepListener listener;
    protected LinearLayout form;
    protected final Map<String, Object> inputs = new LinkedHashMap<>();
    final Map<String, String> labels = new LinkedHashMap<>();
    final List<String> optional = new ArrayList<>();
    final JSONObject photos = new JSONObject();
    String pendingPhoto;
    final ActivityResultLauncher<Intent> camera = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        Uri picked = result.getResultCode() == Activity.RESULT_OK && result.getData() != null ? result.getData().getData() : null;
        if (picked != null && pendingPhoto != null) {
            try {
                photos.put(pendingPhoto, picked.toString());
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            Button button = (Button) inputs.get(pendingPhoto);
            button.setText(labels.get(pendingPhoto) + " \u2713");
        }
    });

    /** The photos taken in this step, each Uri under its key. */
    public JSONObject photos() {
        return photos;
    }

    /** The step's title. */
    protected abstract String title();

    /** Adds the step's lines and questions to form. */
    protected abstract void build();

    /** The button's word. */
    protected String buttonText() {
        return "Next";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(getContext());
        scroll.setBackgroundColor(Color.WHITE);
        scroll.setClickable(true);
        form = new LinearLayout(getContext());
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(24, 24, 24, 24);
        scroll.addView(form);
        text(title()).setTextSize(18);
        inputs.clear();
        build();
        Button next = new Button(getContext());
        next.setText(buttonText());
        next.setOnClickListener(v -> next());
        form.addView(next);
        return scroll;
    }

    protected TextView text(String value) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setPadding(0, 8, 0, 8);
        form.addView(view);
        return view;
    }

    /** A line "label : value". */
    protected void info(String label, String value) {
        text(label + " : " + (value == null ? "" : value));
    }

    /** A text answer (required unless marked optional); prefill may be null. */
    protected void field(String key, String label, String prefill, boolean numeric) {
        TextInputLayout layout = new TextInputLayout(requireContext());
        layout.setHint(label);
        TextInputEditText input = new TextInputEditText(layout.getContext());
        input.setInputType(numeric ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
        if (prefill != null) {
            input.setText(prefill);
        }
        layout.addView(input);
        form.addView(layout);
        inputs.put(key, input);
        labels.put(key, label);
    }

    /** One answer out of the options. */
    protected RadioGroup choice(String key, String label, String... options) {
        text(label);
        RadioGroup group = new RadioGroup(getContext());
        group.setOrientation(RadioGroup.HORIZONTAL);
        for (String option : options) {
            RadioButton button = new RadioButton(getContext());
            button.setText(option);
            group.addView(button);
        }
        form.addView(group);
        inputs.put(key, group);
        labels.put(key, label);
        return group;
    }

    protected void yesNo(String key, String label) {
        choice(key, label, "Yes", "No");
    }

    /** Any of the options (at least one); the answer is the ticked ones joined by ", ". */
    protected void checks(String key, String label, List<String> options) {
        text(label);
        List<CheckBox> boxes = new ArrayList<>();
        for (String option : options) {
            CheckBox box = new CheckBox(getContext());
            box.setText(option);
            form.addView(box);
            boxes.add(box);
        }
        inputs.put(key, boxes);
        labels.put(key, label);
    }

    /** A photo taken with the camera, kept under key. */
    protected void photo(String key, String label) {
        Button button = new Button(getContext());
        button.setText(label);
        button.setOnClickListener(v -> {
            pendingPhoto = key;
            ImagePicker.with(requireActivity())
                    .cameraOnly()
                    .compress(350)
                    .maxResultSize(1080, 1080)
                    .createIntent(intent -> {
                        camera.launch(intent);
                        return Unit.INSTANCE;
                    });
        });
        form.addView(button);
        inputs.put(key, button);
        labels.put(key, label);
    }

    /** Marks the questions with these keys as not required. */
    protected void optional(String... keys) {
        for (String key : keys) {
            optional.add(key);
        }
    }

    /** The answer to a question, "" when none is given. */
    @SuppressWarnings("unchecked")
    protected String answer(String key) {
        Object input = inputs.get(key);
        if (input instanceof TextInputEditText) {
            return ((TextInputEditText) input).getText().toString().trim();
        }
        if (input instanceof RadioGroup) {
            RadioButton checked = ((RadioGroup) input).findViewById(((RadioGroup) input).getCheckedRadioButtonId());
            return checked == null ? "" : checked.getText().toString();
        }
        if (input instanceof List) {
            List<String> ticked = new ArrayList<>();
            for (CheckBox box : (List<CheckBox>) input) {
                if (box.isChecked()) {
                    ticked.add(box.getText().toString());
                }
            }
            return TextUtils.join(", ", ticked);
        }
        return photos.optString(key);
    }

    /** The first required question without an answer, as the message that asks for it; null when all are answered. */
    protected String missing() {
        for (Map.Entry<String, Object> input : inputs.entrySet()) {
            if (optional.contains(input.getKey()) || !answer(input.getKey()).isEmpty()) {
                continue;
            }
            String label = labels.get(input.getKey());
            if (input.getValue() instanceof TextInputEditText) {
                return "Please enter " + label;
            }
            return input.getValue() instanceof Button ? "Please take the " + label : "Please select " + label;
        }
        return null;
    }

    /** The answers of the step, each encrypted; photos are handed on apart. */
    protected JSONObject answers() throws JSONException {
        JSONObject fields = new JSONObject();
        for (String key : inputs.keySet()) {
            if (!(inputs.get(key) instanceof Button)) {
                fields.put(key, JavaCipher.encrypt(answer(key)));
            }
        }
        return fields;
    }

    protected void next() {
        String missing = missing();
        if (missing != null) {
            Toast.makeText(getContext(), missing, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            listener.onStep(new Object[]{answers(), photos});
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
