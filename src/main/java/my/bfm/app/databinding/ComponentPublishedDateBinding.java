/*
 * Wraps the single TextView that forms the whole component_published_date layout, so rootView and
 * textView hold the same object. inflate builds the view from the layout and hands it to bind,
 * which needs no id lookup because the root itself is the text view.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import my.bfm.app.R;

// viewBinding codes of component_published_date
public final class ComponentPublishedDateBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView textView;

    private ComponentPublishedDateBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ComponentPublishedDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentPublishedDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_published_date, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ComponentPublishedDateBinding bind(@NonNull View rootView) {
        // The explicit null check gives a NullPointerException named "rootView" before the cast. A
        // root that is not a TextView fails on the cast with ClassCastException instead.
        if (rootView == null) throw new NullPointerException("rootView");
        TextView textView = (TextView) rootView;
        return new ComponentPublishedDateBinding((TextView) rootView, textView);
    }
}
