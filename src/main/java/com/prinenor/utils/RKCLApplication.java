package com.prinenor.utils;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin;
import com.amplifyframework.core.Amplify;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.prinenor.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.security.Security;

import org.conscrypt.Conscrypt;

public class RKCLApplication extends Application {

    @Override
    public void onCreate()
    {
        super.onCreate();

        // Position 1 makes Conscrypt the first provider consulted, so later TLS and crypto lookups
        // prefer it. It is installed before anything else in startup.
        Security.insertProviderAt(Conscrypt.newProvider(), 1);

        // Light mode for the whole app; setDefaultNightMode re-applies it to every active delegate.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // Replaces the global ViewPump so views inflated afterwards get the default font. This
        // must run before any activity inflates layouts.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder().setDefaultFontPath("fonts/Montserrat-Regular.ttf").setFontAttrId(R.attr.fontPath).build()))
                .build());

        // The image lists that load through Universal Image Loader (the banners) need it set up once.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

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
