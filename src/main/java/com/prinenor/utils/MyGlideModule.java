package com.prinenor.utils;

import android.content.Context;

@com.bumptech.glide.annotation.GlideModule
public class MyGlideModule extends com.bumptech.glide.e {
    @Override
    public final void a(Context context, com.bumptech.glide.f builder) {
        // The disk cache limit is 900 MiB: 900 * 1024 * 1024 = 943,718,400 bytes, which fits in an
        // int.
        builder.i = new com.bumptech.glide.load.engine.cache.e(new androidx.credentials.m(context, false), 900 * 1024 * 1024);
    }

    @Override
    public final void g(com.bumptech.glide.m registry) {
    }
}
