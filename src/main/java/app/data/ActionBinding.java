package app.data;

/**
 * Only stores host and kind; this class defines no behaviour of its own.
 */
public final class ActionBinding implements t1.f_2 {
    public final f.o_2 host;
    public final int kind;

    public ActionBinding(f.o_2 host, int kind) {
        this.kind = kind;
        this.host = host;
    }

}
