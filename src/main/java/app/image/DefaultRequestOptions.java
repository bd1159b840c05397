package app.image;

public final class DefaultRequestOptions extends d.e.a.p.d_2 {
}
