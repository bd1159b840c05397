// Stands for com.bumptech.glide.RequestManager (the app's ImageRequestManager extends it).
package d.e.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import d.e.a.o.h_2;
import d.e.a.o.m_2;

import java.io.File;

@SuppressWarnings("unchecked")
public class j_2 extends RequestManager {
    protected final c_2 a;
    protected final Context b;

    public j_2(c_2 glide, h_2 lifecycle, m_2 treeNode, Context context) {
        super(glide.glide, lifecycle, treeNode, context);
        a = glide;
        b = context;
    }

    // Glide's own as()/asBitmap()/load() and setRequestOptions() come through the app's overrides.
    @Override
    public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return a(resourceClass);
    }

    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        a((d.e.a.r.h_2) new d.e.a.r.h_2().apply(toSet));
    }

    public <ResourceType> i_2<ResourceType> a(Class<ResourceType> resourceClass) {
        return new i_2<>(a, this, resourceClass, b);
    }

    public i_2<Bitmap> a() {
        return (i_2<Bitmap>) asBitmap();
    }

    public i_2<Drawable> b() {
        return (i_2<Drawable>) asDrawable();
    }

    public i_2<File> c() {
        return (i_2<File>) asFile();
    }

    public i_2<d.e.a.n.r.h.c_2> d() {
        return (i_2) asGif();
    }

    public i_2<Drawable> a(String string) {
        return (i_2<Drawable>) load(string);
    }

    public i_2<Drawable> a(Uri uri) {
        return (i_2<Drawable>) load(uri);
    }

    public i_2<Drawable> a(Integer resourceId) {
        return (i_2<Drawable>) load(resourceId);
    }

    public i_2<Drawable> a(Object model) {
        return (i_2<Drawable>) load(model);
    }

    public void a(d.e.a.r.h_2 requestOptions) {
        super.setRequestOptions(requestOptions);
    }
}
