package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Every builder made here must be an ImageRequestBuilder. The casts in asBitmap, asDrawable, load and
 * the load helpers depend on as() creating one.
 */
public class ImageRequestManager extends RequestManager {

    public ImageRequestManager(@NonNull Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @NonNull
    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        return new ImageRequestBuilder<>(glide,this, resourceClass, context);
    }

    @NonNull
    @Override
    public ImageRequestBuilder<Bitmap> asBitmap() {
        // A Bitmap request built through as(), with the Bitmap decode options applied.
        return (ImageRequestBuilder<Bitmap>) super.asBitmap();
    }

    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> asDrawable() {
        // This cast holds only if super.asDrawable() builds its request through the as() override above.
        return (ImageRequestBuilder<Drawable>) super.asDrawable();
    }

    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable Drawable drawable) {
        return (ImageRequestBuilder<Drawable>) super.load(drawable);
    }

    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> load( @Nullable String string) {
        return (ImageRequestBuilder<Drawable>) super.load(string);
    }

    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable Integer resourceId) {
        return (ImageRequestBuilder<Drawable>) super.load(resourceId);
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions options) {
        // Any other options type is merged into a new ImageRequestOptions first, so
        // super.setRequestOptions always receives an ImageRequestOptions.
        if (options instanceof ImageRequestOptions) {
            super.setRequestOptions(options);
        }
        else {
            super.setRequestOptions(new ImageRequestOptions().apply(options));
        }
    }

    /**
     * Typed helpers. Each starts from asDrawable() and sets one kind of model.
     */
    public ImageRequestBuilder<Drawable> loadDrawable(Drawable drawable) {
        return asDrawable().load(drawable);
    }


    public ImageRequestBuilder<Drawable> loadUri(Uri uri) {
        return asDrawable().load(uri);
    }

    public ImageRequestBuilder<Drawable> loadResourceId(Integer resourceId) {
        return asDrawable().load(resourceId);
    }

    public ImageRequestBuilder<Drawable> loadString(String string) {
        return asDrawable().load(string);
    }
}
