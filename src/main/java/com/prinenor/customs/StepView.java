package com.prinenor.customs;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The step indicator of the SP feedback and visit flows: it holds the step the flow is on
 * (getStep/setStep) and shows it as "Step N".
 */
public class StepView extends AppCompatTextView {
    private int step;

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStep(0);
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
        setText("Step " + step);
    }
}
