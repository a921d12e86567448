package app.coordinator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.R;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * In the XML constructor, gravity, anchor, inset edge, keyline and an optional Behavior class name
 * are read from layout attributes.
 */
public final class LayoutParams extends ViewGroup.MarginLayoutParams {

    /** The Behavior instantiated from the layout attributes, if any. */
    public Behavior behavior;

    public boolean behaviorResolved = false;

    /** Whether a Behavior class name was given in the layout attributes. */
    public boolean hasBehavior = false;

    public boolean didBlockInteraction = false;

    public boolean didAcceptNestedScroll = false;

    public boolean didAcceptNestedScrollNonTouch = false;

    public final Rect insetsRect = new Rect();

    public int gravity = 0;
    /**
     * The value -1 means no anchor, which matches the getResourceId default used below.
     */
    public int anchorId = -1;

    public int anchorGravity = -1;

    public int keyline = 0;

    public int insetEdge = 0;

    public int anchorId2;
    public int anchorGravity2;

    public int dodgeInsetEdges = 0;

    public View anchorDirectChild;
    public View anchorView;

    /** The constructor signature a Behavior named in a layout must have. */
    public static final Class<?>[] CONSTRUCTOR_PARAMS = {Context.class, AttributeSet.class};

    /** Behavior constructors already looked up, per thread, by class name. */
    public static final ThreadLocal<Map<String, Constructor<?>>> CONSTRUCTORS = new ThreadLocal<>();

    public LayoutParams() {
        super(WRAP_CONTENT, WRAP_CONTENT);

    }

    public LayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Each attribute is read at its own index constant, which follows the order of the array.
        final TypedArray a =
                context.obtainStyledAttributes(
                        attrs, R.styleable.CoordinatorLayout_Layout);
        this.gravity = a.getInteger(R.styleable.CoordinatorLayout_Layout_android_layout_gravity, Gravity.NO_GRAVITY);
        this.anchorId = a.getResourceId(R.styleable.CoordinatorLayout_Layout_layout_anchor, -1);
        this.insetEdge = a.getInteger(R.styleable.CoordinatorLayout_Layout_layout_insetEdge, 0);
        this.anchorGravity = a.getInteger(R.styleable.CoordinatorLayout_Layout_layout_anchorGravity, -1);
        this.keyline = a.getInt(R.styleable.CoordinatorLayout_Layout_layout_keyline, 0);
        this.dodgeInsetEdges = a.getInt(R.styleable.CoordinatorLayout_Layout_layout_dodgeInsetEdges, 0);
        // An attribute that is present but empty still sets hasBehavior, while behavior stays
        // null.
        this.hasBehavior = a.hasValue(R.styleable.CoordinatorLayout_Layout_layout_behavior);
        if (this.hasBehavior) {
            String name = a.getString(R.styleable.CoordinatorLayout_Layout_layout_behavior);
            Behavior parsed;
            if (TextUtils.isEmpty(name)) {
                parsed = null;
            } else {
                // Names starting with '.' are relative to the app package, names without a package
                // are relative to the widget package
                if (name.startsWith(".")) {
                    // Example: with package "a.b", ".Foo" becomes "a.b.Foo", and a bare "Foo"
                    // becomes the widget package + ".Foo".
                    name = context.getPackageName() + name;
                } else if (name.indexOf('.') < 0) {
                    String widgetPackage = CoordinatorLayout.class.getPackage().getName();
                    // If the widget package is empty, the bare name is loaded as given.
                    if (!TextUtils.isEmpty(widgetPackage)) {
                        name = widgetPackage + "." + name;
                    }
                }
                try {
                    // Constructors are cached per thread by class name
                    ThreadLocal constructors = CONSTRUCTORS;
                    Map map = (Map) constructors.get();
                    // The first lookup on a thread creates that thread's map. Since no map is
                    // shared between threads, it needs no locking.
                    if (map == null) {
                        map = new HashMap<>();
                        constructors.set(map);
                    }
                    Constructor constructor = (Constructor) map.get(name);
                    if (constructor == null) {
                        // The class is resolved without initialization. It needs a constructor
                        // matching CONSTRUCTOR_PARAMS, because it is called with (context,
                        // attrs).
                        constructor = Class.forName(name, false, context.getClassLoader())
                                .getConstructor(CONSTRUCTOR_PARAMS);
                        constructor.setAccessible(true);
                        map.put(name, constructor);
                    }
                    parsed = (Behavior) constructor.newInstance(context, attrs);
                } catch (Exception e) {
                    // Any failure (missing class, no matching constructor, or an exception in the
                    // constructor) aborts inflation with the class name in the message.
                    throw new RuntimeException("Could not inflate Behavior subclass " + name, e);
                }
            }
            this.behavior = parsed;
        }
        // After recycle the TypedArray must not be read; everything needed is already copied.
        a.recycle();

        if (this.behavior != null) {
            // If we have a Behavior, dispatch that it has been attached
            this.behavior.onAttachedToLayoutParams(this);
        }
    }

    /**
     * The copy constructors copy only the size and margins. The coordinator-specific fields keep
     * their initial values.
     */
    public LayoutParams(LayoutParams p) {
        super(p);

    }

    public LayoutParams(ViewGroup.MarginLayoutParams p) {
        super(p);
    }

    public LayoutParams(ViewGroup.LayoutParams p) {
        super(p);
    }

    /**
     * Type 0 reports the touch flag and type 1 the non-touch flag; any other type reports false.
     */
    public final boolean isNestedScrollAccepted(int type) {
        switch (type) {
            case 0:
                return didAcceptNestedScroll;
            case 1:
                return didAcceptNestedScrollNonTouch;
            default:
                return false;
        }
    }

}
