/*
 * Empty Glide AppGlideModule subclass that overrides nothing, so Glide's default options and
 * components apply.
 */
package app.image;

import com.bumptech.glide.module.AppGlideModule;

public final class ImageModule extends AppGlideModule {
}
