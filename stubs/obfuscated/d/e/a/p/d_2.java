// Stands for com.bumptech.glide.module.AppGlideModule.
package d.e.a.p;

import com.bumptech.glide.module.AppGlideModule;

public abstract class d_2 extends AppGlideModule {
}
