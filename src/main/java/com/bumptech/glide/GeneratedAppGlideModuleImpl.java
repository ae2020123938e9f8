/*
 * Forwards Glide's startup hooks to one GlideAppModule instance and supplies the factory that
 * makes every Glide request manager an ImageRequestManager.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import app.core.ImageRequestManager;

import com.garretra.fakecall.common.GlideAppModule;
import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor writes for the app's @GlideModule (GlideAppModule): Glide finds
 * it by this name, applies GlideAppModule's options and hands out ImageRequestManager (the app's
 * GlideRequests) from every Glide.with(...).
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final GlideAppModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new GlideAppModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // applyOptions, registerComponents and isManifestParsingEnabled all pass through unchanged
        // to the single GlideAppModule built in the constructor.
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set excludes no library Glide module.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Each request manager Glide creates is an ImageRequestManager, which is what lets
        // PrefsHelper.with cast the result of Glide.with.
        return ImageRequestManager::new;
    }
}
