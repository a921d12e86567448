package app.data;

/**
 * Immutable contents row; favorite is the stored flag, 1 for a favourite and 0 otherwise.
 */
public final class Content {
    public final int id;
    public final String text;
    public final int favorite;

    public Content(int id, int favorite, String text) {
        this.id = id;
        this.text = text;
        this.favorite = favorite;
    }
}
