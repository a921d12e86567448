/*
 * Base for child behaviours that a layout names by class; subclasses keep the (Context,
 * AttributeSet) constructor, and this base ignores both arguments.
 */
package app.coordinator;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A behaviour that a layout names for its child. LayoutParams makes it through the (Context,
 * AttributeSet) constructor and tells it when it is attached.
 */
public abstract class Behavior {
    public Behavior(Context context, AttributeSet attrs) {
    }

    /** Called once the behaviour is set on params. */
    public void onAttachedToLayoutParams(LayoutParams params) {
    }
}
