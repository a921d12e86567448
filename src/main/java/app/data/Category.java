/*
 * A plain row of the categories table: a numeric id and a display title.
 */
package app.data;

public final class Category {
    public int id;
    public String title;

}
