/*
 * Configures Glide for the whole app through the generated module, placing its disk cache in the
 * app's internal cache directory.
 */
package com.prinenor.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

@com.bumptech.glide.annotation.GlideModule
public class MyGlideModule extends AppGlideModule {
    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        // 900 * 1024 * 1024 = 943,718,400 bytes, a 900 MiB cap.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 900 * 1024 * 1024));
    }

    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
    }
}
