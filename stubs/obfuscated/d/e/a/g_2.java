// Stands for com.bumptech.glide.Priority.
package d.e.a;

public enum g_2 {
    IMMEDIATE, HIGH, NORMAL, LOW
}
