/*
 * Pairs a list position with a selected flag; both fields are public and can be changed after
 * construction.
 */
package app.model;

public class SelectionState {
    public int position;
    public boolean selected;

    public SelectionState(int position, boolean selected) {
        this.position = position;
        this.selected = selected;
    }

    public int getPosition() {
        return position;
    }

    public boolean isSelected() {
        return selected;
    }


}
