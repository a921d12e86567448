/*
 * Callback for a tapped list row. It receives the row's adapter position, which can be -1.
 */
package app.data;

public interface ItemSelectListener {
    void onItemSelected(int position);
}
