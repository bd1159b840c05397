package app.mvp.model;

public class PlainBase {
}
