/*
 * Wraps Glide's RequestBuilder so that every chained call returns ImageRequestBuilder instead of
 * the base type, and callers can keep chaining with this class. Each override delegates to the
 * superclass and casts its result. ImageRequestManager.as creates these builders, so requests made
 * through that manager come back as this type.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * The casts below hold because each superclass call returns either this builder or a copy made
 * through clone(), and Object.clone keeps the runtime class.
 */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable{


    /**
     * transcodeClass is the resource type the request finally delivers, such as Bitmap or
     * Drawable; the other arguments come from the owning request manager.
     */
    public ImageRequestBuilder(@NonNull Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager,  transcodeClass, context);
    }


    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        // The copy keeps this runtime class, so the cast succeeds.
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }


    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
        // Merges the given options into this builder's options; values set in requestOptions
        // replace earlier ones of the same kind.
        return (ImageRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(@Nullable Integer resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> requestListener) {
        super.addListener(requestListener);
        return this;
    }


    @Override
    public ImageRequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
        // Differs from addListener only in dropping the listeners added before.
        super.listener(requestListener);
        return this;
    }


    @Override
    public ImageRequestBuilder<TranscodeType> load(@Nullable Drawable drawable) {
        // Only this Drawable variant also turns the disk cache off (DiskCacheStrategy.NONE).
        return (ImageRequestBuilder<TranscodeType>) super.load(drawable);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load( @Nullable Uri uri) {
        // Setting a model replaces any model set by an earlier load call on this builder.
        return (ImageRequestBuilder<TranscodeType>) super.load(uri);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load( @Nullable String string) {
        return (ImageRequestBuilder<TranscodeType>) super.load(string);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load( @Nullable Object model) {
        // The general form: when the request runs, Glide chooses how to fetch the model from its
        // runtime type, and the load fails if no registered loader handles it.
        return (ImageRequestBuilder<TranscodeType>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> error(int options) {
        // A drawable resource id shown when the load fails.
        return (ImageRequestBuilder<TranscodeType>) super.error(options);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> decode(@NonNull Class<?> clazz) {
        // Tells Glide which resource class to decode before transcoding to TranscodeType.
        return (ImageRequestBuilder<TranscodeType>) super.decode(clazz);
    }

    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> disallowHardwareConfig() {
        // Keeps decoded bitmaps out of Bitmap.Config.HARDWARE, which on Android O and later cannot
        // be drawn to a software canvas or have its pixels read.
        return (ImageRequestBuilder<TranscodeType>) super.disallowHardwareConfig();
    }

    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (ImageRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.downsample(transformation);
    }

    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> format(@NonNull DecodeFormat format) {
        return (ImageRequestBuilder<TranscodeType>) super.format(format);
    }

    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> optionalCenterCrop() {
        // The optional variants apply the transform only to resource types that have one
        // registered, and skip the others instead of failing.
        return (ImageRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> optionalCenterInside() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> override(int overrideWidth, int overrideHeight) {
        // Target size in pixels, used instead of the view's measured size.
        return (ImageRequestBuilder<TranscodeType>) super.override(overrideWidth, overrideHeight);
    }

    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
        return (ImageRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @NonNull
    @Override
    public <Y> ImageRequestBuilder<TranscodeType> set(@NonNull Option<Y> option, @NonNull  Y value) {
        // Adds one typed option for decoders and loaders; setting the same option again replaces
        // the first value.
        return (ImageRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> signature(@NonNull Key signature) {
        // The signature becomes part of the cache key, so changing it makes Glide treat the same
        // model as a new image.
        return (ImageRequestBuilder<TranscodeType>) super.signature(signature);
    }

    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        // true skips the in-memory cache for both reading and writing this result; the disk cache
        // is unaffected.
        return (ImageRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        // Bitmap transformation applied after decoding; it is part of the cache key of the
        // transformed result.
        return (ImageRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> useAnimationPool(boolean isTransformationRequired) {
        return (ImageRequestBuilder<TranscodeType>) super.useAnimationPool(isTransformationRequired);
    }
}
