package app.model;

public class ApiStatus {

}
