package app.model;

public class ApiRequest {
}
