package com.prinenor.fragments.itgk.center_dashboard;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.prinenor.R;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;

/**
 * A tab of ITGKCenterDashboardActivity: it asks the back end for its part of the centre's details
 * (one or more of the centre-dashboard calls) and lists each answer's fields as "Label : value"
 * rows, read through the bean's getters (which decrypt them); a list shows its items one after
 * another. A tab whose calls bring nothing shows "No record found".
 */
public abstract class CenterDetailsFragment extends Fragment implements LiveDataEvents {

    public LinearLayout detailsLayout;
    public TextView noDataView;
    public LiveDataBus liveDataBus;

    /** The tab's layout (a detailsLayout and a noDataView). */
    abstract int layout();

    /** Sends the tab's requests. */
    abstract void request(LiveDataBus bus);

    /** The bean of an answer this tab asked for, or null for other answers. */
    abstract Class<?> beanFor(ApiType apiType);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(layout(), container, false);
        detailsLayout = root.findViewById(R.id.detailsLayout);
        noDataView = root.findViewById(R.id.noDataView);
        liveDataBus = new LiveDataBus(requireActivity(), this);
        request(liveDataBus);
        return root;
    }

    @Override
    public void onSuccess(LiveDataBean liveDataBean, ApiType apiType) {
        Class<?> beanClass = beanFor(apiType);
        if (beanClass == null || detailsLayout == null) {
            return;
        }
        ResponseBean responseBean = (ResponseBean) liveDataBean;
        Object data = null;
        if (JWTUtils.isValidRequest(responseBean.getData())) {
            try {
                Object bean = JWTUtils.parseResponse(responseBean.getData(), beanClass);
                data = bean == null ? null : beanClass.getMethod("getData").invoke(bean);
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(getString(R.string.something_went_wrong));
                return;
            }
        }
        if (data == null || (data instanceof List && ((List<?>) data).isEmpty())) {
            noDataView.setVisibility(detailsLayout.getChildCount() == 0 ? View.VISIBLE : View.GONE);
            return;
        }
        noDataView.setVisibility(View.GONE);
        addValue(data, 0);
    }

    @Override
    public void onFailure(String msg) {
        if (detailsLayout != null && detailsLayout.getChildCount() == 0) {
            noDataView.setVisibility(View.VISIBLE);
        }
        // The screen shows the message and handles an expired session.
        if (getActivity() instanceof LiveDataEvents) {
            ((LiveDataEvents) getActivity()).onFailure(msg);
        }
    }

    /** Adds an object's fields, or each item of a list, as rows indented by depth. */
    void addValue(Object value, int depth) {
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                addValue(item, depth);
                addRow("", depth);
            }
            return;
        }
        for (Field field : value.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            Object fieldValue;
            try {
                Method getter = value.getClass().getMethod("get" + field.getName().substring(0, 1).toUpperCase() + field.getName().substring(1));
                fieldValue = getter.invoke(value);
            } catch (Exception e) {
                continue;
            }
            String label = field.getName().replace('_', ' ');
            if (fieldValue instanceof List) {
                addRow(label, depth).setTypeface(null, Typeface.BOLD);
                addValue(fieldValue, depth + 1);
            } else if (fieldValue != null && !(fieldValue instanceof String)) {
                addRow(label, depth).setTypeface(null, Typeface.BOLD);
                addValue(fieldValue, depth + 1);
            } else {
                addRow(label + " : " + (fieldValue == null ? "" : fieldValue), depth);
            }
        }
    }

    TextView addRow(String text, int depth) {
        TextView row = new TextView(requireContext());
        row.setText(text);
        row.setPadding(depth * 24, 4, 0, 4);
        detailsLayout.addView(row);
        return row;
    }
}
