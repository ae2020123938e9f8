package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c.d.a.c_2;
import c.d.a.k_2;
import c.d.a.p.m_2;

/**
 * Every builder made here must be an ImageRequestBuilder. The casts in j, k, m, o, n and the load
 * helpers depend on i() creating one.
 */
public class ImageRequestManager extends k_2 {

    public ImageRequestManager(@NonNull c_2 glide, c.d.a.p.h lifecycle, m_2 requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @NonNull
    @Override
    public c.d.a.j_2 i(@NonNull Class resourceClass) {
        return new ImageRequestBuilder<>(e_3,this, resourceClass, f);
    }

    @NonNull
    @Override
    public c.d.a.j_2 j() {
        // A Bitmap request built through i(), with the options in k_2.p applied.
        return (ImageRequestBuilder) i(Bitmap.class).C_2(k_2.p);
    }

    @NonNull
    @Override
    public c.d.a.j_2 k() {
        // This cast holds only if super.k() builds its request through the i() override above.
        return (ImageRequestBuilder) super.k();
    }

    @NonNull
    @Override
    public c.d.a.j_2 m(@Nullable Drawable drawable) {
        return (ImageRequestBuilder) k().J(drawable);
    }

    @NonNull
    @Override
    public c.d.a.j_2 o( @Nullable String string) {
        return (ImageRequestBuilder) k().N(string);
    }

    @Override
    public c.d.a.j_2 n(@Nullable Integer resourceId) {
        return (ImageRequestBuilder) k().L(resourceId);
    }

    @Override
    public void r(@NonNull c.d.a.s.e options) {
        // Any other options type is merged into a new ImageRequestOptions first, so super.r always
        // receives an ImageRequestOptions.
        if (options instanceof ImageRequestOptions) {
            super.r(options);
        }
        else {
            super.r(new ImageRequestOptions().b(options));
        }
    }

    /**
     * Typed helpers. Each starts from k() and sets one kind of model.
     */
    public ImageRequestBuilder<Drawable> loadDrawable(Drawable drawable) {
        return (ImageRequestBuilder) k().J(drawable);
    }


    public ImageRequestBuilder<Drawable> loadUri(Uri uri) {
        return (ImageRequestBuilder) k().K(uri);
    }

    public ImageRequestBuilder<Drawable> loadResourceId(Integer resourceId) {
        return (ImageRequestBuilder) k().L(resourceId);
    }

    public ImageRequestBuilder<Drawable> loadString(String string) {
        return (ImageRequestBuilder) k().N(string);
    }
}
