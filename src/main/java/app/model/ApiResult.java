package app.model;

public class ApiResult {
}
