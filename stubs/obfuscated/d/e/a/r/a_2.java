// Stands for com.bumptech.glide.request.BaseRequestOptions (a type only: h_2 and i_2 are both; apply() takes either).
package d.e.a.r;

public interface a_2<T> {
}
