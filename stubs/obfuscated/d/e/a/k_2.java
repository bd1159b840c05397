// Stands for com.bumptech.glide.TransitionOptions.
package d.e.a;

import com.bumptech.glide.TransitionOptions;

public abstract class k_2<CHILD extends k_2<CHILD, TranscodeType>, TranscodeType>
        extends TransitionOptions<CHILD, TranscodeType> {
}
