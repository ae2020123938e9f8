/*
 * Typed copy of Glide's RequestOptions whose setters return ImageRequestOptions, so option chains
 * keep this class. Each override delegates and casts the result, relying on the superclass
 * returning either itself or a copy made through clone(). ImageRequestManager.setRequestOptions
 * turns any other RequestOptions into one of these by applying it onto a new instance.
 */
package app.core;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Holds no state of its own; every value lives in the inherited option fields.
 */
public final class ImageRequestOptions extends RequestOptions implements Cloneable {

    @androidx.annotation.NonNull
    @Override
    public ImageRequestOptions clone() {
        // A clone is unlocked, so the copy of a locked instance can be changed again.
        return (ImageRequestOptions) super.clone();
    }

    @androidx.annotation.NonNull
    @Override
    public ImageRequestOptions apply(@androidx.annotation.NonNull BaseRequestOptions<?> other) {
        // Copies every option set in other onto this instance; where both set an option, other's
        // value is kept.
        return (ImageRequestOptions) super.apply(other);
    }

    @androidx.annotation.NonNull
    @Override
    public ImageRequestOptions centerCrop() {
        // Unlike optionalCenterCrop, this marks the transformation as required for the decoded
        // resource type.
        return (ImageRequestOptions) super.centerCrop();
    }

    @androidx.annotation.NonNull
    @Override
    public ImageRequestOptions disallowHardwareConfig() {
        return (ImageRequestOptions) super.disallowHardwareConfig();
    }

    @androidx.annotation.NonNull
    @Override
    public ImageRequestOptions diskCacheStrategy(@androidx.annotation.NonNull DiskCacheStrategy strategy) {
        return (ImageRequestOptions) super.diskCacheStrategy(strategy);
    }

    @androidx.annotation.NonNull
    @Override
    public ImageRequestOptions downsample(@androidx.annotation.NonNull DownsampleStrategy transformation) {
        return (ImageRequestOptions) super.downsample(transformation);
    }

    @androidx.annotation.NonNull
    @Override
    public ImageRequestOptions format(@androidx.annotation.NonNull DecodeFormat format) {
        return (ImageRequestOptions) super.format(format);
    }

    @androidx.annotation.NonNull
    @Override
    public ImageRequestOptions lock() {
        // After lock, further changes throw IllegalStateException unless the instance is cloned
        // first; the same instance is returned.
        return (ImageRequestOptions) super.lock();
    }

    @androidx.annotation.NonNull
    @Override
    public ImageRequestOptions optionalCenterCrop() {
        return (ImageRequestOptions) super.optionalCenterCrop();
    }

    @androidx.annotation.NonNull
    @Override
    public ImageRequestOptions optionalCenterInside() {
        return (ImageRequestOptions) super.optionalCenterInside();
    }

    @androidx.annotation.NonNull
    @Override
    public ImageRequestOptions optionalCircleCrop() {
        return (ImageRequestOptions) super.optionalCircleCrop();
    }

    @androidx.annotation.NonNull
    @Override
    public ImageRequestOptions override(int overrideWidth, int overrideHeight) {
        // Width and height in pixels that replace the target's measured size.
        return (ImageRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    @androidx.annotation.NonNull
    @Override
    public ImageRequestOptions placeholder( int placeholderResId) {
        // Resource id of the drawable shown while the load is in progress.
        return (ImageRequestOptions) super.placeholder(placeholderResId);
    }

    @androidx.annotation.NonNull
    @Override
    public ImageRequestOptions priority( Priority priority) {
        return (ImageRequestOptions) super.priority(priority);
    }

    @androidx.annotation.NonNull
    @Override
    public <Y> ImageRequestOptions set(@androidx.annotation.NonNull Option<Y> option, @androidx.annotation.NonNull Y value) {
        // The value is stored under the option's key and read by decoders and loaders that know
        // that option.
        return (ImageRequestOptions) super.set(option, value);
    }

    @androidx.annotation.NonNull
    @Override
    public ImageRequestOptions signature(@androidx.annotation.NonNull Key signature) {
        // Changing the signature changes the cache key, so a cached result for the same model is
        // not reused.
        return (ImageRequestOptions) super.signature(signature);
    }

    @androidx.annotation.NonNull
    @Override
    public ImageRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return (ImageRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @androidx.annotation.NonNull
    @Override
    public ImageRequestOptions transform(@androidx.annotation.NonNull Transformation<Bitmap> transformation) {
        // A later transform call replaces this one for Bitmap; a MultiTransformation combines
        // several.
        return (ImageRequestOptions) super.transform(transformation);
    }

    @androidx.annotation.NonNull
    @Override
    public ImageRequestOptions useAnimationPool(boolean isTransformationRequired) {
        return (ImageRequestOptions) super.useAnimationPool(isTransformationRequired);
    }

    @androidx.annotation.NonNull
    @Override
    public ImageRequestOptions decode(@androidx.annotation.NonNull Class<?> clazz) {
        // Sets which resource class is decoded before transcoding.
        return (ImageRequestOptions) super.decode(clazz);
    }


    @androidx.annotation.NonNull
    @Override
    public ImageRequestOptions error(int plachderResId) {
        // Resource id of the drawable shown when the load fails.
        return (ImageRequestOptions) super.error(plachderResId);
    }
}
