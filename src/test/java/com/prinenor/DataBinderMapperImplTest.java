/*
 * Checks under Robolectric that data binding maps an inflated layout to the binding class named by
 * its root view's tag. The binding's fields must point at the very views that were inflated. It
 * also checks that the mapper refuses a view whose tag names a different layout from the one
 * requested.
 */
package com.prinenor;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinenor.databinding.ActivateLearnerBinding;
import com.prinenor.databinding.LnrLoginBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBinderMapperImplTest {

    private View inflate(int layout) {
        // The AppTheme wrapper gives the layouts' theme attributes something to resolve against.
        // The null parent leaves each root detached.
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
                .inflate(layout, null);
    }

    @Test
    public void buildsTheBindingOfTheRootTagAndRefusesAnotherTag() {
        View activate = inflate(R.layout.activity_itgk_activate_learner);
        ViewDataBinding mapped = DataBindingUtil.bind(activate);
        assertTrue(mapped instanceof ActivateLearnerBinding);
        // Uses assertSame rather than equality, because the binding must hold the inflated view
        // object itself.
        assertSame(activate.findViewById(R.id.batchDropdown), ((ActivateLearnerBinding) mapped).batchDropdown);

        View login = inflate(R.layout.activity_lnr_login);
        assertSame(login.findViewById(R.id.etOtp), ((LnrLoginBinding) DataBindingUtil.bind(login)).etOtp);

        View wrong = inflate(R.layout.activity_lnr_login);
        // The tag names a layout other than the id passed below. getDataBinder must therefore
        // throw instead of building a mismatched binding.
        wrong.setTag("layout/activity_find_itgk_0");
        assertThrows(IllegalArgumentException.class,
                () -> new DataBinderMapperImpl().getDataBinder(null, wrong, R.layout.activity_lnr_login));
    }
}
