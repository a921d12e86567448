package app.data;

/**
 * Immutable contents row; position is the stored column, not an adapter index.
 */
public final class Content {
    public final int id;
    public final String text;
    public final int position;

    public Content(int id, int position, String text) {
        this.id = id;
        this.text = text;
        this.position = position;
    }
}
