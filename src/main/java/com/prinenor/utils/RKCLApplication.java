package com.prinenor.utils;

import android.app.Application;

import androidx.appcompat.app.K;
import androidx.appcompat.app.w;

import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin;
import com.amplifyframework.core.Amplify;
import com.prinenor.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import java.lang.ref.WeakReference;
import java.security.Security;
import java.util.ArrayList;

import org.conscrypt.Conscrypt;

public class RKCLApplication extends Application {

    @Override
    public void onCreate()
    {
        super.onCreate();

        // Position 1 makes Conscrypt the first provider consulted, so later TLS and crypto lookups
        // prefer it. It is installed before anything else in startup.
        Security.insertProviderAt(Conscrypt.newProvider(), 1);

        // Set the default night mode and re-apply it to every active delegate
        if (w.b_2 != 1) {
            w.b_2 = 1;
            // The lock guards the delegate set while it is iterated. Delegates already
            // garbage-collected are skipped.
            synchronized (w.h) {
                androidx.collection.b iterator = new androidx.collection.b(w.g_2);
                while (iterator.hasNext()) {
                    w delegate = (w) ((WeakReference) iterator.next()).get();
                    if (delegate != null) {
                        ((K) delegate).m(true, true);
                    }
                }
            }
        }

        io.github.inflationx.viewpump.g viewPump;
        viewPump = io.github.inflationx.viewpump.g.c;
        ArrayList interceptorArrayList = new ArrayList<>();
        interceptorArrayList.add(new CalligraphyInterceptor(new CalligraphyConfig.Builder().setDefaultFontPath("fonts/Montserrat-Regular.ttf").setFontAttrId(R.attr.fontPath).build()));
        // Replaces the global ViewPump so views inflated afterwards get the default font. This
        // must run before any activity inflates layouts.
        io.github.inflationx.viewpump.g.c = new io.github.inflationx.viewpump.g(kotlin.collections.i.Y(interceptorArrayList));

        try {
            // Plugins must be added before configure. A failure is only logged, and startup
            // continues.
            Amplify.addPlugin(new AWSCognitoAuthPlugin());
            Amplify.configure(getApplicationContext());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
