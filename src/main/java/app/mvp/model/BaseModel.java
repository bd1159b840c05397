/*
 * Empty class with no fields or methods beyond the default constructor.
 */
package app.mvp.model;

public class BaseModel {
}
