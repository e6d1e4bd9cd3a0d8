/*
 * Connects Glide's setup to MyGlideModule and to GlideRequestManager. While Glide builds itself,
 * it calls applyOptions and registerComponents, and each call is passed straight to the app
 * module. getRequestManagerFactory supplies the factory that Glide uses whenever it needs a new
 * request manager. That is why Glide.with returns GlideRequestManager instances, which
 * BackgroundHelper's cast relies on.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.ixdetia.happyfriendshipday.MyGlideModule;

import java.util.Collections;
import java.util.Set;

import app.ui.GlideRequestManager;

/**
 * What Glide's annotation processor writes for MyGlideModule: Glide finds this class by name,
 * forwards the module calls to MyGlideModule, and builds every request manager as a
 * GlideRequestManager.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final MyGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new MyGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Whatever MyGlideModule returns decides whether Glide also reads modules declared in the
        // manifest.
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    @NonNull
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no library module is excluded.
        return Collections.emptySet();
    }

    @Override
    @NonNull
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new RequestManagerFactory();
    }

    /**
     * Builds GlideRequestManager instances, so Glide.with(...) returns one.
     */
    static final class RequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
        @Override
        @NonNull
        public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
            // The arguments are passed on unchanged, so the subclass gets the same lifecycle and
            // tree node that a plain RequestManager would.
            return new GlideRequestManager(glide, lifecycle, treeNode, context);
        }
    }
}
